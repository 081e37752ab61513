/*
 * Shows a full-screen ad dialog whose banner starts with one empty placeholder ad and is then
 * filled from FyAdManager. onCreate inflates the layout, and init binds the banner adapter to the
 * shared bannerList before initData asks for the home ad. When the answer says to show it, the
 * list is replaced by that single ad, the adapter is refreshed and an impression is logged.
 * Tapping an image that has a non-empty advertUrl logs a click and opens the URL through WebUtils;
 * the cancel view dismisses the dialog.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.FyAdManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryAdvertRes;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeAdDialog extends BaseDialog {

    private static final String TAG = "HomeAdDialog";

    /**
     * Activity used to register the banner with the activity lifecycle and to open ad pages
     * through WebUtils.
     */
    private FragmentActivity context;
    private Banner banner;
    private View cancelIv;
    /**
     * Same list object the adapter reads, so every change must be followed by notifyDataSetChanged
     * on bannerImageAdapter.
     */
    private List<QueryAdvertRes.AdBean> bannerList = new ArrayList();
    private BannerImageAdapter bannerImageAdapter;

    public HomeAdDialog(FragmentActivity context) {
        // Uses the fullDialog theme when no theme is given.
        super(context, R.style.fullDialog);
        this.context = context;
    }

    public HomeAdDialog(FragmentActivity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected HomeAdDialog(FragmentActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_home_ad);
        init();
        // Applied after init, so touches outside the dialog do not dismiss it; the cancel view is
        // the dialog's own way to close it.
        this.setCanceledOnTouchOutside(false);
    }

    private void init() {
        banner = findViewById(R.id.banner);
        cancelIv = findViewById(R.id.cancelIv);
        // An empty bean gives the banner one page before any data arrives; its empty imgPath takes
        // the plain white branch below.
        bannerList.add(new QueryAdvertRes.AdBean());
        banner.setAdapter(bannerImageAdapter = new BannerImageAdapter<QueryAdvertRes.AdBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, final QueryAdvertRes.AdBean data, int position, int size) {
                // Crops first and then rounds the corners by 10 dp, so the rounding applies to the
                // cropped image.
                RoundedCorners ronded = new RoundedCorners(AppInfoUtils.dipToPx(10));
                RequestOptions options = new RequestOptions()
                        .transforms(new CenterCrop(), ronded)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false);
                // Picks one of three loads: an empty path loads the white colour; a path ending in
                // ".gif" in any case (for example "A.GIF") loads as an animated GIF without the
                // crop and rounding options; any other path loads as a static image over a white
                // placeholder.
                if (TextUtils.isEmpty(data.imgPath)) {
                    GlideHelp.requestManager().load(R.color.white).error(R.mipmap.iv_ad_error_pic).dontAnimate().apply(options).into(holder.imageView);
                } else if (data.imgPath.toLowerCase().endsWith(".gif")) {
                    GlideHelp.requestManager().asGif().load(data.imgPath).error(R.mipmap.iv_ad_error_pic).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);

                } else {
                    GlideHelp.requestManager().load(data.imgPath).placeholder(R.color.white).error(R.mipmap.iv_ad_error_pic).dontAnimate().apply(options).into(holder.imageView);
                }
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Does nothing for the seeded placeholder, whose advertUrl is empty;
                        // otherwise the click is logged with true before the page opens.
                        if (!TextUtils.isEmpty(data.advertUrl)) {
                            DataManager.getInstance().addLog(data.rowId,true,null);
                            WebUtils.toAdDetail(context, data.advertUrl);
                        }
                    }
                });

            }
        }).addBannerLifecycleObserver(context).setIndicator(new CircleIndicator(getContext()));
        // Must run after the adapter is created, because the ad callback calls bannerImageAdapter.
        initData();
        setListener();
    }

    private void setListener() {
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeAdDialog.this.dismiss();
            }
        });
    }

    private void initData() {
        FyAdManager.getIntance().getHomeAd(new FyAdManager.FyAdListener() {
            @Override
            public void goAdPage(QueryAdvertRes advertRes) {
                // A null response, or one that says not to show, leaves the white placeholder page
                // in place.
                if(advertRes!=null && advertRes.isShowHomeAd()){
                    bannerList.clear();
                    // Only one ad is ever shown, even though the banner can hold several pages.
                    bannerList.add(advertRes.getHomeAd());
                    bannerImageAdapter.notifyDataSetChanged();
                    // Logs the impression with false, whereas a tap logs with true.
                    DataManager.getInstance().addLog(advertRes.getHomeAd().rowId,false,null);
                }
            }

            @Override
            public void goMainPage() {

            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


}
