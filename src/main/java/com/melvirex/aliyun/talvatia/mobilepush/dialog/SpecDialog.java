/*
 * Shows a product's specs in a two-column grid and returns the one the user confirms. Selection
 * lives in each SpecBean's isClick flag. Tapping a cell clears the flag on every item, sets it on
 * the tapped one and redraws the grid; binding a selected row records it as currentBean. The
 * confirm button passes currentBean to the OnSelectListener and closes, and without a selection it
 * shows a toast and stays open.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.adapter.QuickAdapter;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GoodsBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogSpecBinding;

import java.util.List;

/**
 * 规格选择
 */
public class SpecDialog extends Dialog {

    private DialogSpecBinding binding;

    private OnSelectListener listener;

    /**
     * Set while binding any row whose isClick is true, including one already true in the list
     * passed in. It is never set back to null, so it holds the last selected bean that was drawn.
     */
    private GoodsBean.SpecBean currentBean;

    /**
     * The caller's list itself, so clicks change isClick on the caller's beans in place.
     */
    private List<GoodsBean.SpecBean> list;

    private QuickAdapter quickAdapter;

    public Context context;

    /**
     * Chains to the theme constructor so context is stored, then keeps the list and listener for
     * onCreate.
     */
    public SpecDialog(@NonNull Context context, List<GoodsBean.SpecBean> list, OnSelectListener listener) {
        this(context, R.style.Dialog);

        this.listener = listener;
        this.list = list;
    }

    public SpecDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // show runs after onCreate and writes Gravity.CENTER into the window attributes, so the
        // final placement is centred.
        getWindow().setGravity(Gravity.TOP);

        binding = DialogSpecBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initView();
    }

    private void initView() {
        binding.contentRv.setLayoutManager(new GridLayoutManager(getContext(), 2));

        quickAdapter = new QuickAdapter<GoodsBean.SpecBean>(list) {
            @Override
            public void convert(QuickAdapter.VH vh, GoodsBean.SpecBean bean, int position) {
                TextView noTv = (TextView) vh.getView(R.id.noTv);
                ImageView noXzIv = (ImageView) vh.getView(R.id.noXzIv);
                noTv.setText("" + bean.guigeName);

                // Drawing depends only on isClick, so notifyDataSetChanged after a tap moves the
                // check mark and background to the new item.
                if (bean.isClick) {
                    currentBean = bean;
                    noXzIv.setVisibility(View.VISIBLE);
                    noTv.setBackgroundResource(R.drawable.bg_select_spec);
                } else {
                    noXzIv.setVisibility(View.GONE);
                    noTv.setBackgroundResource(R.drawable.bg_not_select_spec);
                }

                noTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position comes from this row's last bind. The list is not reordered here
                        // and each tap redraws every row, so it indexes the tapped bean.
                        XLog.i(" onClick()-position:" + position);

                        // Clearing every flag before setting one keeps at most one item selected.
                        // Tapping index 1 after index 0 leaves only index 1 true.
                        for (GoodsBean.SpecBean bean_ : list) {
                            bean_.isClick = false;
                        }

                        list.get(position).isClick = true;

                        quickAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_select_spec;
            }
        };
        binding.contentRv.setAdapter(quickAdapter);

        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // currentBean is null only while no drawn row has been selected.
                if (currentBean == null) {
                    AppInfoUtils.toast("请先选择规格");
                } else {
                    if (listener != null) {
                        listener.onSelect(currentBean);
                    }

                    dismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        // A failing show is only logged, and the window attributes below are still applied.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Full width and content height are set after super.show, once the window exists with its
        // theme layout.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    public interface OnSelectListener {
        void onSelect(GoodsBean.SpecBean bean);
    }
}
