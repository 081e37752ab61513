/*
 * Builds the merchant's "my" page: a header with logo, login id, masked balance, award notice and
 * wallet entry, above a RecyclerView of menu rows made from the cached user menu tree, a settings
 * row and an optional ad banner row. initView binds views, rebuilds the list and adapter, wires
 * every click handler and calls refreshData. refreshData fires five independent requests (balance,
 * award count, banner ads, wallet, business info); each updates its own part and, on success,
 * stops the pull-to-refresh spinner. The logo flows from getMchAttInf through handleShowLogo,
 * which caches the image file before loading it. The shared isNeedGetLogo flag decides whether a
 * cached attribute response can be reused.
 */
package com.melvirex.aliyun.talvatia.mobilepush.fragment;

import android.Manifest;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.adapter.QuickAdapter;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.dialog.PermissionDialog;
import com.talvatia.pay.busiorder.fragment.BaseFragment;
import com.talvatia.pay.busiorder.pictureselector.OptionModel;
import com.talvatia.pay.busiorder.pictureselector.PicUploadListener;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.talvatia.pay.busiorder.util.StringHelp;
import com.talvatia.pay.http.HttpStatus;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.Main2020Activity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MySetActivity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.DownloadKey;
import com.melvirex.aliyun.talvatia.mobilepush.bean.MyItemBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.TreeBean;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.WalletTipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.listener.OnPermissListener;
import com.melvirex.aliyun.talvatia.mobilepush.manager.FileCacheManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.PictureSelectorManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UMengEventManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.GetMchAttInfRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainDataModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.WalletModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.BusinessRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryAdvertRes;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.HtmlTextUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PicSelectorUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的页面
 */
public class MyFragment extends BaseFragment {

    /**
     * Pull-to-refresh container; every successful callback in refreshData calls finishRefresh on
     * it, so the spinner stops at the first success.
     */
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView contentRv;

    //头部View
    private ImageView userIv, deleteTvIv;
    /**
     * onLineCustomerLl is always hidden by initView; walletLl stays hidden unless the wallet
     * response reports hasWallet "01" or "02".
     */
    private LinearLayout onLineCustomerLl, walletLl;
    private LinearLayout allMoneyLl, awardLl;
    /**
     * mchntNameTv shows the login id; allMoneyTv shows the balance either in full or as asterisks,
     * toggled by tapping.
     */
    private TextView mchntNameTv, allMoneyTv, awardCountTx;


    /**
     * Rebuilt on every initView call in this order: one key-0 row per menu tree child, then the
     * key-6 settings row, then the key-9 banner row when isHasIndustrialBank is false.
     */
    private List<MyItemBean> mDataList = new ArrayList<>();
    /**
     * Single adapter over mDataList; its convert switches each row between menu mode and banner
     * mode by key.
     */
    private QuickAdapter centerAdapter;


    /**
     * Last formatted balance; the click toggle on allMoneyTv compares the shown text against this
     * value to decide whether to mask or reveal.
     */
    private String currentAmt = "";

    /**
     * Last merchant attribute response. The long-press delete path needs it non-null with a
     * non-empty mchLogo, and getMchAttInf reuses it instead of calling the network when allowed.
     */
    private GetMchAttInfRes getMchAttInfRes;

    /**
     * Wallet state from the wallet callback: "01" shows a tips dialog before opening walletUrl,
     * "02" opens it directly, and any other value leaves the entry hidden and the click doing
     * nothing. Both fields are reset to "" at the start of every wallet callback.
     */
    private String hasWallet = "";
    private String walletUrl = "";
    /**
     * Ad list handed to the banner row item; the banner callback clears and refills this same
     * list, then notifies the adapter so the row rebinds with the new ads.
     */
    private List<QueryAdvertRes.AdBean> banerAdverts = new ArrayList<>();


    /**
     * Picture selector callback. After a successful upload it sets isNeedGetLogo so getMchAttInf
     * skips the cached response and refetches the new logo 200 ms later. Cancel needs no action.
     */
    private PicUploadListener picUploadListener = new PicUploadListener() {
        @Override
        public void onResult(boolean isSuccess, String filePath) {
            if (isSuccess) {
                isNeedGetLogo = true;
                getMchAttInf(200L);
            }
        }

        @Override
        public void onCancel() {

        }
    };


