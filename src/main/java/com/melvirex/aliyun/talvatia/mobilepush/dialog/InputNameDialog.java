/*
 * Asks for a new name and copies the page described by the given SkdBean.DataBean under that name.
 * Confirm ignores rapid repeat taps, rejects an empty name, and otherwise calls
 * DataManager.copyPage. On success it posts UPDATE_SKD on EventBus so other screens can refresh;
 * on failure it shows the server message. The dialog closes in both cases. Input is limited to 16
 * characters with emoji filtered out, and show stretches the window to full width.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SkdBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogInputNameBinding;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EmojiExcludeFilter;

import org.greenrobot.eventbus.EventBus;

public class InputNameDialog extends Dialog {

    public Context context;

    private DialogInputNameBinding binding;

    /**
     * Page being copied; its pageId and expirationDate feed copyPage.
     */
    private SkdBean.DataBean option;


    public InputNameDialog(Context context, SkdBean.DataBean data) {
        // Uses the Dialog style and then stores the page data.
        this(context, R.style.Dialog);
        this.option = data;
    }

    public InputNameDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogInputNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }

    private void initView() {

        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that come too fast after the previous one, so the same copy request
                // is not sent twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                String name = binding.inputEt.getText().toString();
                // TextUtils.isEmpty only rejects null or zero length, so a name made only of
                // spaces is accepted.
                if (TextUtils.isEmpty(name)) {
                    AppInfoUtils.toast("收款单名称不能为空");
                } else {
                    // Uses the page's own expirationDate when it is set, and a fixed default date
                    // string otherwise.
                    DataManager.getInstance().copyPage(option.pageId, name, !TextUtils.isEmpty(option.expirationDate) ? option.expirationDate : "2199-12-31", new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus response) {
                            if (response.success) {
                                EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_SKD));
                                AppInfoUtils.toast("复制成功");
                            } else {
                                AppInfoUtils.toast(response.msg);
                            }
                            // Dismisses after either outcome, so the user has to reopen the dialog
                            // to retry after a failure.
                            dismiss();
                        }
                    });
                }
            }
        });
        binding.inputEt.requestFocus();
        // Replaces any filters already on the field: the length filter caps input at 16 characters
        // and the emoji filter removes emoji.
        binding.inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), getTypeFilter()});
    }

    /**
     * Returns a new EmojiExcludeFilter on each call.
     */
    public InputFilter getTypeFilter() {
        return new EmojiExcludeFilter();
    }

    @Override
    public void show() {
        // Any exception from showing is only printed, and the width change below still runs.
        try {
            super.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the width after the dialog is shown, making it span the whole screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }


}
