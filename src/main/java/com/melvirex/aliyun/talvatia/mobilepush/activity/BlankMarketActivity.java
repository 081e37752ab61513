/*
 * Builds and submits a group-buy marketing activity: cover, poster and list images, title, intro,
 * start and end time, terminal serial number, group counts, prices, validity in days, four on/off
 * switches and an optional purchase limit. If a SubmitCourseBean arrives under "_model", initView
 * fills the form from it and submitData later copies its rowId into the saved bean. Otherwise an
 * activity code is fetched through getHuoCd. The code in huoldCd is sent with every image upload
 * and must be present before submitData will save. Cover and poster come back as paths from
 * PicSelectorUtil, while list images go through PictureSelector and a Handler loop that uploads
 * one at a time and records each returned URL in uploadStr by picker position. Goods can come from
 * a GoodsListActivity result or an EventBus RETURN_GOODS_DATA message, and both write selectGoods.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.pictureselector.GlideEngine;
import com.talvatia.pay.busiorder.pictureselector.MyResultCallback;
import com.talvatia.pay.busiorder.pictureselector.OptionModel;
import com.talvatia.pay.busiorder.pictureselector.PicUploadListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.DateFormatCacher;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.talvatia.pay.busiorder.util.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GetUploadFileRes;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GoodsBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SubmitCourseBean;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.listener.OnPositionSelectListener;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.GetHlCdRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.MarketTerminalRes;
import com.melvirex.aliyun.talvatia.mobilepush.msgdata.GoodsMessage;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EmojiFilter;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EventBusHelp;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FileUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PicSelectorUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.TimeUtils;
import com.talvatia.pay.busiorder.model.ImageBean;
import com.talvatia.pay.busiorder.model.ImagePickBean;
import com.melvirex.aliyun.talvatia.mobilepush.views.imageload.ImagePickListener;
import com.melvirex.aliyun.talvatia.mobilepush.views.imageload.ImagePickView;
import com.melvirex.aliyun.talvatia.mobilepush.views.imageload.Loader;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.GetSelectListRes;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Helpers called without a qualifier, such as setActionBarTitle, addBackButton, hideActionBar,
 * toast and appRequestPermissions, come from ActionBarActivity or its ancestors.
 */
public class BlankMarketActivity extends ActionBarActivity {

    private LinearLayout inputLimitNumLl;
    private EditText inputLimitNumEt;
    private TextView jjCountTv,picTipsTv, btCountTv;
    /**
     * The mn, ct, singBuy and tdis images mirror the four boolean switches below as open or close
     * icons. xzIv and noXzIv act as a two-way radio pair for the purchase limit.
     */
    private ImageView tdisIv,mnIv/*模拟*/, ctIv/*拼团*/, xzIv/*限制*/,noXzIv/*不限制*/,
            singBuyIv/*单独购买*/;
    private EditText inputPtjgEt, inputTzjEt;
    private EditText inputBtEt;
    private EditText inputPtsEt;
    private EditText inputPtrEt;
    private EditText inputjjEt;
    private ImageView addPicIv;
    private ImageView addHaibIv;
    private ImageView haiBShowIv;
    private ImageView deleteHbIv;
    private ImageView showNextIv;
    private RelativeLayout inputStartTRl;
    private LinearLayout inputPtsxLl;
    private RelativeLayout haibShowRl;
    private TextView inputPtsxTv;
    private RelativeLayout inputEndTRl;
    private RelativeLayout inputSerialRl;
    private TextView inputSerialEt;
    private TextView inputStartTEt,inputEndTEt;
    private LinearLayout inputPtspLl;
    private TextView inputPtspEt;

    /**
     * Goods picked for the group buy. It stays null until chosen or rebuilt from queryBean, and
     * submitData refuses to save while it is null.
     */
    private GoodsBean.GataBean selectGoods;
    /**
     * Bean passed in by toThree, or null for a new activity. Its rowId decides whether a save
     * updates an existing record or creates one.
     */
    private SubmitCourseBean queryBean;
    /**
     * Request code that onActivityResult matches to accept the goods chosen in GoodsListActivity.
     */
    private static final int REQUEST_SELECT_GOODS = 52;
    /**
     * EasyPermissions must report all three as granted before any image picker opens. Otherwise
     * the click asks for them and does nothing else.
     */
    private String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    /**
     * Grid of list images. Its data list is copied into list before uploads so that upload results
     * can be matched to grid positions.
     */
    private ImagePickView picker_view;
    /**
     * Snapshot of picker_view.getDataList(), refreshed in uploadImg. The upload callback marks
     * entries here and pushes the list back into the grid.
     */
    private List<ImageBean> list;
    /**
     * Images added by the latest pick (or the single pre-filled list image). Its size is used to
     * find where the new batch starts inside list.
     */
    private List<ImageBean> tempList = new ArrayList<>();
    /**
     * Paths of picked images that point at the user's original files; these are never deleted.
     */
    private final Set<String> originalPaths = new ArraySet<>();
    /**
     * Caps how many queued images the handler will process in one batch, and sizes the maps below.
     */
    protected int MAX_PIC_COUNT = 6;// 图片最大数量
    /**
     * Queue for the current upload batch. The handler reads it by index through toArray, using
     * cutImgCount as the index.
     */
    public Set<ImageBean> imgUris = new ArraySet<>(MAX_PIC_COUNT);
    /**
     * Cleared at the start of each batch. The handler skips any path already present as a key
     * here.
     */
    public Map<String, File> uploadUrls = new HashMap<>(MAX_PIC_COUNT);
    /**
     * Picker position, written as a decimal string, mapped to the uploaded URL. For example, {"0":
     * urlA, "1": urlB}. submitData sends only the first value it iterates, and deletes in the grid
     * renumber the keys.
     */
    public Map<String, String> uploadStr = new HashMap<>(MAX_PIC_COUNT);
    //压缩消息
    private final int HANDLER_MSG = 29;
    // 图片处理完成开始更新UI
    private final int UPDATE_MSG = 30;
    //已处理 图片个数
    protected int cutImgCount = 0;

    /**
     * Activity code, taken from queryBean or fetched by getHuoCd. It is passed to every upload
     * call and to setMarketActivityState.
     */
    private String huoldCd = "";
    /**
     * Path returned by the cover upload. It is sent as activityImageUrlDesc, and an empty value
     * blocks submission.
     */
    private String fengPicUrl = "";//封面图

