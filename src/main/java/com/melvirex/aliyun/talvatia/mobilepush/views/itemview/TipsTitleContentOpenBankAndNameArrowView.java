/*
 * Binds a bank-branch item to an auto-complete field whose candidates come from
 * MechntNetDataManager for some item keys. Choosing a candidate splits its row text on "-" into
 * interBankNo and pmsBankNm, reports both to the view-level and item-level listeners, and shows
 * one part depending on the key. When the field loses focus, text that matches no candidate as a
 * whole, or as its number part or its name part, makes both listeners receive empty strings. The
 * watcher handling follows the same tag pattern: the previous bind's watcher is removed before a
 * new one that writes item.content is added.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.basecustomviewlibrary.customview.BaseCustomView;
import com.talvatia.pay.busiorder.listener.OnTextChangeListener;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.BankNameAndNumberFilterAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.GetSelectListRes;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemTipsTitleBankNameAndNumberArrowBinding;
import com.melvirex.aliyun.talvatia.mobilepush.manager.MechntNetDataManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EditTextHelp;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.TipsTitleContentOpenBankAndNameArrowItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：开户支行名称
 */
public class TipsTitleContentOpenBankAndNameArrowView extends BaseCustomView<ItemTipsTitleBankNameAndNumberArrowBinding, BaseItem> {
    private static final String TAG = "TipsTitleContentOpenBankAndNameArrowView";

    /**
     * 默认为null
     */
    private BankNameAndNumberFilterAdapter mUrlFilterAdapter = null;
    /**
     * 银行列表信息
     */
    private List<GetSelectListRes.DataBean> mBankList = new ArrayList<>();
    /**
     * View-level listener, called together with the item's own mBankNameAndNumberListener on
     * selection and on invalid text.
     */
    private MechntNetItemRecyclerAdapter.AllListener mBankNameAndNumberListener;

    public TipsTitleContentOpenBankAndNameArrowView(Context context) {
        super(context);
    }

    public TipsTitleContentOpenBankAndNameArrowView(Context context, MechntNetItemRecyclerAdapter.AllListener bankNameAndNumberListener) {
        super(context);
        mBankNameAndNumberListener = bankNameAndNumberListener;
    }


