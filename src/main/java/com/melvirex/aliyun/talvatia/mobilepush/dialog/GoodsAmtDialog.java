/*
 * Shows a bottom-anchored numeric keypad for entering a product price and sends the price to the
 * server as a new or changed goods entry. The amount is kept as a digit string that click() edits
 * and mirrors into amtTv with a currency prefix. On confirm, an amount that is neither empty nor
 * "0" goes to DataManager.addGoods when type is 0 and to updateGoods otherwise. Both calls are
 * keyed by the device id from PreferencesUtils. A successful response posts an UPDATE_GOODS
 * message on EventBus and closes the dialog; a failure shows the server message and leaves the
 * dialog open.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogGoodsAmtBinding;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class GoodsAmtDialog extends Dialog {

    private OnNextComfirmListener listener;
    /**
     * Starts empty; the full constructor may replace it with an existing price, which the keypad
     * then edits.
     */
    private String amount = "";
    private Context mContext;
    private String msg;
    private String prdId;
    /**
     * Constructors that take no type leave it at 0, so those dialogs take the add path.
     */
    private int type ; //0 新增 1修改
    private String rowId;
    private String mechntCd;

    private DialogGoodsAmtBinding binding;

    public GoodsAmtDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public GoodsAmtDialog(Context context, String msg) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.msg = msg;
    }

    public GoodsAmtDialog(Context context, String msg, String prdId, int type) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.msg = msg;
        this.prdId = prdId;
        this.type = type;
    }

    /**
     * rowId and mechntCd are passed only to updateGoods. amount becomes the starting value and is
     * displayed when type is 1.
     */
    public GoodsAmtDialog(Context context, String msg, String prdId, int type, String rowId, String mechntCd, String amount) {
    super(context, R.style.Dialog);
    this.mContext = context;
    this.msg = msg;
    this.rowId = rowId;
    this.mechntCd = mechntCd;
    this.prdId = prdId;
    this.type = type;
    this.amount = amount;
}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Anchors the window to the bottom before the content is set; show() then stretches its
        // width.
        getWindow().setGravity(Gravity.BOTTOM);

        binding = DialogGoodsAmtBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        // Only type 1 displays the starting amount; for other types amtTv keeps its layout text
        // until the first key press.
        if (type == 1) {
            if (!TextUtils.isEmpty(amount)) {
                binding.amtTv.setText("￥" + amount);
            }
        }
        binding.cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });
        if (!TextUtils.isEmpty(msg)) {
            binding.titleTV.setText(msg);
        }
        binding.confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener fires on every confirm tap, before the amount check, so it is
                // notified even when no request is sent.
                if (listener != null) {
                    listener.onNextNotify();
                }
                // "0" can only occur as the whole string, because click() drops a leading zero
                // when the next digit arrives.
                if (TextUtils.isEmpty(amount) || amount.equals("0")) {
                    AppInfoUtils.toast("请输入金额");
                    return;
                }
                // Any type other than 0, not just 1, takes the update path.
                if (type == 0) {
                    DataManager.getInstance().addGoods(PreferencesUtils.getDeviceId(mContext), prdId, amount, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            if (httpStatus.success) {
                                AppInfoUtils.toast("商户商品库添加成功");
                                // Subscribers to UPDATE_GOODS can refresh their goods list. The
                                // dialog closes only on success, so after a failure the entered
                                // amount remains for another try.
                                EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_GOODS));
                                try {
                                    dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }else{
                                AppInfoUtils.toast(httpStatus.msg);
                            }
                        }
                    });
                } else {
                    DataManager.getInstance().updateGoods(PreferencesUtils.getDeviceId(mContext), prdId, amount, rowId, mechntCd, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            if (httpStatus.success) {
                                AppInfoUtils.toast("商户商品库修改成功");
                                EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_GOODS));
                                try {
                                    dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }else{
                                AppInfoUtils.toast(httpStatus.msg);
                            }
                        }

                    });
                }

            }
        });
        // Each digit key passes its own value to click(); the delete key passes -1.
        binding.numTv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(0);
            }
        });
        binding.numTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(1);
            }
        });
        binding.numTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(2);
            }
        });
        binding.numTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(3);
            }
        });
        binding.numTv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(4);
            }
        });
        binding.numTv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(5);
            }
        });
        binding.numTv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(6);
            }
        });
        binding.numTv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(7);
            }
        });
        binding.numTv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(8);
            }
        });
        binding.numTv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(9);
            }
        });
        binding.numTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(-1);
            }
        });
    }


    /**
     * A value from 0 to 9 appends that digit, and any negative value deletes the last character.
     */
    private void click(int num) {
        if (num >= 0) {
            // Refuses once the string has 10 or more characters, so at most 10 digits can be
            // entered.
            if (!TextUtils.isEmpty(amount) && amount.length() > 9) {
                AppInfoUtils.toast("输入金额过大");
                return;
            }
            // Clears an empty or zero-led amount before appending: "0" then 5 gives "5", and "0"
            // then 0 gives "0" again. A pre-filled amount that starts with "0" is discarded
            // completely.
            if (TextUtils.isEmpty(amount) || amount.startsWith("0")) {
                amount = "";
            }
            amount += num;
        } else {
            // Delete drops the last character, so "123" becomes "12". A single character or an
            // empty string becomes "".
            if (!TextUtils.isEmpty(amount) && amount.length() > 1) {
                amount = amount.substring(0, amount.length() - 1);
            } else {
                amount = "";
            }
        }

        // The display refreshes after every key; a cleared amount shows the currency sign alone.
        binding.amtTv.setText("￥" + amount);
    }


    public void setListener(OnNextComfirmListener listener) {
        this.listener = listener;
    }

    public interface OnNextComfirmListener {
        void onNextNotify();

    }

    @Override
    public void show() {
        // A failure to show is printed, and the width change below still runs.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After showing, the window width is set to match its parent so the bottom-anchored keypad
        // spans the full screen width.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }
}