    /**
     * showNextIv steps through this list. getUrlIndex returns -1 when currentHbUrl is not in it,
     * and the button then does nothing.
     */
    private List<String> hbPicUrl = new ArrayList<>();
    /**
     * Poster currently shown and sent as activityBackgroundUrlDesc. An empty value means no
     * poster, so the poster frame is hidden and submission is blocked.
     */
    private String currentHbUrl = "";

    /**
     * Last successfully parsed numeric forms of startTime and endTime. A failed parse leaves the
     * previous value in place; 0 means none parsed yet.
     */
    private long startTimeLong = 0, endTimeLong = 0;
    /**
     * Both hold the TimeUtils.getTime text with every '-' removed. getSDF8 parses that form back
     * when pre-filling, and the Long getters turn it into comparable numbers.
     */
    private String startTime = "", endTime = "";//活动开始结束时间
    /**
     * Number of days as text, "1" to "30", taken from the validity dialog or from queryBean.
     */
    private String limitTime = "";//拼团时效
    /**
     * isNext is the current walking direction through hbPicUrl. The other five flags are submitted
     * as "1" or "0".
     */
    private boolean isNext = true, isMnOpen = false, isSingBuyOpen = false,
            isCtOpen = false, isTDisOpen = false, isLimitGOpen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_market);
        // Registered here and unregistered in onDestroy, so goods messages posted while the screen
        // is alive reach onEventMainThread.
        EventBusHelp.register(this);
        initBar();
        initView();
        // setListener must run after initView, because it attaches listeners to views that
        // initView looks up. Called earlier, those fields would still be null.
        setListener();
    }

    //EventBus 注册的 订阅者接收消息的方法。标注的注解之中， threadMode 的含义是接收消息的线程。