    @Override
    protected int contentViewId() {
        return R.layout.fragment_my;
    }

    /**
     * Runs at creation and again from every onResume, so each step below must tolerate repetition:
     * the list is cleared, a new adapter is set and listeners are replaced.
     */
    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        userIv = findViewById(R.id.userIv);
        deleteTvIv = findViewById(R.id.deleteTvIv);
        onLineCustomerLl = findViewById(R.id.onLineCustomerLl);
        walletLl = findViewById(R.id.walletLl);
        allMoneyLl = findViewById(R.id.allMoneyLl);
        awardLl = findViewById(R.id.awardLl);

        mchntNameTv = findViewById(R.id.mchntNameTv);
        allMoneyTv = findViewById(R.id.allMoneyTv);
        awardCountTx = findViewById(R.id.awardCountTx);


        contentRv = findViewById(R.id.contentRv);
        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));


        // Role flags come from the logged-in user model; isRoleBoss controls the balance block,
        // avatar editing and the award row.
        boolean isBoss = LoginCtrl.getInstance().getUserModel().isRoleBoss();
        boolean hasIndustrialBank = LoginCtrl.getInstance().getUserModel().isHasIndustrialBank();
        LoginCtrl.getInstance().getUserModel().isHasBazaarMchnt();

        // Only a boss account sees the balance block.
        allMoneyLl.setVisibility(isBoss ? View.VISIBLE : View.GONE);
        onLineCustomerLl.setVisibility(View.GONE);


        // Clearing first stops repeated initView calls from appending duplicate rows.
        mDataList.clear();
        // Reads the cached menu tree. Each child becomes a key-0 row that carries its TreeBean, so
        // the click handler can route by dealWay and menuType. A null or empty tree leaves only
        // the settings row and the banner row.
        TreeBean rootTreeBean = PreferencesUtils.getUserMyTree(getContext());
        if (rootTreeBean != null && rootTreeBean.childrenList != null && rootTreeBean.childrenList.size() > 0) {
            for (TreeBean treeBean : rootTreeBean.childrenList) {
                mDataList.add(new MyItemBean(0, treeBean.menuName, treeBean.icon, treeBean));
            }
        }

        // Settings row with key 6 and a local icon; its click opens MySetActivity.
        mDataList.add(new MyItemBean(6, "设置", R.mipmap.pic_my_set));



        // The banner row is added even when no ads have loaded yet; convert hides the Banner while
        // its list is empty.
        if (!hasIndustrialBank) {
            //添加banner
            mDataList.add(new MyItemBean(9, banerAdverts));
        }


        // Every row uses item_my. convert sets visibility on acountLl, myBanner and bannerLineView
        // in both branches, so recycled holders never keep state from a previous row type.
        centerAdapter = new QuickAdapter<MyItemBean>(mDataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_my;
            }

            @Override
            public void convert(VH holder, final MyItemBean data, int position) {
                LinearLayout acountLl = holder.getView(R.id.acountLl);
                ImageView payTypeIv = holder.getView(R.id.payTypeIv);
                TextView acountAmtTv = holder.getView(R.id.acountAmtTv);
                TextView subTitleTv = holder.getView(R.id.subTitleTv);
                Banner myBanner = holder.getView(R.id.myBanner);
                View bannerLineView = holder.getView(R.id.bannerLineView);

                // A remote icon URL from the tree takes priority, with pic_my_money as placeholder
                // and error image. Rows without a URL, such as settings, use their local resource
                // id.
                if (!TextUtils.isEmpty(data.iconUrl)) {
                    GlideHelp.requestManager()
                            .load(data.iconUrl)
                            .placeholder(R.mipmap.pic_my_money)
                            .error(R.mipmap.pic_my_money)
                            .dontAnimate()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(payTypeIv);
                } else {
                    payTypeIv.setImageResource(data.icon);
                }

                acountAmtTv.setText(data.name);

                // The subtitle is set only when the tree item has one. Rows without a subtitle
                // clear the text view.
                if (data.treeBean != null && data.treeBean.subTitle != null) {
                    HtmlTextUtils.setHtmlText(subTitleTv, data.treeBean.subTitle);

                } else {
                    subTitleTv.setText("");
                }

                // Key 9 is the banner row. It shows the Banner only when ads exist and always
                // hides the menu body and divider line. A new BannerImageAdapter is attached on
                // each bind, so refreshed ads replace the old ones.
                if (9 == data.key) {
                    if (data.banerAdverts != null && data.banerAdverts.size() > 0) {
                        myBanner.setVisibility(View.VISIBLE);
                        myBanner.setAdapter(new BannerImageAdapter<QueryAdvertRes.AdBean>(data.banerAdverts) {
                            @Override
                            public void onBindView(BannerImageHolder holder, QueryAdvertRes.AdBean data, int position, int size) {
                                holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                                Glide.with(myBanner).load(data.imgPath).into(holder.imageView);
                                holder.imageView.setOnClickListener(v -> {
                                    WebUtils.toHomeBannerInfo(getActivity(), data.advertUrl, data.advertName);
                                    DataManager.getInstance().addLog(data.rowId, true, null);
                                });
                            }
                        }).addBannerLifecycleObserver(MyFragment.this).setIndicator(new CircleIndicator(getActivity()));
                    } else {
                        myBanner.setVisibility(View.GONE);
                    }
                    acountLl.setVisibility(View.GONE);
                    bannerLineView.setVisibility(View.GONE);
                } else {
                    myBanner.setVisibility(View.GONE);
                    acountLl.setVisibility(View.VISIBLE);
                    bannerLineView.setVisibility(View.VISIBLE);
                }

                // Row clicks are debounced by isFastDoubleClick. The tree rule is checked before
                // the key switch, so a tree item with dealWay "2" and menuType "2" always opens
                // its url in a custom webview, whatever its key.
                acountLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (data.treeBean != null && "2".equals(data.treeBean.dealWay) && "2".equals(data.treeBean.menuType)) {
                            WebUtils.toCustomWebview(getActivity(), data.treeBean.menuName, data.treeBean.url);
                            return;
                        }
                        // Otherwise the row key picks the destination, and some cases record a
                        // named analytics click event first. Tree rows built here have key 0 and
                        // reach default, so they do nothing unless they matched the rule above.
                        switch (data.key) {
                            case 6:
                                UMengEventManager.getIntance().recordUMengClickEvent("my_set");
                                startActivity(MySetActivity.class);
                                break;
                            case 3:
                                UMengEventManager.getIntance().recordUMengClickEvent("my_shop");
                                WebUtils.toStore(getActivity());
                                break;
                            case 2:
                                UMengEventManager.getIntance().recordUMengClickEvent("my_term");
                                WebUtils.toTerm(getActivity());
                                break;
                            case 7:
                                WebUtils.toSuggest(getActivity());
                                break;
                            case 8:
                                WebUtils.toAwardDetail(getActivity());
                                break;
                            case 4:
                                UMengEventManager.getIntance().recordUMengClickEvent("my_cashier");
                                WebUtils.toCashier(getActivity());
                                break;
                            case 5:
                                UMengEventManager.getIntance().recordUMengClickEvent("my_mchnt_info");
                                WebUtils.toMchntInfo(getActivity());
                                break;
                            case 11:
                                WebUtils.toSettleInfo(getActivity());
                                break;
                            case 10: //在线客服
                                UMengEventManager.getIntance().recordUMengClickEvent("my_online_customer");
                                WebUtils.toOnLineCustomer(getActivity(), LMAppConfig.onlineServiceNew);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        };
        contentRv.setAdapter(centerAdapter);


        // Only a boss account may change the logo; other roles get a toast and no picker.
        userIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginCtrl.getInstance().getUserModel().isRoleBoss()) {
                    UMengEventManager.getIntance().recordUMengClickEvent("my_logo");
                    handleUserLogo();
                } else {
                    toast("仅老板账号可修改头像");
                }
            }
        });
        // Long press arms logo deletion for a boss account whose loaded attributes have a
        // non-empty mchLogo. It returns true on every path, which consumes the long press so no
        // click follows.
        userIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!LoginCtrl.getInstance().getUserModel().isRoleBoss()) {
                    return true;
                }
                if (getMchAttInfRes == null) {
                    return true;
                }
                if (getMchAttInfRes != null) {
                    if (TextUtils.isEmpty(getMchAttInfRes.mchLogo)) {
                        return true;
                    }
                }

                // 10 s total with 1 s ticks. The ticks do nothing; only onFinish matters, hiding
                // the delete icon again if it was not tapped.
                CountDownTimer countDownTimer = new CountDownTimer(10 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        deleteTvIv.setVisibility(View.GONE);
                    }
                };
                countDownTimer.start();
                deleteTvIv.setVisibility(View.VISIBLE);

                return true;
            }
        });

        // Deletes the server logo. On success it hides the icon and, after 500 ms, refetches
        // merchant attributes so handleShowLogo shows the current logo or the default image. On
        // failure it toasts the server message.
        deleteTvIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataManager.getInstance().deleteLogo(new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            toast("删除头像成功");
                            deleteTvIv.setVisibility(View.GONE);
                            userIv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //修改后请求接口获取 URL
                                    DataManager.getInstance().getMchAttInf(LoginCtrl.getInstance().getUserModel().getMchntCd(), new OnDataListener<GetMchAttInfRes>() {

                                        @Override
                                        public void callBack(HttpStatus<GetMchAttInfRes> httpStatus) {
                                            if (httpStatus.success) {
                                                if (httpStatus.obj != null) {
                                                    // Clearing the account-change flag lets later
                                                    // getMchAttInf calls reuse this cached response.
                                                    LoginCtrl.getInstance().setIsChangeAccount(false);
                                                    getMchAttInfRes = httpStatus.obj;
                                                    handleShowLogo(getMchAttInfRes);
                                                }
                                            }
                                        }
                                    });
                                }
                            }, 500);
                        } else {
                            toast(httpStatus.msg);
                        }
                    }
                });
            }
        });


        // Opens online customer service, although initView keeps this entry hidden.
        onLineCustomerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengEventManager.getIntance().recordUMengClickEvent("my_online_customer");
                WebUtils.toOnLineCustomer(getActivity(), LMAppConfig.onlineServiceNew);
            }
        });

        // The wallet entry's action follows hasWallet from the last wallet callback.
        walletLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("01".equals(hasWallet)) {
                    DialogUtils.showWalletTipsDialog(getActivity(), "", new WalletTipsDialog.OnNextComfirmListener() {
                        @Override
                        public void onNextNotify() {
                            WebUtils.toWallet(getActivity(), walletUrl);
                        }
                    });
                } else if ("02".equals(hasWallet)) {
                    WebUtils.toWallet(getActivity(), walletUrl);
                }
            }
        });


        awardLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUtils.toAwardDetail(getActivity());
            }
        });

        // The header name field shows the login id from the user model.
        mchntNameTv.setText(LoginCtrl.getInstance().getUserModel().getLoginId());


        // Pull-to-refresh reloads the menu tree with no listener, so the rows are not rebuilt here
        // but on the next initView, then reruns all refreshData requests.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //初始化首页菜单
                DataManager.getInstance().getUserTree(getContext(), null);
                refreshData();
            }
        });
        // Only pull-down refresh is enabled; the page has no paging, so load-more is turned off.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);

        refreshData();

        // Toggles the balance. Text containing "*" is masked, so the full currentAmt is shown;
        // text equal to currentAmt is masked again. For example, "1,234.00" becomes eight
        // asterisks, one per character. Empty text means no balance has loaded yet, so the tap is
        // ignored.
        allMoneyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tempCurrentAmt = allMoneyTv.getText().toString();
                if (TextUtils.isEmpty(tempCurrentAmt)) return;
                if (tempCurrentAmt.contains("*")) {
                    allMoneyTv.setText(currentAmt);
                } else if (tempCurrentAmt.equals(currentAmt)) {
                    allMoneyTv.setText(getSecretAmt(currentAmt));
                }
            }
        });
    }


    /**
     * True means the next getMchAttInf must call the network. It becomes false only after the logo
     * file loads successfully, and true again after an upload, a failed download or onDestroy.
     */
    private boolean isNeedGetLogo = true;

    /**
     * 修改用户头像
     */
    private void handleUserLogo() {
        XLog.d(TAG + "handleUserLogo()");
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        PicSelectorUtil.showPicSelectorWindow(getActivity(), userIv, new OptionModel(), picUploadListener, new OnPermissListener() {
            @Override
            public void onRequestPermission(String[] permissions) {
                // Only the first requested permission picks the dialog: camera, or either storage
                // permission. Any other permission shows nothing.
                if (Manifest.permission.CAMERA.equals(permissions[0])) {
                    com.talvatia.pay.busiorder.dialog.DialogUtils.showPermissionDialog(getActivity(), "App需要您的同意，才能访问您的相机进行拍摄上传头像、相关资料图片", new PermissionDialog.OnOkComfirmListener() {
                        @Override
                        public void onOk() {
                            // If the system would not show a rationale for some permission, the
                            // user gets a toast and the request is repeated with code 102 on API
                            // 23 and above, or the app details settings open on older versions.
                            if (!shouldShowRequestPermissionRationale(permissions)) {
                                toast("请允许相机权限,或者在应用设置中自己打开相机权限");
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    getActivity().requestPermissions(permissions, 102);
                                } else {
                                    PermissionChecker.launchAppDetailsSettings(getContext());
                                }
                            } else {
                                PictureSelectorManager.getIntance().doCamera(getActivity(), new OptionModel(), picUploadListener, false);
                            }
                        }
                    });
                } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[0]) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                    com.talvatia.pay.busiorder.dialog.DialogUtils.showPermissionDialog(getActivity(), "App需要您的同意，才能使用您的相册上传用户头像或相关资料图片以提供更好体验", new PermissionDialog.OnOkComfirmListener() {
                        @Override
                        public void onOk() {
                            if (!shouldShowRequestPermissionRationale(permissions)) {
                                toast("请允许存储权限,或者在应用设置中自己打开存储权限");
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    getActivity().requestPermissions(permissions, 102);
                                } else {
                                    PermissionChecker.launchAppDetailsSettings(getContext());
                                }
                            } else {
                                PictureSelectorManager.getIntance().doGallery(getActivity(), new OptionModel(), picUploadListener, false);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns false at the first permission for which the system gives no rationale, and true when
     * all return true, when the array is empty, or below API 23. For [CAMERA] that was never
     * requested, the call returns false.
     */
    private boolean shouldShowRequestPermissionRationale(String[] permission) {
        boolean isRequest = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String s : permission) {
                isRequest = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), s);
                if (!isRequest) {
                    return isRequest;
                } else {
                    continue;
                }
            }
            return isRequest;
        } else {
            return isRequest;
        }
    }

    /**
     * Builds the award sentence with the count in color_red and the fixed text around it in
     * home_black. For count 3, "您有" covers indices 0 to 2 and "3" covers 2 to 3, and the trailing
     * text starts at index 3. Any exception clears the text.
     */
    private void handleAwardView(int count) {
        String countStr = count + "";
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder("您有");
            String tempStr = "您有";
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.home_black)), 0, tempStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.append(countStr);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_red)), tempStr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.append("笔奖励待领取！");
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.home_black)), tempStr.length() + countStr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            awardCountTx.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
            awardCountTx.setText("");
        }
    }


    /**
     * Issues five asynchronous requests with no ordering between them. Each callback updates only
     * its own views or fields, and only successful callbacks stop the refresh spinner.
     */
    private synchronized void refreshData() {
        DataManager.getInstance().getAcntAmt(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    // The balance string is read from the "data" field. An empty value keeps the
                    // previous currentAmt. A new value is formatted by formatMoneyByThree and
                    // always shown masked first.
                    JSONObject mJsonObject = httpStatus.rspJSONObject;
                    if (mJsonObject != null && mJsonObject.has("data")) {
                        String tempCurrentAmt = mJsonObject.optString("data");
                        if (!TextUtils.isEmpty(tempCurrentAmt)) {
                            currentAmt = StringHelp.formatMoneyByThree(tempCurrentAmt, false);
                            allMoneyTv.setText(getSecretAmt(currentAmt));
                        }
                    }
                }
            }
        });

        DataManager.getInstance().getAwardCount(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    try {
                        JSONObject mJsonObject = httpStatus.rspJSONObject;
                        if (mJsonObject != null && mJsonObject.has("data")) {
                            // optInt yields 0 when "data" is not numeric, which falls into the
                            // hidden-row path below.
                            int count = mJsonObject.optInt("data");
                            // The award row and the bottom tab badge appear only for a boss
                            // account with a count above zero. Every other successful response,
                            // including missing data or a parse error, falls through, hides the
                            // row and clears the badge.
                            if (count > 0 && LoginCtrl.getInstance().getUserModel().isRoleBoss()) {
                                awardLl.setVisibility(View.VISIBLE);
                                handleAwardView(count);
                                ((Main2020Activity) getActivity()).setBottomTipsCount(count);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (getActivity() instanceof Main2020Activity) {
                        ((Main2020Activity) getActivity()).setBottomTipsCount(0);
                    }
                    awardLl.setVisibility(View.GONE);
                }
            }
        });


        // Only a non-empty ad list replaces the current ads. An empty list, a failure or a cast
        // error keeps the ads already shown.
        DataManager.getInstance().getMyBannerData(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    try {
                        MainDataModel.MoreMapBean moreMapBean = (MainDataModel.MoreMapBean) httpStatus.obj;
                        if (moreMapBean != null && moreMapBean.banerAdverts != null && moreMapBean.banerAdverts.size() > 0) {
                            banerAdverts.clear();

                            banerAdverts.addAll(moreMapBean.banerAdverts);
                            centerAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }


                }
            }
        });


        DataManager.getInstance().getWalletData(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {

                // State is reset before checking success, so a failed wallet request hides the
                // entry and leaves clicks doing nothing.
                walletUrl = "";
                hasWallet = "";
                walletLl.setVisibility(View.GONE);
                if (httpStatus.success) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    // The flag for the wallet QR code entry on the user model is cleared, and set
                    // again only when showQrCode is "01".
                    LoginCtrl.getInstance().getUserModel().setShowWalletEnter(false);
                    try {
                        WalletModel walletModel = (WalletModel) httpStatus.obj;
                        // Wallet state is adopted only for merchants where isHasIndustrialBank is
                        // false; for others the entry stays hidden.
                        if (walletModel != null && !LoginCtrl.getInstance().getUserModel().isHasIndustrialBank()) {
                            hasWallet = walletModel.hasWallet;
                            walletUrl = walletModel.urlPre;
                            if ("01".equals(hasWallet) || "02".equals(hasWallet)) {
                                walletLl.setVisibility(View.VISIBLE);
                            }
                        }
                        //显示钱包编码进件入口
                        if (walletModel.showQrCode.equals("01")) {
                            LoginCtrl.getInstance().getUserModel().setShowWalletEnter(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        //获取进件
        DataManager.getInstance().getBusinessInfo(new OnDataListener() {
            // When business opening info exists and the user is a boss with isHasIndustrialBank
            // false, a tap on the balance block opens the account-opening page with hasOpenD0.
            // Otherwise this code sets no listener on the block.
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    BusinessRes businessRes = (BusinessRes) httpStatus.obj;
                    if (businessRes != null && businessRes.busiOpenInf != null) {
                        if(LoginCtrl.getInstance().getUserModel().isRoleBoss()&&!LoginCtrl.getInstance().getUserModel().isHasIndustrialBank()){//老板账号且非IndustrialBank商户可以进入
                            allMoneyLl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //跳转开户页面
                                    WebUtils.toInstallAccNew(getActivity(), businessRes.busiOpenInf.hasOpenD0);
                                    UMengEventManager.getIntance().recordUMengClickEvent("my_all_money");
                                }
                            });
                        }

                    }
                }
            }
        });
    }

    /**
     * Returns one asterisk per character so the masked text keeps the length of the amount. Null
     * or empty input returns "".
     */
    private String getSecretAmt(String amtStr) {
        if (TextUtils.isEmpty(amtStr)) {
            return "";
        }
        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < amtStr.length(); i++) {
            builder.append("*");
        }
        return builder.toString();
    }

    /**
     * Each resume loads the logo after 10 ms, then reruns initView, which rebuilds the list and
     * adapter, rewires listeners and repeats every refreshData request.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMchAttInf(10L);
        this.initView();
    }

    /**
     * Reuses the cached attribute response, with no network call, only when isNeedGetLogo is
     * false, a response is cached and the account has not changed. Otherwise it posts a delayed
     * request on userIv. After an upload, for example, the flag is true, so the fetch runs after
     * 200 ms.
     */
    private void getMchAttInf(long delayMillis) {
        boolean isChangeAccount = LoginCtrl.getInstance().isChangeAccount();
        XLog.i(TAG + " getMchAttInf()-isNeedGetLogo：" + isNeedGetLogo);
        XLog.i(TAG + " getMchAttInf()-isChangeAccount：" + isChangeAccount);
        if (!isNeedGetLogo && getMchAttInfRes != null) {
            if (!isChangeAccount) {
                handleShowLogo(getMchAttInfRes);
                return;
            }
        }
        userIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                DataManager.getInstance().getMchAttInf(LoginCtrl.getInstance().getUserModel().getMchntCd(), new OnDataListener<GetMchAttInfRes>() {
                    @Override
                    public void callBack(HttpStatus<GetMchAttInfRes> httpStatus) {
                        // Only a successful response with a body replaces the cache and clears the
                        // account-change flag; a failure leaves the current logo as it is.
                        if (httpStatus.success) {
                            if (httpStatus.obj != null) {
                                LoginCtrl.getInstance().setIsChangeAccount(false);
                                getMchAttInfRes = httpStatus.obj;
                                handleShowLogo(getMchAttInfRes);
                            }
                        }
                    }
                });
            }
        }, delayMillis);
    }

    /**
     * A non-empty mchLogo is fetched through the file cache under DownloadKey.mchlogo. A local
     * file is loaded circle-cropped and sets isNeedGetLogo false. A failed fetch shows the default
     * image and keeps the flag true so the next call retries. A null response or empty logo shows
     * the default image directly.
     */
    private void handleShowLogo(GetMchAttInfRes mGetMchAttInfRes) {
        //根据图片地址类型显示头像
        if (mGetMchAttInfRes != null && !TextUtils.isEmpty(mGetMchAttInfRes.mchLogo)) {

            FileCacheManager.getIntance().getNotifyFile(mGetMchAttInfRes.mchLogo, DownloadKey.mchlogo, new FileCacheManager.FileCacheCallback() {
                @Override
                public void onFileResult(boolean success, String currentPath, String fileName) {
                    isNeedGetLogo = !success;
                    if (success) {
                        GlideHelp.requestManager()
                                .load(new File(currentPath)).placeholder(R.mipmap.pic_my_default)
                                .error(R.mipmap.pic_my_default)
                                .circleCrop()
                                .dontAnimate()
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(userIv)
                        ;
                    } else {

                        GlideHelp.requestManager()
                                .load(R.mipmap.pic_my_default)
                                .circleCrop()
                                .dontAnimate()
                                .into(userIv)
                        ;
                    }
                }
            });

        } else {
            GlideHelp.requestManager()
                    .load(R.mipmap.pic_my_default)
                    .circleCrop()
                    .dontAnimate()
                    .into(userIv)
            ;
        }
    }

    /**
     * Resetting the flag means the next getMchAttInf on this instance goes to the network instead
     * of trusting the cached response.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isNeedGetLogo = true;
    }


}
