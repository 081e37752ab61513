/*
 * Builds the account page: the user's name, role, merchant details and avatar, a virtual-account
 * total that can be masked, an ad banner, and three menu groups built from a stored user tree.
 * refreshData starts four independent requests (amount, banner, center info, menu). Each success
 * callback calls finishRefresh, so the pull-to-refresh spinner stops on whichever success comes
 * back first. getMchAttInfRes holds the latest center info and is shared by the avatar long-press
 * check, the avatar render and the header text. Avatar upload and avatar delete re-fetch center
 * info after a short delay. An event-bus message triggers a delayed full refresh; the bus is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.melvirex.aliyun.talvatia.mobilepush.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.adapter.QuickAdapter;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.dialog.PermissionDialog;
import com.talvatia.pay.busiorder.fragment.BaseFragment;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.pictureselector.OptionModel;
import com.talvatia.pay.busiorder.pictureselector.PicUploadListener;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.busiorder.util.StringHelp;
import com.talvatia.pay.busiorder.views.GridViewForScrollView;
import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.talvatia.pay.http.HttpStatus;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ChangeAccountActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MainNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.MyMenuAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.TreeNewAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.TreeBean;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.listener.OnPermissListener;
import com.melvirex.aliyun.talvatia.mobilepush.manager.PictureSelectorManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UMengEventManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainDataModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.MyCenterRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryAdvertRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.VirAmtRes;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment whose views are bound in initView. Every network result is written back to the views
 * from the request callbacks.
 */
public class MyNewFragment extends BaseFragment {

    private SmartRefreshLayout smartRefreshLayout;
    //banner
    private Banner myBanner;
    private RelativeLayout allMoneyLl;
    private ImageView userIv;
    private ImageView deleteTvIv;
    private TextView userNmTv;
    private TextView loginIdTv;
    private TextView roleTagTv;
    private TextView mchntJcTv;
    private TextView logoutTv;


    private TextView txTv;
    private ImageView seeIv;
    private TextView allMoneyTv;
    private TextView awardCountTx;

    /**
     * Last non-empty total returned by the server. It is kept so the eye toggle can switch between
     * the real value and the mask without another request.
     */
    private String currentAmt = "";
    private String hasWallet = "", walletUrl = "";

    /**
     * Mirrors the stored MONEY_SEE_FLAG preference: true shows currentAmt, false shows the mask
     * from getSecretAmt.
     */
    private boolean isSeeMoney = false;
    private TextView changeAccoutTv;
    private ImageView changeAccoutIv;


    private GridViewForScrollView oneGv;
    private ListViewForScrollView twoLv;
    private LinearLayout threeLl;
    private ListViewForScrollView threeLv;

    private TreeNewAdapter treeNewAdapter;
    private MyMenuAdapter twoAdapter;
    private MyMenuAdapter threeAdapter;


    private QuickAdapter centerAdapter;
    /**
     * Reused list that backs the banner. It is cleared and refilled only when the server returns a
     * non-empty list, so an empty or missing list leaves the previous ads in place.
     */
    private List<QueryAdvertRes.AdBean> banerAdverts = new ArrayList<>();
    /**
     * Latest center-info response, or null until the first successful fetch. The avatar long-press
     * reads it to decide whether there is an avatar to delete.
     */
    private MyCenterRes getMchAttInfRes;