// 有这四个个取值： POSTING、 MAIN 、 BACKGROUND 、 ASYNC
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {

        // Only RETURN_GOODS_DATA is handled and every other message type falls through. The cast
        // assumes that type is always posted as a GoodsMessage.
        switch (message.what) {
            case MessageType.RETURN_GOODS_DATA:
                GoodsMessage goodsMessage = (GoodsMessage) message;
                if (goodsMessage != null && goodsMessage.data != null) {
                    GoodsBean.GataBean data = goodsMessage.data;
                    if (data != null) {
                        // Same effect as a goods result in onActivityResult: the chosen goods
                        // replace selectGoods and the name is shown.
                        selectGoods = data;
                        inputPtspEt.setText("" + data.courseName);
                    }
                }
                break;
        }
    }

    private void setListener() {

        findViewById(R.id.saveTextV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Debounce, so a quick second tap cannot send a second save request.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                submitData();
            }
        });

        // Cover image picker. The permission check comes before the debounce, so a click without
        // permission always leads to the permission request.
        addPicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 判断动态权限
                if (!checkPermission()) {
                    requestPer();
                    return;
                }

                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                // The picker window uploads under huoldCd and reports back through
                // PicUploadListener. Only a success with a non-empty path replaces the cover;
                // cancel or failure keeps the previous cover.
                PicSelectorUtil.showHdPicSelectorWindow(BlankMarketActivity.this, huoldCd, "", false, addPicIv, new OptionModel(), new PicUploadListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onResult(boolean success, String path) {
                        if (success && !TextUtils.isEmpty(path)) {
                            fengPicUrl = path;
                            GlideHelp.requestManager().load(fengPicUrl)
                                    .placeholder(R.mipmap.pic_add_pic)
                                    .error(R.mipmap.pic_add_pic)
                                    .dontAnimate()
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(addPicIv);
                            // The tip is shown once any cover is set, either here or when
                            // pre-filling.
                            picTipsTv.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

        // Poster picker. A new result replaces currentHbUrl and reveals the poster frame, but it
        // is not added to hbPicUrl.
        addHaibIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 判断动态权限
                if (!checkPermission()) {
                    requestPer();
                    return;
                }

                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                PicSelectorUtil.showHdPicSelectorWindow(BlankMarketActivity.this, huoldCd, "", false, addHaibIv, new OptionModel(), new PicUploadListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onResult(boolean success, String path) {
                        if (success && !TextUtils.isEmpty(path)) {
                            currentHbUrl = path;
                            GlideHelp.requestManager()
                                    .load(path)
                                    .placeholder(R.mipmap.pic_icon_loading)
                                    .error(R.mipmap.pic_icon_loading)
                                    .dontAnimate()
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(haiBShowIv);
                            haibShowRl.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

        // Tapping the shown poster opens the same picker and replaces the poster, just like the
        // add button.
        haiBShowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 判断动态权限
                if (!checkPermission()) {
                    requestPer();
                    return;
                }

                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                PicSelectorUtil.showHdPicSelectorWindow(BlankMarketActivity.this, huoldCd, "", false, haiBShowIv, new OptionModel(), new PicUploadListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onResult(boolean success, String path) {
                        if (success && !TextUtils.isEmpty(path)) {
                            currentHbUrl = path;
                            GlideHelp.requestManager()
                                    .load(path)
                                    .placeholder(R.mipmap.pic_icon_loading)
                                    .error(R.mipmap.pic_icon_loading)
                                    .dontAnimate()
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(haiBShowIv);
                            haibShowRl.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

        inputStartTRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                KeyboardUtils.hideKeyboard(BlankMarketActivity.this);

                // The chosen date is rejected if an end time exists and lies earlier.
                // getEndTimeLong returns 0 while no end has been parsed, and that skips the check.
                DialogUtils.showTimeDialog(BlankMarketActivity.this, "活动开始时间", 100, true, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // Both sides are the same formatted text with hyphens stripped and read as
                        // a long, so comparing them as numbers follows the formatted order.
                        if (getEndTimeLong() != 0 && getTimeLong(date) > getEndTimeLong()) {
                            AppInfoUtils.toast("开始时间不能大于结束时间");
                            return;
                        }

                        String str = TimeUtils.getTime(date);
                        inputStartTEt.setText(str);
                        // Stored without hyphens, which is the form that submitData sends and that
                        // the Long getters parse.
                        startTime = str.replaceAll("-", "");
                    }
                });
            }
        });

        inputEndTRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                KeyboardUtils.hideKeyboard(BlankMarketActivity.this);

                DialogUtils.showTimeDialog(BlankMarketActivity.this, "活动截止时间", 100, true, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // The ordering check against the start time lives in handEndTimeView.
                        handEndTimeView(date);
                    }
                });
            }
        });

        // Opens the goods list with the current goods context, so that screen can show the earlier
        // choice. The answer comes back in onActivityResult under REQUEST_SELECT_GOODS.
        inputPtspLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                KeyboardUtils.hideKeyboard(BlankMarketActivity.this);

                Intent intent = new Intent(BlankMarketActivity.this, GoodsListActivity.class);
                // Each extra is added only when present; GoodsListActivity receives none of them
                // for a brand new activity.
                if (queryBean != null && queryBean.apiCourseData != null) {
                    intent.putExtra("_model", queryBean.apiCourseData);
                }

                if (queryBean != null && !TextUtils.isEmpty(queryBean.courseCd)) {
                    intent.putExtra("courseCd", queryBean.courseCd);
                }

                if (queryBean != null && !TextUtils.isEmpty(queryBean.guigeRowId)) {
                    intent.putExtra("guigeRowId", queryBean.guigeRowId);
                }
                startActivityForResult(intent, REQUEST_SELECT_GOODS);
            }
        });

        showNextIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                if (TextUtils.isEmpty(currentHbUrl)) {
                    return;
                }

                // The steps below bounce back and forth through hbPicUrl. With three entries and
                // starting at 0, the sequence is 0→1→2, then direction flips, 2→1→0, then it flips
                // again.
                int index = getUrlIndex(currentHbUrl);
                if (index == -1) {
                    return;
                }

                if (hbPicUrl.size() > 1) {

                    // At either end the direction is forced and recorded in isNext, so the middle
                    // entries keep moving the same way until the next end.
                    if (index == 0) {
                        isNext = true;
                        currentHbUrl = hbPicUrl.get(index + 1);
                    } else if (index == hbPicUrl.size() - 1) {
                        isNext = false;
                        currentHbUrl = hbPicUrl.get(index - 1);
                    } else {

                        if (isNext) {
                            currentHbUrl = hbPicUrl.get(index + 1);
                        } else {
                            currentHbUrl = hbPicUrl.get(index - 1);
                        }
                    }

                    GlideHelp.requestManager()
                            .load(currentHbUrl)
                            .placeholder(R.mipmap.pic_icon_loading)
                            .error(R.mipmap.pic_icon_loading)
                            .dontAnimate()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(haiBShowIv);

                } else {
                    // With zero or one poster in hbPicUrl, the user is told there is only one
                    // picture.
                    toast("当前只有一张图片");
                }
            }
        });

        deleteHbIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                // Deleting only clears the shown poster and hides its frame. submitData then
                // refuses to save until a new poster is chosen.
                if (!TextUtils.isEmpty(currentHbUrl)) {
                    currentHbUrl = "";
                    haibShowRl.setVisibility(View.GONE);
                } else {
                    toast("暂无法删除");
                }
            }
        });
        //选择终端序列号
        inputSerialRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Longer debounce window, since each tap starts a network request for the terminal
                // list.
                if (ClickUtils.isFastDoubleClick(1000)) {
                    return;
                }

                KeyboardUtils.hideKeyboard(BlankMarketActivity.this);

                // The terminal list is fetched again on every tap and offered in a dialog only
                // when it is non-empty; a failure shows the server message.
                DataManager.getInstance().getMarketTerminalList(new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (httpStatus.success) {

                            List<MarketTerminalRes> list = (List<MarketTerminalRes>) httpStatus.obj;
                            if (list != null && list.size() > 0) {
                                DialogUtils.showMarketTerminalDialog(BlankMarketActivity.this, list, new OnPositionSelectListener() {
                                    @Override
                                    public void onPosotionSelect(int index, int i, int i2) {
                                        // The serial number is written into the text view, and
                                        // submitData reads it back from there as serialNo.
                                        inputSerialEt.setText("" + list.get(index).tmSerialNo);
                                    }
                                });
                            } else {
                                toast("暂无可选择的终端");
                            }
                        } else {
                            toast(httpStatus.msg);
                        }
                    }
                });
            }
        });

        inputPtsxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                KeyboardUtils.hideKeyboard(BlankMarketActivity.this);

                List<GetSelectListRes.DataBean> list = new ArrayList<>();
                // Builds choices 1 to 30. Each value is the bare number and each label adds the
                // day suffix; only the value goes into limitTime.
                for (int i = 1; i <= 30; i++) {
                    list.add(new GetSelectListRes.DataBean("" + i, i + "天"));
                }

                DialogUtils.showSelectDialog(BlankMarketActivity.this, "请选择拼团时效", list, new OnPositionSelectListener() {
                    @Override
                    public void onPosotionSelect(int index, int i, int i2) {
                        inputPtsxTv.setText("" + list.get(index).value + "天");
                        limitTime = list.get(index).value;
                    }
                });
            }
        });
        //模拟开启
        findViewById(R.id.mnctLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each switch flips its flag and swaps its icon in the same step, so flag and icon
                // stay matched. submitData encodes the flag as "1" or "0".
                isMnOpen = !isMnOpen;
                if (isMnOpen) {
                    mnIv.setImageResource(R.mipmap.pic_button_open);
                } else {
                    mnIv.setImageResource(R.mipmap.pic_button_close);
                }
            }
        });
        //拼团开启
        findViewById(R.id.ctLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCtOpen = !isCtOpen;
                if (isCtOpen) {
                    ctIv.setImageResource(R.mipmap.pic_button_open);
                } else {
                    ctIv.setImageResource(R.mipmap.pic_button_close);
                }
            }
        });
        //单独购买开启
        findViewById(R.id.singBuyLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSingBuyOpen = !isSingBuyOpen;
                if (isSingBuyOpen) {
                    singBuyIv.setImageResource(R.mipmap.pic_button_open);
                } else {
                    singBuyIv.setImageResource(R.mipmap.pic_button_close);
                }
            }
        });
        //团长优惠开启
        findViewById(R.id.tdisLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTDisOpen = !isTDisOpen;
                if (isTDisOpen) {
                    tdisIv.setImageResource(R.mipmap.pic_button_open);
                } else {
                    tdisIv.setImageResource(R.mipmap.pic_button_close);
                }
            }
        });

        xzIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "limited", by icon or by text, shows the quantity input. submitData
                // then requires that input.
                isLimitGOpen = true;
                xzIv.setImageResource(R.mipmap.pic_select_circle);
                noXzIv.setImageResource(R.mipmap.pic_no_select_circle);
                inputLimitNumLl.setVisibility(View.VISIBLE);
            }
        });

        //判断点击文字
        findViewById(R.id.xzTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLimitGOpen = true;
                xzIv.setImageResource(R.mipmap.pic_select_circle);
                noXzIv.setImageResource(R.mipmap.pic_no_select_circle);
                inputLimitNumLl.setVisibility(View.VISIBLE);
            }
        });

        noXzIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "unlimited" hides the quantity input, and submitData neither checks nor
                // sends it.
                isLimitGOpen = false;
                noXzIv.setImageResource(R.mipmap.pic_select_circle);
                xzIv.setImageResource(R.mipmap.pic_no_select_circle);
                inputLimitNumLl.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.noXzTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLimitGOpen = false;
                noXzIv.setImageResource(R.mipmap.pic_select_circle);
                xzIv.setImageResource(R.mipmap.pic_no_select_circle);
                inputLimitNumLl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast, so only the first
     * missing item is reported. On success it builds a SubmitCourseBean and saves it.
     */
    private void submitData() {

        // The activity code may still be loading from getHuoCd, so an empty code is reported and
        // nothing is sent.
        if (TextUtils.isEmpty(huoldCd)) {
            toast("活动ID为空，请退出页面后重新进入");
            return;
        }

        if (TextUtils.isEmpty(fengPicUrl)) {
            toast("请先上传活动封面图片");
            return;
        }

        String btStr = inputBtEt.getText().toString();
        String jjStr = inputjjEt.getText().toString();

        String xhStr = inputSerialEt.getText().toString();
        String ptsStr = inputPtsEt.getText().toString();
        String rsStr = inputPtrEt.getText().toString();
        String ptjgStr = inputPtjgEt.getText().toString();
        String tzjStr = inputTzjEt.getText().toString();

        String limitNumStr = inputLimitNumEt.getText().toString();

        if (TextUtils.isEmpty(btStr)) {
            toast("请先输入活动标题");
            return;
        }

        if (TextUtils.isEmpty(jjStr)) {
            toast("请先输入活动简介");
            return;
        }

        if (TextUtils.isEmpty(startTime)) {
            toast("请先选择开始时间");
            return;
        }

        if (TextUtils.isEmpty(endTime)) {
            toast("请先选择结束时间");
            return;
        }

        if (TextUtils.isEmpty(xhStr)) {
            toast("请先选择终端序列号");
            return;
        }

        if (TextUtils.isEmpty(ptsStr)) {
            toast("请先输入可拼团数");
            return;
        }

        if (TextUtils.isEmpty(rsStr)) {
            toast("请先输入成团人数");
            return;
        }

        if (selectGoods == null) {
            toast("请先选择拼团商品");
            return;
        }

        if (TextUtils.isEmpty(ptjgStr)) {
            toast("请先输入拼团价");
            return;
        }

        if (TextUtils.isEmpty(tzjStr)) {
            toast("请先输入团长价");
            return;
        }

        if (TextUtils.isEmpty(limitTime)) {
            toast("请先选择拼团时效");
            return;
        }

        // The limit quantity is required only while the limited option is selected.
        if (isLimitGOpen && TextUtils.isEmpty(limitNumStr)) {
            toast("请先输入限购数量");
            return;
        }

        if (TextUtils.isEmpty(currentHbUrl)) {
            toast("请先上传活动海报图片");
            return;
        }

        // List images count only once their upload has stored a URL in uploadStr. An image still
        // uploading, or one that failed, does not satisfy this check.
        List<String> tabseStr = new ArrayList<>(uploadStr.values());
        if (tabseStr.size() <= 0) {
            toast("请先上传活动列表图片");
            return;
        }

        SubmitCourseBean bean = new SubmitCourseBean();
        // Editing keeps the original rowId and busiTp. A new activity leaves rowId unset, which
        // selects the extra state call after saving.
        if (queryBean != null) {
            bean.rowId = queryBean.rowId;

            if (!TextUtils.isEmpty(queryBean.busiTp)) {
                bean.busiTp = queryBean.busiTp;
            }
        }

        bean.huoldCd = huoldCd;
        bean.activityImageUrlDesc = fengPicUrl;
        bean.activityTitle = btStr;
        bean.activityBackgroundUrlDesc = currentHbUrl;

        // Only one list image URL is sent: the first value the map yields.
        bean.activityTableImageUrlDesc = tabseStr.get(0);

        bean.activityInfo = jjStr;
        bean.startTime = startTime;
        bean.endTime = endTime;
        bean.serialNo = xhStr;

        bean.groupTotal = ptsStr;
        bean.groupNumber = rsStr;

        // The original price defaults to the goods price and is replaced by the spec price
        // whenever a spec was chosen.
        bean.courseCd = selectGoods.courseCd;
        bean.courseName = selectGoods.courseName;
        bean.origPriceDesc = selectGoods.amtDesc;

        if (selectGoods.clickSpec != null) {
            bean.guigeRowId = selectGoods.clickSpec.guigeRowId;
            bean.guigeName = selectGoods.clickSpec.guigeName;

            bean.origPriceDesc = selectGoods.clickSpec.guigeAmtDesc;
        }

        if (selectGoods.apiCourseData != null) {
            bean.apiCourseData = selectGoods.apiCourseData;
        }

        bean.groupPriceDesc = ptjgStr;
        bean.destPriceDesc = tzjStr;
        bean.limitTime = limitTime;

        // Each switch is encoded as "1" when open and "0" when closed; initView decodes the same
        // encoding from queryBean.
        bean.simulationHuoldSt = isMnOpen ? "1" : "0";
        bean.makeHuoldSt = isCtOpen ? "1" : "0";
        bean.aloneBuySt = isSingBuyOpen ? "1" : "0";
        bean.headFavourSt = isTDisOpen ? "1" : "0";
        bean.limitBuySt = isLimitGOpen ? "1" : "0";

        // The group type is always sent as "1" from this screen.
        bean.groupType = "1";

        if (isLimitGOpen) {
            bean.limitBuyNum = limitNumStr;
        }

        // On success the AddMarketActivity entry is removed from ActivityManager. A new record
        // (empty rowId) then gets setMarketActivityState("1", huoldCd), and its callback posts
        // UPDATE_SKD and finishes whatever the result. An edit posts UPDATE_SKD and finishes right
        // away.
        DataManager.getInstance().saveOrUpdateActivity(bean, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    toast("操作成功");
                    ActivityManager.getInstance().removeActivity(AddMarketActivity.class);

                    if (bean != null && TextUtils.isEmpty(bean.rowId)) {
                        DataManager.getInstance().setMarketActivityState("1", huoldCd, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus httpStatus) {
                                EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_SKD));
                                finish();
                            }
                        });
                    } else {
                        EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_SKD));
                        finish();
                    }
                } else {
                    // On failure the server message is shown and the form stays open with all its
                    // input.
                    toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * Linear search by equals. The caller passes only non-empty URLs, since url.equals would throw
     * on null.
     */
    private int getUrlIndex(String url) {

        int index = -1;
        if (hbPicUrl != null && hbPicUrl.size() > 0) {
            for (int i = 0; i < hbPicUrl.size(); i++) {
                if (url.equals(hbPicUrl.get(i))) {
                    return i;
                }
            }
        }

        return index;
    }

    private void handEndTimeView(Date date) {

        // Mirrors the start-time check: the end is rejected only if a start exists and is later.
        if (getStartTimeLong() != 0 && getTimeLong(date) < getStartTimeLong()) {
            AppInfoUtils.toast("结束时间不能小于开始时间");
            return;
        }

        String str = TimeUtils.getTime(date);
        inputEndTEt.setText(str);

        endTime = str.replaceAll("-", "");
    }

    /**
     * Parses startTime after stripping hyphens. If startTime is empty or not numeric, the
     * exception is caught and the previously cached value is returned, starting at 0.
     */
    public long getStartTimeLong() {

        try {
            String start = startTime.replaceAll("-", "");
            startTimeLong = Long.parseLong(start);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return startTimeLong;
    }

    /**
     * Same as getStartTimeLong, but for endTime and endTimeLong.
     */
    public long getEndTimeLong() {

        try {
            String start = endTime.replaceAll("-", "");
            endTimeLong = Long.parseLong(start);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endTimeLong;
    }

    /**
     * Formats the date the same way stored times are formatted, so the result compares directly
     * with the getters. It returns 0 when parsing fails.
     */
    public long getTimeLong(Date date) {

        long longTime = 0;
        try {
            String str = TimeUtils.getTime(date);
            longTime = Long.parseLong(str.replaceAll("-", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return longTime;
    }

    /**
     * Requests an activity code. On failure or an empty code it asks again a second later, until
     * huoldCd is set or the page closes. submitData refuses to run while huoldCd is empty.
     */
    private void getHuoCd() {

        DataManager.getInstance().getHuoldCd(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    GetHlCdRes getHlCdRes = (GetHlCdRes) httpStatus.obj;
                    if (getHlCdRes != null && !TextUtils.isEmpty(getHlCdRes.huolCd)) {
                        huoldCd = getHlCdRes.huolCd;
                        return;
                    }
                }
                if (!isFinishing()) {
                    // The retry runs on the activity's handler one second later. Checking
                    // isFinishing stops the chain once the page is closing.
                    handler.postDelayed(BlankMarketActivity.this::getHuoCd, 1000);
                }
            }
        });
    }

    private void initView() {

        // Null when the screen was opened without a bean; that choice selects between the
        // fill-from-bean branch and a fresh getHuoCd below.
        queryBean = (SubmitCourseBean) getIntent().getSerializableExtra("_model");

        btCountTv = findViewById(R.id.btCountTv);
        picTipsTv = findViewById(R.id.picTipsTv);
        inputLimitNumLl = findViewById(R.id.inputLimitNumLl);
        inputLimitNumEt = findViewById(R.id.inputLimitNumEt);
        jjCountTv = findViewById(R.id.jjCountTv);
        tdisIv = findViewById(R.id.tdisIv);
        mnIv = findViewById(R.id.mnIv);
        ctIv = findViewById(R.id.ctIv);
        xzIv = findViewById(R.id.xzIv);
        noXzIv = findViewById(R.id.noXzIv);
        singBuyIv = findViewById(R.id.singBuyIv);
        inputPtjgEt = findViewById(R.id.inputPtjgEt);
        inputTzjEt = findViewById(R.id.inputTzjEt);
        inputBtEt = findViewById(R.id.inputBtEt);
        inputPtsEt = findViewById(R.id.inputPtsEt);
        inputPtrEt = findViewById(R.id.inputPtrEt);
        inputjjEt = findViewById(R.id.inputjjEt);
        addPicIv = findViewById(R.id.addPicIv);
        addHaibIv = findViewById(R.id.addHaibIv);
        haiBShowIv = findViewById(R.id.haiBShowIv);
        deleteHbIv = findViewById(R.id.deleteHbIv);
        showNextIv = findViewById(R.id.showNextIv);
        inputStartTRl = findViewById(R.id.inputStartTRl);
        inputPtsxLl = findViewById(R.id.inputPtsxLl);
        haibShowRl = findViewById(R.id.haibShowRl);
        inputPtsxTv = findViewById(R.id.inputPtsxTv);
        inputEndTRl = findViewById(R.id.inputEndTRl);
        inputSerialRl = findViewById(R.id.inputSerialRl);
        inputSerialEt = findViewById(R.id.inputSerialEt);
        inputEndTEt = findViewById(R.id.inputEndTEt);
        inputStartTEt = findViewById(R.id.inputStartTEt);
        inputPtspLl = findViewById(R.id.inputPtspLl);
        inputPtspEt = findViewById(R.id.inputPtspEt);


        // The grid starts empty with Loader as its image loader. A pre-filled list image is added
        // further down, after its listeners are set.
        picker_view = findViewById(R.id.picker_view);
        list = new ArrayList<>();
        Log.e("list", "======" + list.size());
        picker_view.setImageLoaderInterface(new Loader());
        picker_view.setNewData(list);
        picker_view.setShowAnim(true);

        inputBtEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // If any character is an emoji, the text is replaced with the filtered string and
                // the cursor moved to its end. That setText calls afterTextChanged again with
                // clean text, so this branch does not repeat.
                if (s.toString() != null) {

                    boolean isSearch = false;
                    for (int i = 0; i < s.length(); i++) {
                        if (!EmojiFilter.isNotEmojiCharacter(s.charAt(i))) {
                            isSearch = true;
                            break;
                        }
                    }

                    //存在Emoji
                    if (isSearch) {
                        String str = EmojiFilter.filterEmoji(s.toString());
                        int a = str.length() > 0 ? str.length() : 0;
                        inputBtEt.setText(str);
                        inputBtEt.setSelection(a);
                    }

                    // Displays the length against 30. Nothing in this watcher cuts longer text.
                    int length = s.toString().length();
                    btCountTv.setText(length + "/30");
                }
            }
        });

        inputjjEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same emoji filtering as the title field, with a counter shown against 32.
                if (s.toString() != null) {

                    boolean isSearch = false;
                    for (int i = 0; i < s.length(); i++) {
                        if (!EmojiFilter.isNotEmojiCharacter(s.charAt(i))) {
                            isSearch = true;
                            break;
                        }
                    }

                    //存在Emoji
                    if (isSearch) {
                        String str = EmojiFilter.filterEmoji(s.toString());
                        int a = str.length() > 0 ? str.length() : 0;
                        inputjjEt.setText(str);
                        inputjjEt.setSelection(a);
                    }

                    int length = s.toString().length();
                    jjCountTv.setText(length + "/32");
                }
            }
        });

        picker_view.setPickerListener(new ImagePickListener() {
            @Override
            public void clickAddListener(int remainNum) {

                // 判断动态权限
                if (!checkPermission()) {
                    requestPer();
                    return;
                }

                PictureSelector.create(BlankMarketActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                        .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启蒙层
                        .setCaptureLoadingColor(ContextCompat.getColor(BlankMarketActivity.this, R.color.app_color_blue))
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(true)// 未选择数据时点击按钮是否可以关闭
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 横屏 OR 竖屏
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .isCompress(true)// 是否压缩
                        .compressFocusAlpha(false)
                        .renameCompressFile(System.currentTimeMillis() + ".jpg")
                        .compressQuality(60)// 图片压缩后输出质量 0~ 100
                        .synOrAsy(true)//压缩开启同步还是异步
                        .compressSavePath(com.talvatia.pay.busiorder.util.FileUtils.getCache())//压缩文件存储地址
                        .minimumCompressSize(1024)// 小于此大小的图片不压缩
                        .forResult(new MyResultCallback() {

                            // MyResultCallback's own handling runs first through super.
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                super.onResult(result);

                                List<String> availableMedia = new ArrayList<>();

                                // Path choice per image: cropped but not compressed uses the crop
                                // path; compressed uses the compress path; otherwise the Android Q
                                // copy path is used when present, else the original path, and the
                                // original is recorded in originalPaths.
                                if (result.size() > 0) {
                                    for (LocalMedia localMedia : result) {
                                        String add = null;
                                        if (localMedia.isCut() && !localMedia.isCompressed()) {
                                            // 裁剪过
                                            add = localMedia.getCutPath();
                                        } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                                            add = localMedia.getCompressPath();
                                        } else {
                                            // 原图
                                            add = !TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getAndroidQToPath() : localMedia.getPath();
                                            originalPaths.add(localMedia.getPath());
                                        }
                                        availableMedia.add(add);
                                    }
                                }

                                // tempList becomes exactly the new batch. It is added to the grid
                                // before uploadImg, which must see the grid already containing it
                                // for the position math.
                                if (availableMedia.size() > 0) {
                                    tempList.clear();
                                    for (String path : availableMedia) {
                                        tempList.add(new ImageBean(path));
                                    }
                                    picker_view.addData(tempList);
                                    uploadImg();
                                }
                            }
                        });
            }

            @Override
            public void clickPicListener(List<ImagePickBean> list, int index, int remainNum) {
                XLog.d("position:" + index + "remainNum" + remainNum);
            }

            // i is the grid position being removed. The renumbering below keeps uploadStr keys
            // equal to grid positions.
            @Override
            public void clickDeleteListener(int i, int j) {
                XLog.d("delOnClickListenerremainNum" + j);

                //删除当前item
                Iterator<String> keys = uploadStr.keySet().iterator();
                // uploadStr is keyed by item position as text. The deleted position's entry is
                // dropped and the keys above it shift down by one, so they keep matching positions.
                String iStr = i + "";
                while (keys.hasNext()) {
                    String str = keys.next();
                    if (iStr.equals(str)) {
                        keys.remove();
                    }
                }
                // Example: keys {"0","1","2"}; deleting 1 drops "1" and turns "2" into "1",
                // leaving {"0","1"}.
                Map<String, String> tempMap = new HashMap<>(MAX_PIC_COUNT);
                for (Map.Entry<String, String> entry : uploadStr.entrySet()) {
                    int k = Integer.parseInt(entry.getKey());
                    tempMap.put("" + (k > i ? k - 1 : k), entry.getValue());
                }
                uploadStr.clear();
                uploadStr.putAll(tempMap);
            }
        });
        // Shows the grid only after its loader, data and listener are set.
        picker_view.show();

        if (queryBean != null) {

            // A bean without an activity code still needs one before saving, so the same fetch
            // used for new activities is started.
            if (TextUtils.isEmpty(queryBean.huoldCd)) {
                getHuoCd();
            } else {
                huoldCd = queryBean.huoldCd;
            }

            if (!TextUtils.isEmpty(queryBean.activityImageUrlDesc)) {
                fengPicUrl = queryBean.activityImageUrlDesc;
                GlideHelp.requestManager().load(fengPicUrl)
                        .placeholder(R.mipmap.pic_add_pic)
                        .error(R.mipmap.pic_add_pic)
                        .dontAnimate()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(addPicIv);
                picTipsTv.setVisibility(View.VISIBLE);
            }

            inputBtEt.setText(!TextUtils.isEmpty(queryBean.activityTitle) ? queryBean.activityTitle : "");
            inputjjEt.setText(!TextUtils.isEmpty(queryBean.activityInfo) ? queryBean.activityInfo : "");

            // Raw stored values are kept as they are. They are parsed with getSDF8 only to fill
            // the display text, and a failed parse leaves the text empty while the value stays.
            startTime = queryBean.startTime;
            endTime = queryBean.endTime;

            if (!TextUtils.isEmpty(startTime)) {
                try {
                    Date beginDate = DateFormatCacher.getSDF8().parse(startTime);
                    String timeStr = TimeUtils.getTime(beginDate);
                    inputStartTEt.setText(timeStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(endTime)) {
                try {
                    Date endDate = DateFormatCacher.getSDF8().parse(endTime);
                    String timeStr = TimeUtils.getTime(endDate);
                    inputEndTEt.setText(timeStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            inputSerialEt.setText(!TextUtils.isEmpty(queryBean.serialNo) ? queryBean.serialNo : "");
            inputPtsEt.setText(!TextUtils.isEmpty(queryBean.groupTotal) ? queryBean.groupTotal : "");
            inputPtrEt.setText(!TextUtils.isEmpty(queryBean.groupNumber) ? queryBean.groupNumber : "");
            inputPtjgEt.setText(!TextUtils.isEmpty(queryBean.groupPriceDesc) ? queryBean.groupPriceDesc : "");
            inputTzjEt.setText(!TextUtils.isEmpty(queryBean.destPriceDesc) ? queryBean.destPriceDesc : "");
            inputPtspEt.setText(!TextUtils.isEmpty(queryBean.courseName) ? queryBean.courseName : "");

            // Rebuilds selectGoods from the flat fields. When a spec id exists, the spec reuses
            // origPriceDesc as its price and courseTp is set to "1".
            if (!TextUtils.isEmpty(queryBean.courseCd)) {

                selectGoods = new GoodsBean.GataBean();
                selectGoods.courseCd = queryBean.courseCd;
                selectGoods.courseName = queryBean.courseName;
                selectGoods.amtDesc = queryBean.origPriceDesc;
                if (!TextUtils.isEmpty(queryBean.guigeRowId)) {

                    GoodsBean.SpecBean specBean = new GoodsBean.SpecBean();
                    specBean.guigeRowId = queryBean.guigeRowId;
                    specBean.guigeName = queryBean.guigeName;
                    specBean.guigeAmtDesc = queryBean.origPriceDesc;

                    selectGoods.courseTp = "1";
                    selectGoods.clickSpec = specBean;
                }
            }

            // When busiTp and apiCourseData are both present, this replaces any selectGoods built
            // above. The first entry of courseTimeDataList supplies the spec, and the shown goods
            // name is updated.
            if (queryBean != null && !TextUtils.isEmpty(queryBean.busiTp)) {
                if (queryBean.apiCourseData != null) {

                    selectGoods = new GoodsBean.GataBean();
                    selectGoods.courseCd = queryBean.apiCourseData.courseCd;
                    selectGoods.courseName = queryBean.apiCourseData.courseName;
                    selectGoods.amtDesc = queryBean.apiCourseData.amtDesc;

                    if (queryBean.apiCourseData.courseTimeDataList != null
                            && queryBean.apiCourseData.courseTimeDataList.size() > 0) {

                        GoodsBean.SpecBean specBean = new GoodsBean.SpecBean();
                        specBean.guigeRowId = queryBean.apiCourseData.courseTimeDataList.get(0).guigeRowId;
                        specBean.guigeName = queryBean.apiCourseData.courseTimeDataList.get(0).guigeName;
                        specBean.guigeAmtDesc = queryBean.apiCourseData.courseTimeDataList.get(0).guigeAmtDesc;

                        selectGoods.clickSpec = specBean;
                        selectGoods.courseTp = queryBean.apiCourseData.courseTp;
                    }
                    selectGoods.apiCourseData = queryBean.apiCourseData;
                    inputPtspEt.setText("" + selectGoods.courseName);

                }
            }

            if (!TextUtils.isEmpty(queryBean.limitTime)) {
                inputPtsxTv.setText("" + queryBean.limitTime + "天");
                limitTime = queryBean.limitTime;
            }

            // A value of "1" means open; any other value, including null, means closed.
            isMnOpen = "1".equals(queryBean.simulationHuoldSt);
            if (isMnOpen) {
                mnIv.setImageResource(R.mipmap.pic_button_open);
            } else {
                mnIv.setImageResource(R.mipmap.pic_button_close);
            }

            isCtOpen = "1".equals(queryBean.makeHuoldSt);
            if (isCtOpen) {
                ctIv.setImageResource(R.mipmap.pic_button_open);
            } else {
                ctIv.setImageResource(R.mipmap.pic_button_close);
            }

            isSingBuyOpen = "1".equals(queryBean.aloneBuySt);
            if (isSingBuyOpen) {
                singBuyIv.setImageResource(R.mipmap.pic_button_open);
            } else {
                singBuyIv.setImageResource(R.mipmap.pic_button_close);
            }

            isTDisOpen = "1".equals(queryBean.headFavourSt);
            if (isTDisOpen) {
                tdisIv.setImageResource(R.mipmap.pic_button_open);
            } else {
                tdisIv.setImageResource(R.mipmap.pic_button_close);
            }

            // Restores the limit radio pair. The quantity is filled only in the limited case;
            // otherwise the input is hidden.
            isLimitGOpen = "1".equals(queryBean.limitBuySt);
            if (isLimitGOpen) {
                xzIv.setImageResource(R.mipmap.pic_select_circle);
                noXzIv.setImageResource(R.mipmap.pic_no_select_circle);
                inputLimitNumLl.setVisibility(View.VISIBLE);
                inputLimitNumEt.setText(!TextUtils.isEmpty(queryBean.limitBuyNum) ? queryBean.limitBuyNum : "");
            } else {
                noXzIv.setImageResource(R.mipmap.pic_select_circle);
                xzIv.setImageResource(R.mipmap.pic_no_select_circle);
                inputLimitNumLl.setVisibility(View.GONE);
            }

            // The saved poster becomes currentHbUrl, so submission works without choosing the
            // poster again.
            if (!TextUtils.isEmpty(queryBean.activityBackgroundUrlDesc)) {
                currentHbUrl = queryBean.activityBackgroundUrlDesc;
                GlideHelp.requestManager()
                        .load(queryBean.activityBackgroundUrlDesc)
                        .placeholder(R.mipmap.pic_icon_loading)
                        .error(R.mipmap.pic_icon_loading)
                        .dontAnimate()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(haiBShowIv);
                haibShowRl.setVisibility(View.VISIBLE);
            }

            // The saved list image goes into the grid and under key "0" in uploadStr. submitData
            // can then send it without a new upload, and the delete renumbering treats it as
            // position 0.
            String listImgUrl = queryBean.activityTableImageUrlDesc;

            if (!TextUtils.isEmpty(listImgUrl)) {
                tempList.clear();
                ImageBean imageBean = new ImageBean(true, listImgUrl);
                tempList.add(imageBean);
                picker_view.addData(tempList);
                list.clear();
                list.addAll(picker_view.getDataList());
                XLog.d("pic tempList:" + tempList.size());
                imgUris.clear();
                imgUris.addAll(tempList);
                uploadUrls.clear();
                uploadUrls.clear();
                int i = 0;
                uploadStr.put("" + i, listImgUrl);
            }
        } else {
            // New activity: fetch an activity code; getHuoCd keeps retrying until one arrives.
            getHuoCd();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the goods screen is used. Its Intent is read directly, and
        // a missing "selectData" extra leaves selectGoods unchanged.
        if (requestCode == REQUEST_SELECT_GOODS && resultCode == Activity.RESULT_OK) {
            GoodsBean.GataBean _model = (GoodsBean.GataBean) data.getSerializableExtra("selectData");

            if (_model != null) {
                selectGoods = _model;
                inputPtspEt.setText("" + _model.courseName);
            }
        }
    }

    /**
     * 图片处理
     */
    private void uploadImg() {

        if (picker_view != null) {
            list.clear();
            list.addAll(picker_view.getDataList());
            if (tempList != null && tempList.size() > 0) {
                XLog.d("pic tempList:" + tempList.size());
                imgUris.clear();
                imgUris.addAll(tempList);
                uploadUrls.clear();
                cutImgCount = 0;
                handler.sendEmptyMessage(HANDLER_MSG);
            }
        }
    }

    /**
     * Upload loop: each HANDLER_MSG takes imgUris[cutImgCount], increments the counter and uploads
     * that image. The callback schedules the next step 100 ms later, so only one upload is in
     * flight at a time. The loop ends when the counter reaches imgUris.size() or MAX_PIC_COUNT.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_MSG) {//处理
                if (cutImgCount >= MAX_PIC_COUNT || cutImgCount >= imgUris.size()) {
                    XLog.d("压缩所有图片完成");
                    return;
                }

                String path = imgUris.toArray(new ImageBean[0])[cutImgCount].getUrl();
                cutImgCount += 1;
                // A path already in uploadUrls is skipped, and the loop moves on to the next
                // index.
                if (uploadUrls.containsKey(path)) {
                    sendEmptyMessageDelayed(HANDLER_MSG, 100);
                    return;
                }

                DataManager.getInstance().uploadHdImage(path, huoldCd, "", false, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {

                        //删除本地图片
                        if (!originalPaths.contains(path)) {
                            FileUtils.deleteFile(path);
                        }

                        // The local file (unless it is the user's original) is already deleted at
                        // this point, whatever the result.
                        // cutImgCount has also moved on, so a failed image is skipped, not
                        // retried.
                        if (httpStatus.success) {

                            XLog.d("上传图片成功");
                            // Maps the batch index to a grid position. Example: the grid had 2
                            // images and a batch of 1 is added, so list has 3, tempList 1,
                            // cutImgCount 1, giving 3 - 1 + 1 - 1 = 2, the new third slot. This
                            // holds only if list and tempList do not change while the upload runs.
                            int current = (list.size() - tempList.size() + cutImgCount - 1);
                            list.get(current).setUpload(true);
                            // The grid is refreshed through UPDATE_MSG so the slot shows its
                            // uploaded state.
                            handler.sendEmptyMessage(UPDATE_MSG);

                            GetUploadFileRes getUploadFileRes = (GetUploadFileRes) httpStatus.obj;
                            // The URL is stored under the same position key that
                            // clickDeleteListener renumbers and that submitData reads.
                            uploadStr.put("" + current, getUploadFileRes.imageUrl);

                        } else {
                            XLog.d("上传图片失败");
                        }

                        // Scheduled after both success and failure, so the loop always advances.
                        sendEmptyMessageDelayed(HANDLER_MSG, 100);
                    }
                });
            } else if (msg.what == UPDATE_MSG) {//更新
                //更新上传状态
                if (picker_view != null) {
                    // Pushes list, with its updated upload flags, back into the grid.
                    picker_view.updateData(list);
                }
            }
        }
    };

    private boolean checkPermission() {
        // True only when every entry in permissions is granted.
        return EasyPermissions.hasPermissions(this, permissions);
    }

    private void requestPer() {
        // Asks for the storage and camera permissions with request code 0, with a rationale about
        // adding local images.
        appRequestPermissions(permissions, "添加本地图片需要请求相关权限", 0);
    }

    private void initBar() {
        setActionBarTitle("营销活动");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The inherited action bar is configured and then hidden. Navigation back relies on the
        // layout's own skBackIv.
        hideActionBar();

        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Entry point used by other screens. The bean travels under "_model"; passing a bean opens the
     * form for editing, and passing null makes initView treat it as a new activity.
     */
    public static void toThree(Context context, SubmitCourseBean bean) {
        Intent intent = new Intent(context, BlankMarketActivity.class);
        intent.putExtra("_model", bean);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and removes cached picture files. An exception here is logged
        // and swallowed, so super.onDestroy still runs.
        try {
            EventBusHelp.unregister(this);
            FileUtils.deleteAllCacheImage(this);
            FileUtils.deleteAllFileImage(FileUtils.cachePicParent);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("delete cache img exception");
        }
        super.onDestroy();
    }
}
