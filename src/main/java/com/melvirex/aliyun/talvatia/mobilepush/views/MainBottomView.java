package com.melvirex.aliyun.talvatia.mobilepush.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.LayoutMainBottomViewBinding;

/**
 * One tab of the main bottom bar: icon, title and a message badge (msgView). The selected tab
 * shows its selected icon and blue title.
 */
public class MainBottomView extends LinearLayout {

    private LayoutMainBottomViewBinding mVB;
    private int normalResId;
    private int selectResId;

    public MainBottomView(Context context) {
        this(context, null);
    }

    public MainBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVB = LayoutMainBottomViewBinding.inflate(LayoutInflater.from(context), this, true);
        mVB.msgView.setVisibility(View.GONE);
    }

    public void setImageResId(int normalResId, int selectResId) {
        this.normalResId = normalResId;
        this.selectResId = selectResId;
    }

    public void setContent(String content) {
        mVB.contentTv.setText(content);
    }

    public void setSelectStatus() {
        mVB.imageIv.setImageResource(selectResId);
        mVB.contentTv.setTextColor(getResources().getColor(R.color.home_blue));
    }

    public void setNormalStatus() {
        mVB.imageIv.setImageResource(normalResId);
        mVB.contentTv.setTextColor(getResources().getColor(R.color.color_c4));
    }

    /**
     * Shows the badge as a dot without a number.
     */
    public void setShowMsgView(boolean show) {
        mVB.msgView.setText("");
        mVB.msgView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the badge with the count; counts over 99 show as "99+".
     */
    public void setShowMsgView(boolean show, int num) {
        mVB.msgView.setText(num > 99 ? "99+" : String.valueOf(num));
        mVB.msgView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
