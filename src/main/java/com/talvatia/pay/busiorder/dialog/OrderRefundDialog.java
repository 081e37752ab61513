package com.talvatia.pay.busiorder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.busiorder.R;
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
public class OrderRefundDialog extends Dialog {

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
        super(activity, R.style.Dialog);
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
        int pad = dp(16);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, dp(8));

        TextView titleTv = new TextView(getContext());
        titleTv.setText("订单退款");
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setGravity(Gravity.CENTER);
        root.addView(titleTv);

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

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelTv = button("取消", Color.GRAY);
        TextView confirmTv = button("确定退款", Color.rgb(0x1E, 0x88, 0xE5));
        buttons.addView(cancelTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(confirmTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(buttons);
        setContentView(root);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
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

    private TextView button(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
