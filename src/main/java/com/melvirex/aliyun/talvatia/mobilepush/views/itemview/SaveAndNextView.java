/*
 * Draws a save button and a next button from a SaveAndNextItem and forwards each click to up to
 * two listeners. One is the AllListener held by the view, set through the constructor or the
 * setter; the other is the item's own btnListener. On each bind, setDataToView sets visibility,
 * background and button texts, and replaces both click handlers so they point at the current item.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talvatia.pay.basecustomviewlibrary.customview.BaseCustomView;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemSaveAndNextBinding;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.SaveAndNextItem;

public class SaveAndNextView extends BaseCustomView<ItemSaveAndNextBinding, BaseItem> {

    /**
     * This stays null when the one-argument constructor is used and no setter call follows. The
     * click handlers check for that.
     */
    private MechntNetItemRecyclerAdapter.AllListener saveAndNextListener;

    public MechntNetItemRecyclerAdapter.AllListener getSaveAndNextListener() {
        return saveAndNextListener;
    }

    public void setSaveAndNextListener(MechntNetItemRecyclerAdapter.AllListener saveAndNextListener) {
        this.saveAndNextListener = saveAndNextListener;
    }

    public SaveAndNextView(@NonNull Context context) {
        super(context);
    }

    public SaveAndNextView(@NonNull Context context, MechntNetItemRecyclerAdapter.AllListener listener) {
        super(context);
        this.saveAndNextListener = listener;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_save_and_next;
    }

    @Override
    public void onRootClick(View rootView) {

    }

    @Override
    public void setDataToView(BaseItem itemData) {
        SaveAndNextItem item = (SaveAndNextItem) itemData;
        LinearLayout rootLl = mVB.rootLl;
        rootLl.setVisibility(itemData.isShow ? View.VISIBLE : View.GONE);

        // A zero backgroundColor means no color resource was chosen, so the current background is
        // kept. Any other value is read as a color resource id.
        if (item.backgroundColor != 0) {
            mVB.rootLl.setBackgroundColor(ContextCompat.getColor(getContext(), item.backgroundColor));
        }
        mVB.saveBtn.setVisibility(item.showSaveBtn ? View.VISIBLE : View.GONE);
        mVB.nextBtn.setVisibility(item.showNextBtn ? View.VISIBLE : View.GONE);
        mVB.saveBtn.setText(item.save);
        mVB.nextBtn.setText(item.next);
        // Each click calls the view's listener first and then the item's btnListener, skipping
        // whichever is null, so one press can reach both the screen and the item.
        mVB.saveBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveAndNextListener != null) {
                    saveAndNextListener.onSaveBtnClick(itemData);
                }
                if (item.btnListener != null) {
                    item.btnListener.onSaveBtnClick(itemData);
                }
            }
        });
        mVB.nextBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveAndNextListener != null) {
                    saveAndNextListener.onNextBtnClick(itemData);
                }
                if (item.btnListener != null) {
                    item.btnListener.onNextBtnClick(itemData);
                }
            }
        });


    }


}
