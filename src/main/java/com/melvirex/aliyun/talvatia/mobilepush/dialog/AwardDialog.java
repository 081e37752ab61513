/*
 * Shows a full-screen banner image loaded from the given URL, with a cancel view that only closes
 * the dialog. Tapping the image opens the award detail page through WebUtils and then closes.
 * onCreate inflates the layout before init binds the views, starts the image load and attaches the
 * listeners, so the listeners always have views to attach to.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.talvatia.pay.busiorder.util.GlideHelp;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

/**
 * 活动奖励图片弹窗，点击图片跳转到奖励详情
 */
public class AwardDialog extends BaseDialog {

    private FragmentActivity context;
    private static final String TAG = "AwardDialog";
    private String url = "";

    private ImageView bannerIv;
    private View cancelIv;

    /**
     * Only this constructor sets context and url, which the image load and the banner tap both
     * read; with the other constructors url keeps its empty default.
     */
    public AwardDialog(FragmentActivity context, String url) {
        super(context, R.style.fullDialog);
        this.context = context;
        this.url = url;
    }

    public AwardDialog(FragmentActivity context, int themeResId) {
        super(context, themeResId);

    }

    protected AwardDialog(FragmentActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_award);
        init();
        setCanceledOnTouchOutside(false);
    }

    private void init() {
        bannerIv = findViewById(R.id.bannerIv);
        cancelIv = findViewById(R.id.cancelIv);
        // The view shows white while loading and the error mipmap if the load fails; dontAnimate
        // skips the crossfade.
        GlideHelp.requestManager().load(url).placeholder(R.color.white).error(R.mipmap.iv_ad_error_pic).dontAnimate().into(bannerIv);

        setListener();
    }

    private void setListener() {
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AwardDialog.this.dismiss();
            }
        });

        bannerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty url leaves nothing to open, so the tap is ignored and the dialog stays
                // open.
                if (!TextUtils.isEmpty(url)) {
                    WebUtils.toAwardDetail(context);
                    AwardDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }
}