    @Override
    public void setDataToView(final BaseItem data) {
        XLog.i("setDataToView-data:" + data);
        // the watcher of the row this view showed before goes, else it writes this row's text into that item
        if (mVB.contentEt.getTag() instanceof TextWatcher) {
            mVB.contentEt.removeTextChangedListener((TextWatcher) mVB.contentEt.getTag());
        }
        final TipsTitleContentOpenBankAndNameArrowItem item = (TipsTitleContentOpenBankAndNameArrowItem) data;
        XLog.d(item.toString());
        mVB.rootLl.setVisibility(item.isShow ? View.VISIBLE : View.GONE);
        mVB.titleNameTv.setText(item.title);
        // Set while no watcher is attached, so the initial value does not run onTextChange from
        // this bind.
        mVB.contentEt.setText(item.content);//默认值
        mVB.contentEt.setHint(item.contentHint);//提示文案
        mVB.contentEt.setEnabled(item.isEditable);
        mVB.contentEt.setFocusable(item.isEditable || item.isClickable);
        mVB.contentEt.setClickable(item.isClickable);
        if (item.arrowPic != 0) {
            mVB.rightPicIv.setImageResource(item.arrowPic);
        }
        mVB.rightPicIv.setVisibility(item.isShowArrowRight ? View.VISIBLE : View.GONE);
        EditTextHelp.setInputType(mVB.contentEt, item.inputType);

        OnTextChangeListener onTextChangeListener = new OnTextChangeListener() {
            @Override
            public void onTextChange(String inputContent) {
                item.content = inputContent;
                // The clear icon shows only for non-empty text, while the field has the inherited
                // focus flag set and the row is not in isLook mode.
                if ((!item.isLook) && inputContent.length() > 0 && isHaveFocus) {
                    mVB.deletIv.setVisibility(View.VISIBLE);
                } else {
                    mVB.deletIv.setVisibility(View.GONE);
                }
            }
        };
        mVB.contentEt.addTextChangedListener(onTextChangeListener);
        mVB.contentEt.setTag(onTextChangeListener);
        // For keys other than these two, mBankList keeps what it already held: the initial empty
        // list or the list from an earlier bind of this reused view.
        switch (data.itemKey) {
            case "004011"://结算账-开户行行别
            case "004012":
                //支行名称
                mBankList = MechntNetDataManager.getInstance().getPubOpenBankNameAndNumberList();
                break;
        }
        // A new adapter is built on every bind over the current mBankList, which the focus check
        // below also reads.
        mUrlFilterAdapter = new BankNameAndNumberFilterAdapter(getContext(), R.layout.item_auto_complete_text, mBankList);
        //输入1个字符后显示候选列表
        mVB.contentEt.setThreshold(1);
        mVB.contentEt.setAdapter(mUrlFilterAdapter);
        mVB.contentEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the text of the clicked row's autoItemTv rather than the adapter's data
                // object.
                String textStr = ((TextView) view.findViewById(R.id.autoItemTv)).getText().toString();
                XLog.d(TAG + " Item clicked: " + textStr);
                try {
                    // For "123-ABC" this gives interBankNo "123" and pmsBankNm "ABC". Text without
                    // "-" fails on index 1; the exception is caught, interBankNo is already the
                    // whole text and pmsBankNm keeps its earlier value.
                    item.interBankNo = textStr.split("-")[0];
                    item.pmsBankNm = textStr.split("-")[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mBankNameAndNumberListener != null) {
                    mBankNameAndNumberListener.onBankNameAndNumberSelect(data, item.interBankNo, item.pmsBankNm);
                }
                if (item.mBankNameAndNumberListener != null) {
                    item.mBankNameAndNumberListener.onBankNameAndNumberSelect(data, item.interBankNo, item.pmsBankNm);
                }
                switch (data.itemKey) {
                    case "004012"://结算账-开户支行名称
                    case "004025":
                        // setText fires the watcher, so item.content becomes the part shown here.
                        mVB.contentEt.setText(item.interBankNo);
                        break;
                    case "004011"://结算账-开户行行别
                    case "004024":
                        mVB.contentEt.setText(item.pmsBankNm);
                        break;
                }
                // Clearing focus runs the focus listener below, which checks the shown text
                // against the candidate list.
                mVB.contentEt.clearFocus();

            }
        });

        mVB.contentEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isHaveFocus = hasFocus;
                if (!hasFocus) {
                    mVB.deletIv.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(mVB.contentEt.getText().toString())) {
                        mVB.deletIv.setVisibility(View.VISIBLE);
                    } else {
                        mVB.deletIv.setVisibility(View.GONE);
                    }
                }
                XLog.i(TAG + " onFocusChange: " + hasFocus);
                XLog.i(TAG + " mBankList: " + mBankList.size());
                // The match test runs only on focus loss, not while the user is typing.
                if (!hasFocus) {
                    //失去焦点时，若输入内容不在候选列表中，则通知清空所选银行信息
                    boolean findInList = false;
                    String currentText = mVB.contentEt.getText().toString();
                    if (mBankList != null && !TextUtils.isEmpty(currentText)) {
                        for (GetSelectListRes.DataBean bankName : mBankList) {
                            String bankNumber = bankName.toString();
                            // Each candidate's toString() is the text matched against.
                            if (!TextUtils.isEmpty(bankNumber) && isBankEntryMatch(bankNumber, currentText)) {
                                findInList = true;
                                break;
                            }
                        }
                    }
                    //不在候选列表中即为无效
                    if (!findInList) {
                        if (mBankNameAndNumberListener != null) {
                            mBankNameAndNumberListener.onBankNameAndNumberSelect(data, "", "");
                        }
                        if (item.mBankNameAndNumberListener != null) {
                            item.mBankNameAndNumberListener.onBankNameAndNumberSelect(data, "", "");
                        }
                    }
                }
                XLog.d(TAG + " mBankList: " + mBankList.size());
            }
        });


        if (item.isLook) {
            //查看状态
            mVB.contentEt.setTextColor(curContext.getResources().getColor(R.color.color_c5));
            mVB.contentEt.setEnabled(false);

        }

        mVB.deletIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mVB.contentEt.setText("");
            }
        });

    }

    /**
     * 文本与候选项整体、编号部分或名称部分完全一致时视为在列表中
     */
    private boolean isBankEntryMatch(String entry, String text) {
        // For the entry "123-ABC", the texts "123-ABC", "123" and "ABC" match, but "12" does not.
        // Only the first two pieces of the split are compared, so for "1-A-B" the text "A-B" does
        // not match.
        if (entry.equals(text)) {
            return true;
        }
        String[] parts = entry.split("-");
        return (parts.length > 0 && parts[0].equals(text)) || (parts.length > 1 && parts[1].equals(text));
    }

    public MechntNetItemRecyclerAdapter.AllListener getBankNameAndNumberListener() {
        return mBankNameAndNumberListener;
    }

    /**
     * Replaces the listener that item clicks and focus-loss checks notify, including in listeners
     * already installed, because those read this field on each call.
     */
    public void setBankNameAndNumberListener(MechntNetItemRecyclerAdapter.AllListener bankNameAndNumberListener) {
        mBankNameAndNumberListener = bankNameAndNumberListener;
    }

    @Override
    public void onRootClick(View v) {

    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_tips_title_bank_name_and_number_arrow;
    }


}