    /**
     * Shared by the gallery and camera paths of the picture selector. On a successful upload it
     * re-fetches center info after 200 ms so the new avatar is shown; cancel does nothing.
     */
    private PicUploadListener picUploadListener = new PicUploadListener() {
        @Override
        public void onResult(boolean b, String s) {
            if (b) {
                isNeedGetLogo = true;
                getMchAttInf(200);
            }
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events reach onEventMainThread for the whole
        // fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_my_new;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        oneGv = findViewById(R.id.oneGv);
        twoLv = findViewById(R.id.twoLv);

        myBanner = findViewById(R.id.myBanner);
        threeLv = findViewById(R.id.threeLv);
        userNmTv = findViewById(R.id.userNmTv);
        roleTagTv = findViewById(R.id.roleTagTv);
        loginIdTv = findViewById(R.id.loginIdTv);
        threeLl = findViewById(R.id.threeLl);
        mchntJcTv = findViewById(R.id.mchntJcTv);

        allMoneyLl = findViewById(R.id.allMoneyLl);

        userIv = findViewById(R.id.userIv);
        deleteTvIv = findViewById(R.id.deleteTvIv);
        logoutTv = findViewById(R.id.logoutTv);

        txTv = findViewById(R.id.txTv);

        seeIv = findViewById(R.id.seeIv);
        changeAccoutTv = findViewById(R.id.changeAccoutTv);
        changeAccoutIv = findViewById(R.id.changeAccoutIv);
        allMoneyTv = findViewById(R.id.allMoneyTv);
        awardCountTx = findViewById(R.id.awardCountTx);

        // Restores only the eye icon here; the amount text itself is written later by getVirView
        // once the total arrives.
        isSeeMoney = SharedPreferencesUtil.get("MONEY_SEE_FLAG", false);
        if (isSeeMoney) {
            seeIv.setImageResource(R.mipmap.pic_eye);
        } else {
            seeIv.setImageResource(R.mipmap.pic_eye_slash);
        }

        // Account switching is offered only when the user did not log in with a password; both the
        // icon and the text are hidden together.
        boolean isPwdLogin = LoginCtrl.getInstance().isPwdLogin();
        changeAccoutIv.setVisibility(isPwdLogin ? View.GONE : View.VISIBLE);
        changeAccoutTv.setVisibility(isPwdLogin ? View.GONE : View.VISIBLE);

        userIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the boss role may change the avatar; other roles just get a toast.
                if (LoginCtrl.getInstance().getUserModel().isRoleBoss()) {
                    UMengEventManager.getIntance().recordUMengClickEvent("my_logo");
                    handleUserLogo();
                } else {
                    toast("仅老板账号可修改头像");
                }
            }
        });
        logoutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XLog.d("请求登出开始");
                // A second tap within the debounce window is dropped before any logout work
                // starts.
                if (ClickUtils.isFastDoubleClick()) {
                    XLog.d("请求登出请勿一秒内重复操作");
                    return;
                }
                UMengEventManager.getIntance().recordUMengClickEvent("my_set_logout");
                //退出登录
                logoutNew();
            }
        });

        // Returning true consumes the long-press in every branch, so the normal click that opens
        // the picture selector does not also fire.
        userIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean isRoleBoss = LoginCtrl.getInstance().getUserModel().isRoleBoss();
                if (!isRoleBoss) {
                    return true;
                }
                // With no center info loaded yet, or an empty avatar string, there is nothing to
                // delete, so the delete icon stays hidden.
                if (getMchAttInfRes == null) {
                    return true;
                }
                if (getMchAttInfRes != null &&
                        TextUtils.isEmpty(getMchAttInfRes.avatarBase64)) {
                    return true;
                }

                // The delete icon stays visible for 10 * 1000 = 10000 ms; ticks every 1000 ms are
                // ignored, and only onFinish hides it.
                new CountDownTimer(10 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        deleteTvIv.setVisibility(View.GONE);
                    }
                }.start();
                deleteTvIv.setVisibility(View.VISIBLE);

                return true;
            }
        });


        deleteTvIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除头像
                DataManager.getInstance().deleteLogo(new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus data) {
                        // On success, hides the icon and re-fetches center info after 500 ms, so
                        // handleShowLogo falls back to the default head image once the avatar is
                        // empty.
                        if (data.success) {
                            toast("删除头像成功");
                            deleteTvIv.setVisibility(View.GONE);
                            getMchAttInf(500);
                        } else {
                            toast(data.msg);
                        }
                    }
                });
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // Pull-down refresh only, with no load-more. The initial refreshData call runs as soon as
        // the views are bound.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        refreshData();

        seeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggled flag is persisted right away, so later initView and getVirView calls
                // read the same choice.
                isSeeMoney = !isSeeMoney;
                SharedPreferencesUtil.put("MONEY_SEE_FLAG", isSeeMoney);

                if (isSeeMoney) {
                    seeIv.setImageResource(R.mipmap.pic_eye);
                    allMoneyTv.setText(currentAmt);
                } else {
                    seeIv.setImageResource(R.mipmap.pic_eye_slash);
                    allMoneyTv.setText(getSecretAmt(currentAmt));
                }
            }
        });
        changeAccoutIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                changeAccount();
            }
        });

        changeAccoutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                changeAccount();
            }
        });
        findViewById(R.id.zjcTipsIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Info dialog with an empty title explaining that the total is the amount in the
                // virtual account that can actually be settled.
                DialogUtils.showMenuTipsDialog(getActivity(), "", "总资产为您的虚拟账户实际可结算的金额，根据结算方式不同实际到账的金额也不同");
            }
        });

        //one
        treeNewAdapter = new TreeNewAdapter(getActivity());
        oneGv.setAdapter(treeNewAdapter);
        //two
        twoAdapter = new MyMenuAdapter(getActivity());
        twoLv.setAdapter(twoAdapter);

        //three
        threeAdapter = new MyMenuAdapter(getActivity());
        threeLv.setAdapter(threeAdapter);
        // Fills all three menus from the stored tree at once. The menu request in refreshData
        // calls this again after it succeeds.
        initMenuTree();

    }

    /**
     * The logout request gets the stored login user and device id, and its result is ignored. A
     * progress dialog is shown, and after a delay the session is cleared locally. The cast needs
     * the host activity to be MainNewActivity.
     */
    public void logoutNew() {
        String mobile = PreferencesUtils.getLoginUser(getActivity());
        String deviceId = AppUtils.getDeviceId();
        DataManager.getInstance().logoutNew(mobile, deviceId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus data) {
            }
        });
        ((MainNewActivity) getActivity()).showProgressDialog(getString(R.string.exiting));
        // Runs after 1000 + 500 = 1500 ms. Any exception inside is caught and printed, so steps
        // after the failing one are skipped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ((MainNewActivity) getActivity()).hideProgressDialog();
                    //退出登录 , 清空token  , 跳转到 登录界面
                    PreferencesUtils.saveToken(MainApplication.getInstance(), "", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    XLog.d("请求登出操作结束");
                    getActivity().finish();
                    // After this fragment's activity finishes, every activity tracked by
                    // ActivityManager is cleared, so back navigation cannot return to the
                    // logged-in screens.
                    ActivityManager.getInstance().clearAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000 + 500);
    }

    //切换账号
    private void changeAccount() {
        // Records an analytics click event before opening the account-switch screen.
        UMengEventManager.getIntance().recordUMengClickEvent("my_set_change_account");
        getActivity().startActivity(new Intent(getActivity(), ChangeAccountActivity.class));
    }

    @Override
    public void onEventMainThread(BaseMessage event) {
        super.onEventMainThread(event);
        // 119: refresh home fragment
        if (event.what == MessageType.REFRESH_HOME_FRAGMENT) {
            XLog.d("change REFRESH_HOME_FRAGMENT");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData();
                }
            }, 1000 + 500);

        }
    }

    /**
     * Splits the stored tree by positionNum. Value 1 goes to the grid and 2 to the first list; for
     * 3, its childrenList is flattened into the third list, and other values are dropped. Example:
     * [A(1), B(2), C(3) with children x and y] gives grid [A], list [B] and list [x, y], with
     * logout hidden and the third section shown.
     */
    private void initMenuTree() {
        List<TreeBean> treeBeanList = PreferencesUtils.getMyNewUserTree(getContext());
        List<TreeBean> oneList = new ArrayList<>();
        List<TreeBean> twoList = new ArrayList<>();
        List<TreeBean> threeList = new ArrayList<>();
        // Logout is visible by default and hidden as soon as any position-2 item exists. A null or
        // empty tree therefore leaves logout visible and all three adapters empty.
        logoutTv.setVisibility(View.VISIBLE);
        if (treeBeanList != null && treeBeanList.size() > 0) {

            for (TreeBean model : treeBeanList) {
                if (model.positionNum == 1) {
                    oneList.add(model);
                } else if (model.positionNum == 2) {
                    twoList.add(model);
                    logoutTv.setVisibility(View.GONE);
                } else if (model.positionNum == 3) {
                    if (model.childrenList != null) {
                        threeList.addAll(model.childrenList);
                    }
                }
            }
        }
        // The third section's container is shown only when the position-3 nodes contribute at
        // least one child.
        if (threeList.size() > 0) {
            threeLl.setVisibility(View.VISIBLE);
        } else {
            threeLl.setVisibility(View.GONE);
        }
        treeNewAdapter.setList(oneList);
        twoAdapter.setList(twoList);
        threeAdapter.setList(threeList);
    }

    /**
     * Opens the picture selector anchored at the avatar view. Its permission callback only runs
     * when a permission is missing, and only permission[0] decides which explanation dialog is
     * shown.
     */
    private void handleUserLogo() {
        XLog.d(TAG + "handleUserLogo()");
        //上传头像替换 -- 重新拍照上传

        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        PicSelectorUtil.showPicSelectorWindow(getActivity(), userIv, new OptionModel(), picUploadListener, new OnPermissListener() {
            @Override
            public void onRequestPermission(String[] permission) {
                //没有权限 , 就申请一下


                if ("android.permission.CAMERA".equals(permission[0])) {
                    com.talvatia.pay.busiorder.dialog.DialogUtils.showPermissionDialog(getActivity(), "App需要您的同意，才能访问您的相机进行拍摄上传头像、相关资料图片", new PermissionDialog.OnOkComfirmListener() {
                        @Override
                        public void onOk() {
                            // When the rationale helper returns true, OK goes straight to the
                            // camera. Otherwise the user is told to allow the permission, and it
                            // is requested again with request code 102 on API 23+, or the app
                            // settings page is opened below API 23.
                            if (shouldShowRequestPermissionRationale(permission)) {
                                PictureSelectorManager.getIntance().doCamera(getActivity(), new OptionModel(), picUploadListener, false);
                            } else {
                                toast("请允许相机权限,或者在应用设置中自己打开相机权限");
                                if (Build.VERSION.SDK_INT >= 23) {
                                    getActivity().requestPermissions(permission, 102);
                                } else {
                                    PermissionChecker.launchAppDetailsSettings(getContext());
                                }
                            }
                        }
                    });
                } else if ("android.permission.READ_EXTERNAL_STORAGE".equals(permission[0]) ||
                        "android.permission.WRITE_EXTERNAL_STORAGE".equals(permission[0])) {
                    com.talvatia.pay.busiorder.dialog.DialogUtils.showPermissionDialog(getActivity(), "App需要您的同意，才能使用您的相册上传用户头像或相关资料图片以提供更好体验", new PermissionDialog.OnOkComfirmListener() {
                        @Override
                        public void onOk() {
                            if (shouldShowRequestPermissionRationale(permission)) {
                                PictureSelectorManager.getIntance().doGallery(getActivity(), new OptionModel(), picUploadListener, false);
                            } else {
                                toast("请允许存储权限,或者在应用设置中自己打开存储权限");
                                if (Build.VERSION.SDK_INT >= 23) {
                                    getActivity().requestPermissions(permission, 102);
                                } else {
                                    PermissionChecker.launchAppDetailsSettings(getContext());
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Below API 23 this always returns true. On API 23+ it returns true only when the system would
     * show a rationale for every permission in the array; the first one without a rationale
     * returns false. An empty array returns true.
     */
    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        boolean showRequest = true;
        if (Build.VERSION.SDK_INT >= 23) {
            for (String s : permissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), s)) {
                    return false;
                }
            }
            return showRequest;
        }
        return showRequest;
    }

    private void getVirView() {
        // Called from refreshData and again on every onResume. A failed response leaves the amount
        // and withdraw link unchanged.
        DataManager.getInstance().getMyVirAmt(new OnDataListener<VirAmtRes>() {
            @Override
            public void callBack(final HttpStatus<VirAmtRes> data) {
                if (data.success) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    final VirAmtRes res = data.obj;
                    if (res != null) {
                        // An empty tmpZM leaves both currentAmt and the displayed text as they
                        // were. A non-empty value is shown in full or masked according to the
                        // preference, which is re-read here.
                        if (!TextUtils.isEmpty(res.tmpZM)) {
                            currentAmt = res.tmpZM;
                            isSeeMoney = SharedPreferencesUtil.get("MONEY_SEE_FLAG", false);
                            if (isSeeMoney) {
                                seeIv.setImageResource(R.mipmap.pic_eye);
                                allMoneyTv.setText(currentAmt);
                            } else {
                                seeIv.setImageResource(R.mipmap.pic_eye_slash);
                                allMoneyTv.setText(getSecretAmt(currentAmt));
                            }
                        }
                        // The withdraw link is visible only when withdrawUrl is non-empty. Its
                        // click listener is rebound on each success, so it always opens the latest
                        // URL.
                        txTv.setVisibility(TextUtils.isEmpty(res.withdrawUrl) ? View.GONE : View.VISIBLE);
                        txTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebUtils.toCustomUrl(getActivity(), "提现", res.withdrawUrl);
                                UMengEventManager.getIntance().recordUMengClickEvent("tixian_click");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 首页刷新
     */
    private synchronized void refreshData() {

        // The amount request runs for every role, but only the boss role sees its panel.
        getVirView();
        boolean isRoleBoss = LoginCtrl.getInstance().getUserModel().isRoleBoss();
        allMoneyLl.setVisibility(isRoleBoss ? View.VISIBLE : View.GONE);
        //banner
        DataManager.getInstance().getMyBannerData(new OnDataListener<MainDataModel.MoreMapBean>() {
            @Override
            public void callBack(final HttpStatus<MainDataModel.MoreMapBean> data) {
                if (data.success) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    try {
                        MainDataModel.MoreMapBean resRes = data.obj;
                        if (resRes != null) {
                            // Only a non-empty list replaces the banner contents. Any exception
                            // while building the banner is printed and the previous banner stays
                            // as it was.
                            if (resRes.banerAdverts != null && resRes.banerAdverts.size() > 0) {
                                banerAdverts.clear();
                                banerAdverts.addAll(resRes.banerAdverts);
                                if (banerAdverts != null && banerAdverts.size() > 0) {
                                    myBanner.setVisibility(View.VISIBLE);
                                    // A new adapter is set on each refresh.
                                    // addBannerLifecycleObserver ties the banner to this
                                    // fragment's lifecycle, and the indicator draws one circle per
                                    // ad.
                                    myBanner.setAdapter(new BannerImageAdapter<QueryAdvertRes.AdBean>(banerAdverts) {
                                        @Override
                                        public void onBindView(BannerImageHolder holder, final QueryAdvertRes.AdBean data, int position,
                                                               int size) {
                                            holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                            Glide.with(myBanner)
                                                    .load(data.imgPath)
                                                    .into(holder.imageView);

                                            // Tapping an ad opens its page with the ad name as
                                            // title and then logs the click with the ad's rowId.
                                            holder.imageView.setOnClickListener(v -> {
                                                WebUtils.toHomeBannerInfo(getActivity(), data.advertUrl, data.advertName);
                                                DataManager.getInstance().addLog(data.rowId, true, null);
                                            });

                                        }
                                    }).addBannerLifecycleObserver(MyNewFragment.this).setIndicator(new CircleIndicator(getActivity()));
                                } else {
                                    myBanner.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //我的数据-变化的项目
        DataManager.getInstance().getMyCenterInfo(new OnDataListener<MyCenterRes>() {
            @Override
            public void callBack(HttpStatus<MyCenterRes> data) {
                if (data.success) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    MyCenterRes resRes = data.obj;
                    if (resRes != null) {
                        // Stored before rendering so the avatar long-press check sees the same
                        // response that is on screen.
                        getMchAttInfRes = resRes;
                        handleShowLogo(getMchAttInfRes);
                        initTopUserInfo(resRes);
                    }
                }
            }
        });

        DataManager.getInstance().getMyCenterMenu(getActivity(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus data) {
                if (data.success) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    //图标的显示
                    initMenuTree();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getVirView();
    }

    private boolean isNeedGetLogo = true;

    /**
     * Posts the fetch to userIv's message queue after delay ms. Callers use 200 ms after an upload
     * and 500 ms after a delete. On success it resets the change-account flag in LoginCtrl, then
     * stores and renders the response like refreshData does.
     */
    private void getMchAttInf(long delay) {
        userIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                DataManager.getInstance().getMyCenterInfo(new OnDataListener<MyCenterRes>() {
                    @Override
                    public void callBack(HttpStatus<MyCenterRes> data) {
                        if (data.success && data.obj != null) {
                            LoginCtrl.getInstance().setIsChangeAccount(false);
                            //刷新当前数据-logo
                            getMchAttInfRes = data.obj;
                            handleShowLogo(getMchAttInfRes);
                            if (getMchAttInfRes != null) {
                                initTopUserInfo(getMchAttInfRes);
                            }
                        }
                    }
                });
            }
        }, delay);
    }

    private void initTopUserInfo(MyCenterRes resRes) {
        // The name falls back to mchntNm only when userNm is empty. String concatenation turns a
        // null field into the text "null", and the same applies to roleTag on the next line.
        userNmTv.setText(!TextUtils.isEmpty(resRes.userNm) ? resRes.userNm : "" + resRes.mchntNm);
        roleTagTv.setText(resRes.roleTag + "");
        // The login id and the phone number formatted by StringHelp are joined with one space.
        loginIdTv.setText(resRes.loginId + " " + StringHelp.getFormatPhone(resRes.mobile));
        boolean isRoleBoss = LoginCtrl.getInstance().getUserModel().isRoleBoss();

        // Example: mchntJc "Shop" and mchntCd "123" show "Shop.123" for the boss role and just
        // "Shop" for other roles.
        mchntJcTv.setText(
                resRes.mchntJc + "" + (isRoleBoss ? "." + resRes.mchntCd : ""));
    }

    private void handleShowLogo(MyCenterRes resRes) {
        Integer errorLogo = R.mipmap.pic_defaut_icon_head;
        if (resRes != null && !TextUtils.isEmpty(resRes.avatarBase64)) {
            String avatar = resRes.avatarBase64;
            // A comma means the string carries a prefix such as "data:image/png;base64,"; only the
            // part after the first comma (index 1 of the split) is kept for decoding.
            if (avatar.contains(",")) {
                try {
                    avatar = avatar.split(",")[1];//1代表第二个
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            byte[] avatarByte = Base64.decode(avatar, Base64.DEFAULT);
            if (avatarByte != null) {
                // The decoded bytes are drawn circle-cropped, with caching enabled in memory and
                // on disk. The default head image serves as both the placeholder and the error
                // image.
                GlideHelp.requestManager().load(avatarByte)
                        .placeholder(R.mipmap.pic_defaut_icon_head)//占位图
                        .error(R.mipmap.pic_defaut_icon_head)//如果异常就展示占位图error
                        .circleCrop()//圆形
                        .dontAnimate()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(userIv);
            } else {
                GlideHelp.requestManager().load(errorLogo).circleCrop().dontAnimate()
                        .into(userIv);
            }

        } else {
            // A null response or an empty avatar string shows the default head image, also
            // circle-cropped.
            GlideHelp.requestManager().load(errorLogo).circleCrop().dontAnimate()
                    .into(userIv);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isNeedGetLogo = true;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns a fixed six-asterisk mask whatever the amount, so the masked text is the same length
     * for any value.
     */
    private String getSecretAmt(String money) {
        return "******";
    }


}
