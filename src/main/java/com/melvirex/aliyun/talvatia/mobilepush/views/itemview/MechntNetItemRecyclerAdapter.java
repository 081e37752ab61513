/*
 * Turns a list of BaseItem rows into a form of mixed custom views in a RecyclerView.
 * getItemViewType passes each item's itemType through as the view type, and onCreateViewHolder
 * maps that number to a view class. onBindViewHolder then hands the item at that position to its
 * holder. The AllListener given to the constructor is shared by every view created with a listener
 * argument, which report clicks, selections and edits back to the screen.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.basecustomviewlibrary.recyclerview.BaseViewHolder;
import com.melvirex.aliyun.talvatia.mobilepush.bean.BankProvAndCityBean;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.TipsTitleContentArrowItem;

import java.util.List;

public class MechntNetItemRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The adapter keeps the caller's list itself rather than a copy. Changes to that list show up
     * only after a RecyclerView notify call.
     */
    public List<BaseItem> data;
    private BaseViewHolder termListViewHolder;
    private AllListener baseListener;

    public MechntNetItemRecyclerAdapter(List<BaseItem> data, AllListener listener) {
        this.data = data;
        this.baseListener = listener;
    }

    /**
     * This leaves baseListener null, and views built afterwards receive that null.
     * SaveAndNextView, for example, then calls only the item's own btnListener.
     */
    public MechntNetItemRecyclerAdapter(List<BaseItem> data) {
        this.data = data;
    }


    @Override
    public int getItemViewType(int position) {
        BaseItem item = data.get(position);
        return item.itemType;
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view types are the itemType values of the items
        switch (viewType) {
            // For example, an item with itemType 24 yields view type 24 and gets a
            // MechntContentView. A type not listed here, such as 3, falls to the default
            // TipsTitleSelectView.
            case 2:
                return new BaseViewHolder(new TipsTitleContentArrowView(parent.getContext(), baseListener));
            case 8:
                return new BaseViewHolder(new PicContentView(parent.getContext()));
            case 4:
                return new BaseViewHolder(new TipsTitleContentTimeView(parent.getContext()));
            case 18:
                return new BaseViewHolder(new TipsTitleContentEditArrowView(parent.getContext(), baseListener));
            case 22:
                return new BaseViewHolder(new TipsTitleContentOpenBankAndNameArrowView(parent.getContext(), baseListener));
            case 9:
                return new BaseViewHolder(new LicenseAndAgreementView(parent.getContext(), baseListener));
            case 16:
                return new BaseViewHolder(new SaveAndNextView(parent.getContext(), baseListener));
            case 24:
                return new BaseViewHolder(new MechntContentView(parent.getContext()));
            default:
                return new BaseViewHolder(new TipsTitleSelectView(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The id is just the position, so it follows the row's place in the list rather than the item.
     * It changes when items are inserted or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Callbacks from the row views back to the screen that owns the list. Views receive it through
     * their constructors.
     */
    public interface AllListener {

        void onMechntTypeClick();

        void onMechntDistricClick();

        void onMechntCategoryModelSelect(MechntCategoryModel curMechntCategory);

        void onMechntBusinessTypeSelect(String options1, String options2, String options3);

        void onEditTextContentChange(BaseItem itemData, String content);

        void onClickLicenseLeft(BaseItem itemData);

        void onClickLicenseRight(BaseItem itemData);

        void onClickAgreementLeft(BaseItem itemData);

        void onClickAgreementRight(BaseItem itemData);

        void onClickAgreementCenter(BaseItem itemData);

        void onSaveBtnClick(BaseItem itemData);

        void onNextBtnClick(BaseItem itemData);

        void onMechntBankFlagSelect(GetSelectListRes.DataBean model);

        void onSettleBankTypeSelect(TipsTitleContentArrowItem item, GetSelectListRes.DataBean result);

        void onMechntBankNameSelect(GetSelectListRes.DataBean model);

        void onSettlePeriodSelect(GetSelectListRes.DataBean model);

        void onSettleTypeSelect(GetSelectListRes.DataBean model);

        void onSettleBankProvAndCitySelect(TipsTitleContentArrowItem itemData, BankProvAndCityBean prov, BankProvAndCityBean city);

        void onBankNameAndNumberSelect(BaseItem itemData, String bankName, String number);

        void onLicenseTypeSelect(CardTypeModel model);

        void onLoadCache();
    }
}
