/*
 * Shows a configured page, identified by a pageId passed through toThree, as a one-image banner
 * plus a component list loaded by getSingleCfg. The next button fetches the terminals bound to
 * that page. If any exist it opens CodeDefineActivity with them; otherwise it shows a toast asking
 * the user to bind a terminal first. After either successful outcome this screen closes.
 * bannerList is shared between the network callback and the banner adapter: the callback replaces
 * its contents and then notifies the adapter.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.ReadAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.ComponentBean;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class ReadPageActivity extends ActionBarActivity {
    /**
     * Intent extra key: toThree writes it and initView reads it back.
     */
    private static final String FLAG_PAGEID = "FLAG_PAGEID";

    private String pageId;

    private Banner banner;
    private BannerImageAdapter bannerImageAdapter;
    private ListViewForScrollView readLv;
    private ReadAdapter readAdapter;
    private TextView skTitleTv;

    private List<String> bannerList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_page);
        initBar();
        initView();
        setListener();
    }

    private void setListener() {
        findViewById(R.id.nextTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are ignored so one tap starts only one terminal request.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                DataManager.getInstance().getCfgBindTermList(pageId, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            // Raw cast: on success status.obj must be an ArrayList. An empty or
                            // null list is handled the same way, by the toast branch.
                            ArrayList termList = (ArrayList) status.obj;
                            if (termList != null && termList.size() > 0) {
                                CodeDefineActivity.toThree(ReadPageActivity.this, pageId, termList);
                            } else {
                                AppInfoUtils.toast("请先绑定终端");
                            }
                            // The screen closes on every successful response, whether or not
                            // terminals were found. On failure it stays open and shows the error.
                            finish();
                        } else {
                            toast(status.msg);
                        }
                    }
                });
            }
        });
    }

    private void initView() {
        // pageId is read straight from the extra and passed to both requests and to
        // CodeDefineActivity.
        pageId = getIntent().getStringExtra(FLAG_PAGEID);

        skTitleTv = findViewById(R.id.skTitleTv);

        banner = findViewById(R.id.banner);
        readLv = findViewById(R.id.readLv);
        readAdapter = new ReadAdapter(this);
        readLv.setAdapter(readAdapter);

        DataManager.getInstance().getSingleCfg(pageId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    final ComponentBean componentBean = (ComponentBean) status.obj;
                    if (componentBean != null) {
                        // The list is cleared and then given exactly one URL, so the banner shows
                        // a single image for each loaded page.
                        bannerList.clear();
                        bannerList.add(componentBean.bannerImageUrl);
                        bannerImageAdapter.notifyDataSetChanged();
                        skTitleTv.setText(componentBean.pageName + "");
                        // componentList feeds the list adapter. pageName is concatenated with an
                        // empty string before it is set as the title text.
                        readAdapter.setList(componentBean.componentList);
                    }
                } else {
                    toast(status.msg);
                }
            }
        });

        // The adapter holds the bannerList reference, so later changes the callback makes to that
        // list reach it through notifyDataSetChanged.
        bannerImageAdapter = new BannerImageAdapter<String>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // A radius of 10 dp is converted to pixels. CenterCrop runs first and
                // RoundedCorners second, so the corners are rounded on the cropped image.
                int radius = AppInfoUtils.dipToPx(10);
                RoundedCorners roundedCorners = new RoundedCorners(radius);
                RequestOptions requestOptions = new RequestOptions()
                        .transforms(new CenterCrop(), roundedCorners)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false);

                // An empty or null URL loads a plain white color resource. A non-empty URL shows
                // white while loading. Both paths fall back to bg_change4 on error.
                if (TextUtils.isEmpty(data)) {
                    GlideHelp.requestManager().load(R.color.white)
                            .error(R.drawable.bg_change4).dontAnimate()
                            .apply(requestOptions)
                            .into(holder.imageView);
                } else {
                    GlideHelp.requestManager().load(data)
                            .placeholder(R.color.white)
                            .error(R.drawable.bg_change4).dontAnimate()
                            .apply(requestOptions)
                            .into(holder.imageView);
                }
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };

        // setAdapter returns the banner, which allows the chained calls. The lifecycle observer
        // lets the banner follow this activity's lifecycle, and CircleIndicator draws the page
        // dots.
        banner.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
    }

    private void initBar() {
        setActionBarTitle("");
        addBackButton(this, "",
                R.mipmap.icon_arrowback, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        finish();
                    }
                });
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Static entry point: it stores pageId in the intent under FLAG_PAGEID and starts the activity
     * from the given context.
     */
    public static void toThree(Context context, String pageId) {
        Intent intent = new Intent(context, ReadPageActivity.class);
        intent.putExtra(FLAG_PAGEID, pageId);
        context.startActivity(intent);
    }

}
