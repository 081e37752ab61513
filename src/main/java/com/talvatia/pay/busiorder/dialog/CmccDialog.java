/*
 * Lets the user pick one account from a list of PreLoginRes login ids and passes the choice to a
 * SelectAccountListener. The constructor stores the title, list and listener; onCreate inflates
 * the layout and init binds the RecyclerView and the buttons. Each row's checked state lives in
 * the isChecked field of the list items themselves, so the row click handler and the confirm
 * handler communicate only through that shared list. Confirm reports the first checked item, and
 * cancel reports onCancel; both close the dialog afterwards.
 */
package com.talvatia.pay.busiorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.adapter.QuickAdapter;
import com.talvatia.pay.busiorder.listener.SelectAccountListener;
import com.talvatia.pay.busiorder.model.PreLoginRes;

import java.util.List;

public class CmccDialog extends Dialog {

    private static final String TAG = "CmccDialog";
    /**
     * The same list object is handed to the adapter, so changes to isChecked made here are what
     * the adapter redraws.
     */
    private List<PreLoginRes.LoginIdListBean> dataList;
    public CmccDialog(Context context, String title, List<PreLoginRes.LoginIdListBean> list, SelectAccountListener selectAccountListener) {
        super(context, R.style.Dialog);
        this.title = title;
        this.selectAccountListener = selectAccountListener;
        this.dataList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_select_account_cmcc);
        init();
    }

    private RecyclerView contentRv;
    private TextView titleTv;
    private View cancelTv;
    private View confirmTv;

    private String title;
    private SelectAccountListener selectAccountListener;

    private void init() {
        contentRv = findViewById(R.id.contentRv);
        titleTv = findViewById(R.id.titleTv);
        cancelTv = findViewById(R.id.cancelTv);
        confirmTv = findViewById(R.id.confirmTv);
        titleTv.setText(title);
        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The row view's icon and background are chosen from bean.isChecked on every bind, so
        // selection is redrawn purely from the list state.
        contentRv.setAdapter(new QuickAdapter<PreLoginRes.LoginIdListBean>(dataList) {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_select_account;
            }

            @Override
            public void convert(VH vh, PreLoginRes.LoginIdListBean bean, int index) {
                ImageView iv = (ImageView) vh.getView(R.id.checkIv);
                View root = vh.getView(R.id.rootLl);
                vh.setText(R.id.accountIv, bean.loginId);
                vh.setText(R.id.accountNameIv, bean.mchntNmJc);
                iv.setImageResource(bean.isChecked ? R.mipmap.iv_cb_checked : R.mipmap.iv_cb_uncheck);
                root.setBackgroundResource(bean.isChecked ? R.drawable.bg_item_select_account : R.drawable.bg_item_not_select_account);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XLog.i(" onClick()-bean: "+bean);
                        // Every item for which isSame returns true is checked and all others are
                        // cleared; if only the tapped item matches, this leaves a single
                        // selection.
                        for(PreLoginRes.LoginIdListBean item: dataList){
                            if(item.isSame(bean)){
                                item.isChecked = true;
                            }else {
                                item.isChecked = false;
                            }
                        }
                        // Rebinds all rows so the previously checked row is redrawn unchecked as
                        // well.
                        notifyDataSetChanged();
                    }
                });
            }
        });
        // Only outside touches are blocked; setCancelable is left as is, so the back key can still
        // close the dialog without calling either listener method.
        setCanceledOnTouchOutside(false);
        setListener();
    }

    private void setListener() {
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAccountListener != null) {
                    selectAccountListener.onCancel();
                }
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAccountListener != null) {
                    // Picks the first checked item; with an empty list or nothing checked,
                    // onSelect receives null.
                    PreLoginRes.LoginIdListBean select = null;
                    for(PreLoginRes.LoginIdListBean item: dataList){
                        if(item.isChecked){
                            select = item;
                            break;
                        }
                    }
                    selectAccountListener.onSelect(select);
                    // Dismissal sits inside the listener check, so with no listener the confirm
                    // button neither reports nor closes.
                    dismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
