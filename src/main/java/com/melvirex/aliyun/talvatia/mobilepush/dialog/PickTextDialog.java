/*
 * Shows a bottom dialog from which the user picks a field type under one of three panels: base,
 * amount or date. Each option sends a fixed string key to the listener and then dismisses the
 * dialog. showSelectView switches between the base and amount panels. The riqLl option instead
 * hides both panels and selectLl and shows the date panel. Nothing here makes selectLl visible
 * again while the dialog lives.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogPickTextBinding;

public class PickTextDialog  extends Dialog {
    public Context context;
    private DialogPickTextBinding binding;
    private OnTypeSelectListener listener;
    public PickTextDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public PickTextDialog(Context context, OnTypeSelectListener listener) {
        this(context, R.style.Dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        binding = DialogPickTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }

    private void initView(){
        // The dialog always opens on the base panel.
        showSelectView(true, false);
        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.selectBaseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectView(true, false);
            }
        });
        binding.selectAmtLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectView(false, true);
            }
        });
        binding.riqLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This hides selectLl, and showSelectView never shows it again, so the tabs stay
                // hidden after this.
                binding. jichuLl.setVisibility(View.GONE);
                binding.jineLl.setVisibility(View.GONE);
                binding.selectLl.setVisibility(View.GONE);
                binding.dateLl.setVisibility(View.VISIBLE);
            }
        });

        // Base panel keys: "select", "checkbox" and "text".
        binding.danXLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is null with the theme-only constructor. The tap then only dismisses.
                if(listener != null){
                    listener.onSelect( "select");
                }
                dismiss();
            }
        });
        binding.duoXLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSelect( "checkbox");
                }
                dismiss();
            }
        });
        binding.wenBLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSelect( "text");
                }
                dismiss();
            }
        });
        // Amount panel keys: "selectamt", "optboxamt", "stamt" and "fixedamt".
        binding.danXAmtLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSelect( "selectamt");
                }
                dismiss();
            }
        });
        binding.duoXAmtLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSelect( "optboxamt");
                }
                dismiss();
            }
        });
        binding.biaoZAmtLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSelect( "stamt");
                }
                dismiss();
            }
        });
        binding.guDAmtLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSelect( "fixedamt");
                }
                dismiss();
            }
        });
        // Date panel keys: "year", "yearmonth" and "date".
        binding.yearLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSelect( "year");
                }
                dismiss();
            }
        });
        binding.monthLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSelect( "yearmonth");
                }
                dismiss();
            }
        });
        binding.riLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSelect( "date");
                }
                dismiss();
            }
        });
    }

    /**
     * Callers pass exactly one true. If both were true, the amount branch runs last, so its panel
     * would win. If both were false, only the tab markers would reset and the panels would stay as
     * they were.
     */
    private void showSelectView(boolean base, boolean amt){
        if(base){
            binding.jcTv.setTextColor(context.getResources().getColor(R.color.text_blue));
            binding.jcSelectTv.setVisibility(View.VISIBLE);
            binding.jichuLl.setVisibility(View.VISIBLE);
            binding.jineLl.setVisibility(View.GONE);
            binding.dateLl.setVisibility(View.GONE);

        } else {
            binding.jcTv.setTextColor(context.getResources().getColor(R.color.text_gray));
            binding.jcSelectTv.setVisibility(View.INVISIBLE);
        }
        if(amt){
            binding.amtTv.setTextColor(context.getResources().getColor(R.color.text_blue));
            binding.amtSelectTv.setVisibility(View.VISIBLE);
            binding.jichuLl.setVisibility(View.GONE);
            binding.jineLl.setVisibility(View.VISIBLE);
            binding.dateLl.setVisibility(View.GONE);
        } else {
            binding.amtTv.setTextColor(context.getResources().getColor(R.color.text_gray));
            binding.amtSelectTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void show() {
        // Exceptions from super.show are printed rather than thrown. The window is then widened to
        // full width.
        try {
            super.show();
        } catch (Exception e){
            e.printStackTrace();
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置弹窗的宽度
        getWindow().setAttributes(lp);
    }
    private void toast(String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Receives one of the fixed keys listed above.
     */
    public interface OnTypeSelectListener {
        public void  onSelect(String type);
    }
}
