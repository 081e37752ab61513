/*
 * Shows a title, multi-line content and an optional list of periods taken from a PopJdRes, and
 * blocks back-press and outside-tap cancelling. Tapping a period row marks it, reports the period
 * as a string through OnNextComfirmListener and dismisses. The bottom button reports a fixed value
 * instead and dismisses. The close icon dismisses without telling the listener.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvatia.pay.busiorder.adapter.QuickAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogJdPopBinding;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.PopJdRes;

/**
 * 弹窗：展示提示内容并可选择周期
 */
public class JdPopDialog extends Dialog {

    private OnNextComfirmListener listener;
    private DialogJdPopBinding binding;
    /**
     * Read in init when the dialog is created; its periods, content, title and buttonName drive
     * the layout.
     */
    private PopJdRes res;

    public JdPopDialog(Context context, PopJdRes res) {
        super(context, R.style.Dialog);
        this.res = res;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogJdPopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With both disabled, the close icon, a period row or the button are the only ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        init();
    }

    private void init() {

        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A null or empty period list hides the list view entirely.
        if (res.periods != null && res.periods.size() > 0) {
            binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.listView.setAdapter(new QuickAdapter<PopJdRes.PeriodTime>(res.periods) {
                @Override
                public void convert(VH viewHolder, PopJdRes.PeriodTime data, int position) {
                    ImageView checkIv = (ImageView) viewHolder.getView(R.id.selectImageView);
                    TextView selectTextView = (TextView) viewHolder.getView(R.id.selectTextView);
                    LinearLayout selectLinearLayout = (LinearLayout) viewHolder.getView(R.id.selectLinearLayout);
                    selectTextView.setText(data.periodDes);
                    selectLinearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Marks only the tapped row, just before the dialog closes; other rows
                            // are not reset.
                            checkIv.setImageResource(R.mipmap.pic_select_circle);
                            if (listener != null) {
                                // String concatenation turns the period into its text form for the
                                // listener.
                                listener.onNextNotifyType(data.period + "");
                            }
                            try {
                                dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public int getLayoutId(int type) {
                    // Every row uses the same layout, whatever the view type.
                    return R.layout.layout_pop_select;
                }
            });
        } else {
            binding.listView.setVisibility(View.GONE);
        }

        binding.iKnowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the fixed string "-7" rather than a listed period.
                    listener.onNextNotifyType("-7");
                }
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (!TextUtils.isEmpty(res.content)) {
            // The regex matches a literal backslash followed by n, so content that holds the two
            // characters \ and n, as in "a\nb" received as text, is shown on two lines.
            binding.tipsMsgTv.setText(res.content.replaceAll("\\\\n", "\n"));
        } else {
            binding.tipsMsgTv.setText("");
        }
        if (!TextUtils.isEmpty(res.title)) {
            binding.wxTipsTv.setText(res.title);
        } else {
            binding.wxTipsTv.setText("");
        }
        if (!TextUtils.isEmpty(res.buttonName)) {
            binding.iKnowTv.setText(res.buttonName);
        } else {
            // With no button name the button is hidden, leaving the close icon and any period
            // rows.
            binding.iKnowTv.setText("");
            binding.iKnowTv.setVisibility(View.GONE);
        }

    }

    public void setListener(OnNextComfirmListener listener) {
        this.listener = listener;
    }

    public interface OnNextComfirmListener {
        void onNextNotifyType(String period);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
