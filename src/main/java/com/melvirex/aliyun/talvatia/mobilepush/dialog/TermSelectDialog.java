/*
 * Lists device serial numbers in a top-anchored dropdown and reports the user's choice. The header
 * shows the current sn. Tapping an item calls onSelect with that string and closes, the read and
 * back controls call onRead and onBack before closing, and the title or more icon just close. All
 * callbacks go through the optional OnSelectListener.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.adapter.QuickAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogSelectTermBinding;

import java.util.ArrayList;

/**
 * 设备选择
 */
public class TermSelectDialog extends Dialog {

    private DialogSelectTermBinding binding;

    private OnSelectListener listener;

    private float topY;

    private ArrayList<String> list;

    /**
     * Shown as the header title and passed in by the caller.
     */
    private String sn;

    public Context context;

    /**
     * Chains to the theme constructor for context, then stores the values onCreate needs to build
     * the header and list.
     */
    public TermSelectDialog(@NonNull Context context, float topY, ArrayList<String> list, String sn, OnSelectListener listener) {
        this(context, R.style.Dialog);

        this.listener = listener;
        this.topY = topY;
        this.list = list;
        this.sn = sn;
    }

    public TermSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // TOP gravity keeps the dropdown at the top of the screen; show changes only the width
        // afterwards.
        getWindow().setGravity(Gravity.TOP);

        binding = DialogSelectTermBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initView();
    }

    private void initView() {
        binding.skTitleTv.setText(sn);

        binding.contentRv.setLayoutManager(new LinearLayoutManager(getContext()));

        QuickAdapter quickAdapter = new QuickAdapter<String>(list) {
            @Override
            public void convert(QuickAdapter.VH vh, String bean, int position) {
                TextView noTv = (TextView) vh.getView(R.id.noTv);
                // Concatenating with "" turns a null entry into the text "null" rather than
                // throwing.
                noTv.setText("" + bean);

                noTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        XLog.i(" onClick()-bean: " + bean);
                        // dismiss sits inside the null check, so with no listener, tapping an item
                        // leaves the dialog open.
                        if (listener != null) {
                            listener.onSelect(bean);

                            dismiss();
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_select_term;
            }
        };
        binding.contentRv.setAdapter(quickAdapter);

        // The header title and the more icon both close the dialog without any callback.
        binding.skTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.skMoreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Listener callbacks run before dismiss, so the caller can react while the dialog is still
        // on screen; with a null listener the dialog just closes.
        binding.rightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRead();
                }

                dismiss();
            }
        });
        binding.skBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onBack();
                }

                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // A failing show is logged, and the full-width layout is still applied.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
    }

    /**
     * onSelect receives the tapped list entry, not the header sn.
     */
    public interface OnSelectListener {
        void onSelect(String sn);

        void onRead();

        void onBack();
    }
}
