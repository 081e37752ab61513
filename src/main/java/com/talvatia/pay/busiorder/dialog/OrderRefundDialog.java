package com.talvatia.pay.busiorder.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.busiorder.adapter.RefundProductAdapter;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.util.StringHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * Refund of an order: the items to refund are ticked in a list (their total is the refund
 * amount), with a reason and whether the stock goes back. Confirm closes the dialog and hands
 * the choices to the listener.
 */
public class OrderRefundDialog extends CodeDialog {

    private OrderModel orderModel;
    private OnRefundDialogListener listener;
    private long refundAmt = 0;

    public interface OnRefundDialogListener {
        /**
         * @param refundAmt    total of the ticked items, in fen
         * @param detailNoList detail numbers of the ticked items
         */
        void onConfirm(OrderModel orderModel, long refundAmt, String reason, boolean isBackStock, List<Long> detailNoList);
    }

    public OrderRefundDialog(Activity activity) {
        super(activity);
    }

    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    public void setOnConfirmListener(OnRefundDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = column(16, 8);
        root.addView(text("订单退款", Color.BLACK, 17));

        final RefundProductAdapter adapter = new RefundProductAdapter(getContext());
        adapter.setList(orderModel.getDetailList());
        ListView listView = new ListView(getContext());
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(240)));

        final TextView amtTv = new TextView(getContext());
        amtTv.setTextColor(Color.RED);
        amtTv.setText("退款金额：" + StringHelp.formatSymbolMoneyFen(0));
        root.addView(amtTv);
        adapter.setListener(new RefundProductAdapter.SelectItemListener() {
            @Override
            public void callBack(long totalAmt) {
                refundAmt = totalAmt;
                amtTv.setText("退款金额：" + StringHelp.formatSymbolMoneyFen(totalAmt));
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectIndex(position);
            }
        });

        final EditText reasonEt = new EditText(getContext());
        reasonEt.setHint("请输入退款原因");
        root.addView(reasonEt);
        final CheckBox backStockCb = new CheckBox(getContext());
        backStockCb.setText("退回库存");
        root.addView(backStockCb);
        buttons(root, "取消", "确定退款").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm(orderModel, refundAmt, reasonEt.getText().toString().trim(),
                            backStockCb.isChecked(), new ArrayList<>(adapter.getDetailNoList()));
                }
            }
        });
    }
}
