/*
 * Collects a goods item's main image, type, name, intro, rich text, specs or price and stock, and
 * detail images, then saves it through DataManager or, for an edited template, hands it back over
 * EventBus. Detail images picked in the gallery are appended to picker_view and uploaded one per
 * Handler message, and each server URL is stored in uploadStr under its picker position as a
 * string. Deleting, reordering (via GoodsOrderActivity and an UPDATE_GOODS_OREDER event) and
 * editing rebuild those keys so they keep matching picker positions. Saving needs a non-empty
 * courseCd, taken from the edit bean or fetched by getCourseCd, which retries until it gets one.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chinalwb.are.AREditor;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.pictureselector.GlideEngine;
import com.talvatia.pay.busiorder.pictureselector.MyResultCallback;
import com.talvatia.pay.busiorder.pictureselector.OptionModel;
import com.talvatia.pay.busiorder.pictureselector.PicUploadListener;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.talvatia.pay.busiorder.util.KeyboardUtils;
import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.talvatia.pay.http.HttpStatus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.AddSpecAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GetUploadFileRes;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GoodsBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SaveCourseBean;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.SpecDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.listener.OnPositionSelectListener;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.GetHlCdRes;
import com.melvirex.aliyun.talvatia.mobilepush.msgdata.GoodsMessage;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EventBusHelp;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FileUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PicSelectorUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools;
import com.melvirex.aliyun.talvatia.mobilepush.views.drag.GoodsOrderMessage;
import com.talvatia.pay.busiorder.model.ImageBean;
import com.talvatia.pay.busiorder.model.ImagePickBean;
import com.melvirex.aliyun.talvatia.mobilepush.views.imageload.ImagePickListener;
import com.melvirex.aliyun.talvatia.mobilepush.views.imageload.ImagePickView;
import com.melvirex.aliyun.talvatia.mobilepush.views.imageload.Loader;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.GetSelectListRes;

import java.io.File;
import java.util.ArrayList;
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
 * 添加商品
 * */
public class AddGoodsActivity extends ActionBarActivity {

    /**
     * Both image entry points (the main image and the detail picker) check for all three of these
     * before opening a selector; if any one is missing, they request the permissions instead.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Holds the current batch: the images just picked, or the URLs loaded by updateDetailPicView.
     * The upload loop reads it by cutImgCount, so it has to keep the same entries while a batch is
     * uploading.
     */
    private List<ImageBean> tempList = new ArrayList<>();
    /**
     * Paths of picked images that point at the user's original files; these are never deleted.
     */
    private final Set<String> originalPaths = new ArraySet<>();
    /**
     * Caps the number of upload steps in one batch and sizes the collections below.
     */
    protected int MAX_PIC_COUNT = 10;
    /**
     * A copy of the current batch; its size is the second bound on the upload loop, next to
     * MAX_PIC_COUNT.
     */
    public Set<ImageBean> imgUris = new ArraySet<>(MAX_PIC_COUNT);
    /**
     * Cleared at the start of every batch; the upload loop checks each path against its keys, and
     * a matching path is passed over without uploading.
     */
    public Map<String, File> uploadUrls = new HashMap<>(MAX_PIC_COUNT);
    /**
     * Maps a picker position written as a decimal string, such as "0" or "1", to the server URL of
     * the image at that position. Saving, the order screen and the order button all read from
     * here.
     */
    public Map<String, String> uploadStr = new HashMap<>(MAX_PIC_COUNT);
    private TextView saveTextV, orderTv;
    /**
     * HANDLER_MSG moves the upload loop on by one image; UPDATE_MSG only redraws picker_view from
     * list.
     */
    private final int HANDLER_MSG = 29;
    private final int UPDATE_MSG = 30;
    private LinearLayout spjgLl, spkcLl, inputspTypeLl, addSpecLl;
    private EditText inputPtrEt, inputSpNameEt, inputSpkcEt, inputSpjgEt;
    private TextView inputSpTypeEt;
    private AREditor areditor;
    private ImagePickView picker_view; //自定义控件
    /**
     * Number of batch entries already taken by the upload loop. It is reset to 0 for each batch
     * and increases before each request is sent.
     */
    protected int cutImgCount = 0;
    /**
     * Snapshot of picker_view's full data, taken when a batch starts. The upload callback uses it
     * to turn a batch index into a picker position and to mark that item as uploaded.
     */
    private List<ImageBean> list;
    private ImageView addNameIv, addDeleteIv;
    private ListViewForScrollView specListView;
    private AddSpecAdapter addSpecAdapter;
    /**
     * Backs addSpecAdapter. The add button caps it at 10 entries, and a new item starts with one
     * blank entry.
     */
    private List<GoodsBean.SpecBean> specList = new ArrayList<>();
    /**
     * Stays empty until it comes from the edit bean or from getCourseCd; saveData refuses to run
     * while it is empty. It is also passed with every image upload.
     */
    private String courseCd = "";
    /**
     * "1" is the course type, which uses the spec list; "2" is the non-course type, which uses
     * price and stock. An empty value blocks saving.
     */
    private String courseType = "";
    /**
     * Not null when the page was opened through toThree to edit an existing item, and null for a
     * new item. While it is set, the goods type cannot be changed.
     */
    private SaveCourseBean updateBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods);
        // Registration lets onEventMainThread receive the reordered list from the order screen;
        // onDestroy unregisters.
        EventBusHelp.register(this);
        initBar();
        // initView has to run before setListener, because the listeners are attached to views that
        // initView looks up.
        initView();
        setListener();
    }

    /**
     * Server URL of the main image. An empty string means there is no image, and saveData rejects
     * it.
     */
    private String currentNameUrl = "";

    /**
     * Attaches the click handlers. Each handler first drops fast repeated taps through ClickUtils;
     * the two image handlers check permissions before that.
     */
    private void setListener() {

        addNameIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission()) {
                    requestPer();
                    return;
                }
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // PicSelectorUtil both picks and uploads the main image under courseCd. Only a
                // successful upload with a non-empty URL changes the page; a cancel, or a failure,
                // leaves the previous image in place.
                PicSelectorUtil.showHdPicSelectorWindow(AddGoodsActivity.this, "",
                        courseCd, true, addNameIv, new OptionModel(), new PicUploadListener() {
                            @Override
                            public void onResult(boolean isUpSucc, String url) {
                                if (isUpSucc && !TextUtils.isEmpty(url)) {
                                    // The server URL is stored before the preview loads, so
                                    // saveData sends the uploaded address, not a local path.
                                    currentNameUrl = url;
                                    GlideHelp.requestManager().load(url).placeholder(R.mipmap.pic_icon_loading)
                                            .error(R.mipmap.pic_icon_loading)
                                            .dontAnimate()
                                            .skipMemoryCache(false)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(addNameIv);

                                    addDeleteIv.setVisibility(View.VISIBLE);// 显示删除按钮
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        addDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Clearing the URL means saveData will refuse to save until a new main image has
                // been uploaded.
                currentNameUrl = "";
                addNameIv.setImageResource(R.mipmap.pic_add_zfx);
                addDeleteIv.setVisibility(View.GONE);
            }
        });

        orderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Sends every uploaded detail URL to GoodsOrderActivity under "FLAG_GOODS". The
                // new order comes back as an UPDATE_GOODS_OREDER event, which onEventMainThread
                // handles.
                ArrayList<String> urls = new ArrayList<>();
                for (String str : uploadStr.keySet()) {
                    urls.add(uploadStr.get(str));
                    XLog.d("p idx:" + str + ",url:" + uploadStr.get(str));
                }
                Intent intent = new Intent(AddGoodsActivity.this, GoodsOrderActivity.class);
                intent.putStringArrayListExtra("FLAG_GOODS", urls);
                startActivity(intent);
            }
        });

        addSpecLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Stops at 10 specs: with 10 entries already present the tap only shows a toast.
                // Below that, a blank spec is appended and filled in through the adapter.
                if (specList.size() >= 10) {
                    toast("最多只能添加10个规格");
                    return;
                }
                GoodsBean.SpecBean mSpecBean = new GoodsBean.SpecBean();
                specList.add(mSpecBean);
                addSpecAdapter.setList(specList);
            }
        });

        inputspTypeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideKeyboard(AddGoodsActivity.this);
                // When editing, the type is fixed; the dialog is only offered for new items.
                if (null != updateBean) {
                    toast("商品类型无法修改");
                    return;
                }
                // The dialog's values are the codes stored in courseType: "1" for course goods and
                // "2" for non-course goods.
                List<GetSelectListRes.DataBean> list = new ArrayList<>();
                GetSelectListRes.DataBean bean1 = new GetSelectListRes.DataBean("1", "课程类");
                GetSelectListRes.DataBean bean2 = new GetSelectListRes.DataBean("2", "非课程类");
                list.add(bean1);
                list.add(bean2);
                DialogUtils.showSelectDialog(AddGoodsActivity.this, "请选择商品类型", list, new OnPositionSelectListener() {
                    @Override
                    public void onPosotionSelect(int position, int secondIndex, int thirdIndex) {
                        courseType = list.get(position).value;
                        inputSpTypeEt.setText("" + list.get(position).text);
                        // Course goods show the spec list and the add-spec row and hide price and
                        // stock; non-course goods show the reverse.
                        if ("1".equals(courseType)) {
                            spkcLl.setVisibility(View.GONE);
                            spjgLl.setVisibility(View.GONE);
                            specListView.setVisibility(View.VISIBLE);
                            addSpecLl.setVisibility(View.VISIBLE);
                        } else if ("2".equals(courseType)) {
                            spkcLl.setVisibility(View.VISIBLE);
                            spjgLl.setVisibility(View.VISIBLE);
                            specListView.setVisibility(View.GONE);
                            addSpecLl.setVisibility(View.GONE);
                        }

                    }
                });
            }
        });


        saveTextV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                saveData();
            }
        });

    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast. It then
     * either returns the data as a template edit or sends it to saveOrUpdateCourse.
     */
    private void saveData() {

        if (TextUtils.isEmpty(courseCd)) {
            toast("课程id为空，请退出重新进入页面");
            return;
        }
        if (TextUtils.isEmpty(currentNameUrl)) {
            toast("商品图片为空，请先上传商品图片");
            return;
        }
        if (TextUtils.isEmpty(courseType)) {
            toast("商品类型为空，请选择");
            return;
        }
        final SaveCourseBean apiCourseData = new SaveCourseBean();
        final String name = inputSpNameEt.getText().toString(); //课程名称
        String desc = inputPtrEt.getText().toString(); //简介
        // The rich-text HTML is sent as it is and is not checked for being empty.
        String areditor_desc = areditor.getHtml(); //富文本编辑器

        if (TextUtils.isEmpty(name)) {
            toast("商品名称为空，请输入");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            toast("商品简介为空，请输入");
            return;
        }
        apiCourseData.courseCd = courseCd;
        apiCourseData.courseTp = courseType;
        apiCourseData.courseImage1UrlDesc = currentNameUrl;
        apiCourseData.courseName = name;
        apiCourseData.courseDesc = desc;
        apiCourseData.textArea = areditor_desc;

        String chargeTp = "1";
        // Course goods need at least one spec, and every non-null spec needs a name, a class-hour
        // count and a price. For example, if the second spec has no hours, the user sees the
        // "第2个课时数为空" toast and nothing is saved.
        if ("1".equals(courseType)) {
            List<GoodsBean.SpecBean> adapterList = addSpecAdapter.getItemList();
            if (adapterList == null || adapterList.size() <= 0) {
                toast("请先添加商品规格");
                return;
            }
            for (int i = 0; i < adapterList.size(); i++) {
                GoodsBean.SpecBean mSpecBean = adapterList.get(i);
                if (mSpecBean != null) {
                    if (TextUtils.isEmpty(mSpecBean.guigeName)) {
                        toast("第" + (i + 1) + "个课程规格为空，请输入");
                        return;
                    }
                    if (TextUtils.isEmpty(mSpecBean.timeTxt)) {
                        toast("第" + (i + 1) + "个课时数为空，请输入");
                        return;
                    }
                    if (TextUtils.isEmpty(mSpecBean.guigeAmtDesc)) {
                        toast("第" + (i + 1) + "个价格为空，请输入");
                        return;
                    }
                }
            }
            // chargeTp becomes "1" for course goods and "3" for every other type.
            apiCourseData.courseTimeDataList = adapterList;
            chargeTp = "1";
        } else {
            String spjg = inputSpjgEt.getText().toString(); //商品价格
            String spkc = inputSpkcEt.getText().toString(); //商品库存
            if (TextUtils.isEmpty(spjg)) {
                toast("商品价格为空，请输入");
                return;
            }
            if (TextUtils.isEmpty(spkc)) {
                toast("商品库存为空，请输入");
                return;
            }
            apiCourseData.amtDesc = spjg;
            // If the stock text does not parse, the stock falls back to 0: "12" becomes 12, while
            // text that is not a number becomes 0.
            int stock = 0;
            try {
                stock = Integer.parseInt(spkc);
            } catch (Exception e) {
                e.printStackTrace();
            }
            apiCourseData.stockNum = stock;
            // When a non-course item is edited, its existing spec list is carried over, so the
            // template path below can still pick a spec.
            if (null != updateBean && null != updateBean.courseTimeDataList) {
                apiCourseData.courseTimeDataList = updateBean.courseTimeDataList;
            }
            chargeTp = "3";
        }
        apiCourseData.chargeTp = chargeTp;
        // At least one detail image must have finished uploading; only URLs held in uploadStr
        // count, and images still uploading do not.
        List<String> detailImgList = new ArrayList<>();
        for (String key : uploadStr.keySet()) {
            detailImgList.add(uploadStr.get(key));
            XLog.d("p idx:" + key + ",url:" + uploadStr.get(key));
        }
        if (detailImgList.size() <= 0) {
            toast("请先上传商品详情图片");
            return;
        }
        apiCourseData.courseImage2UrlDescList = detailImgList;
        // When editing, the row id is copied. If busiTp is also set, the item is a template:
        // nothing is saved to the server, and one spec is handed back through toReturnTempleData
        // instead.
        if (null != updateBean) { // 编辑
            apiCourseData.rowId = updateBean.rowId;
            if (!TextUtils.isEmpty(updateBean.busiTp)) { //编辑模板
                apiCourseData.busiTp = updateBean.busiTp;
                if ("1".equals(courseType)) {
                    List<GoodsBean.SpecBean> itemList = addSpecAdapter.getItemList();
                    if (itemList != null && itemList.size() > 1) {
                        // With two or more specs, the user picks the spec to return in a dialog; a
                        // null pick does nothing.
                        DialogUtils.showSpecSelectDialog(AddGoodsActivity.this, itemList, new SpecDialog.OnSelectListener() {
                            @Override
                            public void onSelect(GoodsBean.SpecBean item) {
                                if (item != null) {
                                    toReturnTempleData(item, apiCourseData);
                                }
                            }
                        });
                    } else {
                        // The course branch above already rejected an empty spec list, so this is
                        // the only spec.
                        GoodsBean.SpecBean item = itemList.get(0);
                        toReturnTempleData(item, apiCourseData);
                    }
                } else {
                    // Non-course templates return the first spec of the edit bean; if the bean has
                    // no specs, the user only sees a toast.
                    if (null != updateBean.courseTimeDataList && updateBean.courseTimeDataList.size() > 0) {
                        GoodsBean.SpecBean item = updateBean.courseTimeDataList.get(0);
                        toReturnTempleData(item, apiCourseData);
                    } else {
                        toast("该模板商品无规格");
                        return;
                    }
                }
                // The template path ends here and never calls saveOrUpdateCourse.
                return;
            }
        }
        // If the save succeeds, an UPDATE_GOODS_LIST message is broadcast so other screens can
        // refresh, and the page closes; if it fails, the server's message is shown and the form
        // stays open.
        DataManager.getInstance().saveOrUpdateCourse(apiCourseData, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    toast("操作成功");
                    EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_GOODS_LIST));
                    finish();
                } else {
                    toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * 模板商品编辑，返回数据处理
     * */
    private void toReturnTempleData(GoodsBean.SpecBean item, SaveCourseBean mData) {
        // Copies the form values, the chosen spec and the whole SaveCourseBean into a GataBean and
        // posts it as a GoodsMessage. It then asks ActivityManager to remove GoodsListActivity and
        // closes this page.
        GoodsBean.GataBean mGataBean = new GoodsBean.GataBean();
        mGataBean.courseCd = courseCd;
        mGataBean.courseTp = courseType;
        mGataBean.courseName = mData.courseName;
        mGataBean.courseDesc = mData.courseDesc;
        mGataBean.courseImage1UrlDesc = mData.courseImage1UrlDesc;
        mGataBean.amtDesc = mData.amtDesc;
        mGataBean.courseTimeDataList = mData.courseTimeDataList;
        mGataBean.clickSpec = item;
        mGataBean.apiCourseData = mData;
        EventBus.getDefault().post(new GoodsMessage(mGataBean));
        ActivityManager.getInstance().removeActivity(GoodsListActivity.class);
        finish();
    }

    /**
     * Keeps requesting until the server returns a non-empty code. Each failure asks again a
     * second later, until the page closes.
     */
    private void getCourseCd() {
        DataManager.getInstance().getCourseCd(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    GetHlCdRes res = (GetHlCdRes) httpStatus.obj;
                    if (res != null && !TextUtils.isEmpty(res.courseCd)) {
                        // From here on, saveData's courseCd check passes, and later uploads carry
                        // this code.
                        courseCd = res.courseCd;
                        return;
                    }
                }
                if (!isFinishing()) {
                    handler.postDelayed(AddGoodsActivity.this::getCourseCd, 1000);
                }
            }
        });
    }

    private void initView() {
        // The "_model" extra is only set by toThree; when the page is opened without it, this is
        // null and the page works in add mode.
        updateBean = (SaveCourseBean) getIntent().getSerializableExtra("_model");
        saveTextV = findViewById(R.id.saveTextV);
        inputSpNameEt = findViewById(R.id.inputSpNameEt);
        areditor = findViewById(R.id.areditor);
        inputSpkcEt = findViewById(R.id.inputSpkcEt);
        inputSpjgEt = findViewById(R.id.inputSpjgEt);
        spjgLl = findViewById(R.id.spjgLl);
        spkcLl = findViewById(R.id.spkcLl);
        inputPtrEt = findViewById(R.id.inputPtrEt);
        addNameIv = findViewById(R.id.addNameIv);
        addDeleteIv = findViewById(R.id.addDeleteIv);
        inputspTypeLl = findViewById(R.id.inputspTypeLl);
        addSpecLl = findViewById(R.id.addSpecLl);
        specListView = findViewById(R.id.specListView);

        inputSpTypeEt = findViewById(R.id.inputSpTypeEt);
        picker_view = findViewById(R.id.picker_view);
        orderTv = findViewById(R.id.orderTv);
        // The name and intro fields get emoji handling from Tools.replaceAllEmoji.
        Tools.replaceAllEmoji(inputSpNameEt);
        Tools.replaceAllEmoji(inputPtrEt);
        // The picker starts empty; edit mode fills it later through updateDetailPicView.
        list = new ArrayList<>();
        Log.e("list", "======" + list.size());
        picker_view.setImageLoaderInterface(new Loader());
        picker_view.setNewData(list);
        picker_view.setShowAnim(true);

        areditor.setExpandMode(AREditor.ExpandMode.FULL);  //全屏
        areditor.setHideToolbar(false);   //显示工具栏
        areditor.setToolbarAlignment(AREditor.ToolbarAlignment.TOP); //工具栏位置

        picker_view.setPickerListener(new ImagePickListener() {
            @Override
            public void clickAddListener(int remainNum) {
                if (!checkPermission()) {
                    requestPer();
                    return;
                }
                // Opens the gallery for images only, with the camera, at most 10 picks and at
                // least 1. Selected files are compressed at quality 60 into the cache folder
                // before they are returned.
                PictureSelector.create(AddGoodsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                        .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                        .setCaptureLoadingColor(ContextCompat.getColor(AddGoodsActivity.this, R.color.app_color_blue))
                        .maxSelectNum(10)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                        .isCamera(true)
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isCompress(true)
                        .compressFocusAlpha(false)
                        .renameCompressFile(System.currentTimeMillis() + ".jpg")
                        .compressQuality(60)// 图片压缩后输出质量 0~ 100
                        .synOrAsy(true)//同步true或异步false 压缩
                        .compressSavePath(com.talvatia.pay.busiorder.util.FileUtils.getCache())
                        .minimumCompressSize(1024)// 最小压缩大小
                        .forResult(new MyResultCallback() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                super.onResult(result);
                                // Chooses one path per picked image: the crop path if it was only
                                // cropped, the compressed path if it was compressed, otherwise the
                                // Android Q path, otherwise the original path. Original paths are
                                // recorded so that the upload step does not delete the user's own
                                // file.
                                List<String> images = new ArrayList<>();
                                if (result.size() > 0) {
                                    for (LocalMedia media : result) {
                                        if (media.isCut() && !media.isCompressed()) {
                                            // 裁剪过
                                            images.add(media.getCutPath());
                                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                            images.add(media.getCompressPath());
                                        } else if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                                            //Android Q 特有Path
                                            images.add(media.getAndroidQToPath());
                                        } else {
                                            // 原图
                                            images.add(media.getPath());
                                            originalPaths.add(media.getPath());
                                        }
                                    }
                                }

                                if (images.size() > 0) {
                                    // tempList is replaced by this batch alone, while picker_view
                                    // appends it after the existing images. Save is disabled until
                                    // the upload loop reaches its end branch, which enables it
                                    // again.
                                    tempList.clear();
                                    for (String item : images) {
                                        tempList.add(new ImageBean(item));
                                    }
                                    picker_view.addData(tempList);
                                    saveTextV.setBackgroundResource(R.drawable.bg_skd_gray);
                                    saveTextV.setTextColor(getResources().getColor(R.color.main_grey_light));
                                    saveTextV.setEnabled(false);
                                    uploadImg();
                                }
                            }
                        });
            }

            @Override
            public void clickPicListener(List<ImagePickBean> dataList, int position, int remainNum) {
                XLog.d("position:" + position + "remainNum" + remainNum);
            }

            @Override
            public void clickDeleteListener(int position, int remainNum) {
                XLog.d("delOnClickListenerremainNum" + remainNum + ",position:" + position);
                // Drops the entry keyed by the deleted position, then shifts the keys above it down
                // by one so they keep matching picker positions. E.g. keys 0, 1 and 2 with 1
                // deleted leave two entries, keyed 0 and 1.
                Iterator iterator = uploadStr.keySet().iterator();
                String pdx = "" + position;
                while (iterator.hasNext()) {
                    String idx = (String) iterator.next();
                    if (pdx.equals(idx)) {
                        iterator.remove();
                    }
                }
                Map<String, String> tempMap = new HashMap<>(MAX_PIC_COUNT);
                for (Map.Entry<String, String> entry : uploadStr.entrySet()) {
                    int k = Integer.parseInt(entry.getKey());
                    tempMap.put("" + (k > position ? k - 1 : k), entry.getValue());
                }
                uploadStr.clear();
                uploadStr.putAll(tempMap);
                // With one image or none left, there is nothing to reorder, so the order button is
                // hidden. This is the same more-than-one rule the upload loop and
                // updateDetailPicView use.
                if (tempMap.size() <= 1) {
                    orderTv.setVisibility(View.GONE);
                }
            }
        });
        picker_view.show();

        // ---------------------spec list 规格-----------------------
        addSpecAdapter = new AddSpecAdapter(this, new AddSpecAdapter.OnHandlerListener() {
            @Override
            public void updateData() {

            }

            @Override
            public void delete(int position, GoodsBean.SpecBean mSpecBean) {
                // Removes the spec at the adapter position and refreshes the adapter, which frees
                // one of the 10 spec slots.
                specList.remove(position);
                addSpecAdapter.setList(specList);
            }
        });

        // A new item starts with one blank spec row; in edit mode the rows come from the bean.
        if (null == updateBean) { //新增
            GoodsBean.SpecBean mSpecBean = new GoodsBean.SpecBean();
            specList.add(mSpecBean);
        }
        addSpecAdapter.setList(specList);
        specListView.setAdapter(addSpecAdapter);

        // Edit mode copies the bean's values into the form: main image, type with its matching
        // field visibility, texts, and detail images.
        if (null != updateBean) {
            courseCd = updateBean.courseCd;
            if (!TextUtils.isEmpty(updateBean.courseImage1UrlDesc)) {
                currentNameUrl = updateBean.courseImage1UrlDesc;
                GlideHelp.requestManager().load(updateBean.courseImage1UrlDesc)
                        .placeholder(R.mipmap.pic_icon_loading)
                        .error(R.mipmap.pic_icon_loading)
                        .dontAnimate()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(addNameIv);

                addDeleteIv.setVisibility(View.VISIBLE);
            }

            // A type code other than "1" or "2" leaves the type label and the section visibility
            // as they are in the layout.
            courseType = updateBean.courseTp;
            if ("1".equals(courseType)) {
                inputSpTypeEt.setText("课程类");
                spkcLl.setVisibility(View.GONE);
                spjgLl.setVisibility(View.GONE);
                specListView.setVisibility(View.VISIBLE);
                addSpecLl.setVisibility(View.VISIBLE);
                List<GoodsBean.SpecBean> plist = updateBean.courseTimeDataList;
                if (null != plist && plist.size() > 0) {
                    specList.clear();
                    specList.addAll(plist);
                    addSpecAdapter.setList(specList);
                }

            } else if ("2".equals(courseType)) {
                inputSpTypeEt.setText("非课程类");
                spkcLl.setVisibility(View.VISIBLE);
                spjgLl.setVisibility(View.VISIBLE);
                specListView.setVisibility(View.GONE);
                addSpecLl.setVisibility(View.GONE);
                inputSpjgEt.setText(updateBean.amtDesc);
                inputSpkcEt.setText("" + updateBean.stockNum);
            }
            inputSpNameEt.setText(updateBean.courseName);
            inputPtrEt.setText(updateBean.courseDesc);
            areditor.fromHtml(TextUtils.isEmpty(updateBean.textArea) ? "" : updateBean.textArea);

            // Loads the saved detail URLs into the picker and into uploadStr, so they count as
            // uploaded at save time.
            updateDetailPicView(updateBean.courseImage2UrlDescList);
            // An edit bean without a course code falls back to the same retry fetch that new items
            // use.
            if (TextUtils.isEmpty(courseCd)) {
                getCourseCd();
            }
        } else {
            getCourseCd();
        }
    }

    /**
     * Opens the page in edit mode, passing the bean through the "_model" extra that initView
     * reads.
     */
    public static void toThree(Context context, SaveCourseBean model) {
        Intent intent = new Intent(context, AddGoodsActivity.class);
        intent.putExtra("_model", model);
        context.startActivity(intent);
    }

    /**
     * Starts an upload batch. It snapshots the picker's data into list, copies tempList into
     * imgUris, clears uploadUrls, resets cutImgCount and sends the first HANDLER_MSG. If tempList
     * is empty, only the snapshot is taken.
     */
    private void uploadImg() {
        if (null != picker_view) {
            list.clear();
            list.addAll(picker_view.getDataList());
            if (null != tempList && tempList.size() > 0) {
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
     * Runs the upload loop one image per HANDLER_MSG on the main thread. The next message is sent
     * only after the current upload's callback, so no more than one upload is in flight at a time.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_MSG) {
                // For a batch of 3 images, the messages with cutImgCount 0, 1 and 2 each upload
                // one image; the message with cutImgCount 3 takes the end branch.
                if (cutImgCount < MAX_PIC_COUNT && cutImgCount < imgUris.size()) {
                    final String path = tempList.get(cutImgCount).getUrl();
                    cutImgCount++;
                    if (uploadUrls.containsKey(path)) {
                        handler.sendEmptyMessageDelayed(HANDLER_MSG, 100);
                    } else {
                        // Uploads one image at a time. The callback deletes the local file
                        // whatever the result, unless it is the user's original, then schedules
                        // the next step 100 ms later, so a failed image is skipped without
                        // stopping the rest.
                        DataManager.getInstance().uploadHdImage(path, "", courseCd,
                                true, httpStatus -> {
                                    //删除图片
                                    if (!originalPaths.contains(path)) {
                                        FileUtils.deleteFile(path);
                                    }
                                    if (httpStatus.success) {
                                        XLog.d("上传图片成功");
                                        XLog.d("list.size():" + list.size() + ",tempList.size():" + tempList.size() + ",cutImgCount:" + cutImgCount);
                                        // The batch was appended at the end of the picker, and
                                        // cutImgCount has not moved since this request was sent.
                                        // For example, with 5 items in list, a batch of 2, and
                                        // cutImgCount 2, idx is 5 - 2 + 2 - 1 = 4, the last item.
                                        int idx = list.size() - tempList.size() + cutImgCount - 1;
                                        list.get(idx).setUpload(true);
                                        handler.sendEmptyMessage(UPDATE_MSG);
                                        GetUploadFileRes res = (GetUploadFileRes) httpStatus.obj;
                                        // The key is the picker position, so the delete handler
                                        // and the order screen can match it.
                                        uploadStr.put("" + idx, res.imageUrl);
                                    } else {
                                        XLog.d("上传图片失败");
                                    }
                                    handler.sendEmptyMessageDelayed(HANDLER_MSG, 100);
                                });
                    }
                } else {
                    XLog.d("压缩所有图片完成");

                    // The order button is shown only when at least 2 detail URLs are stored.
                    if (uploadStr.size() > 1) {
                        orderTv.setVisibility(View.VISIBLE);
                    } else {
                        orderTv.setVisibility(View.GONE);
                    }

                    // Enables save again, whether or not every image uploaded successfully.
                    saveTextV.setBackgroundResource(R.drawable.bg_blue_skd);
                    saveTextV.setTextColor(getResources().getColor(R.color.white));
                    saveTextV.setEnabled(true);
                }
            } else if (msg.what == UPDATE_MSG) {
                if (picker_view != null) {
                    picker_view.updateData(list);
                }
            }
        }
    };

    /**
     * Returns true only when all three permissions are granted.
     */
    private boolean checkPermission() {
        return EasyPermissions.hasPermissions(AddGoodsActivity.this, permissions);
    }

    private void requestPer() {
        // Asks for the three permissions with request code 0 and a rationale message explaining
        // why they are needed.
        appRequestPermissions(permissions, "添加本地图片需要请求相关权限", 0);
    }

    private void initBar() {
        setActionBarTitle("商品信息");
        addBackButton(AddGoodsActivity.this, "", R.mipmap.icon_arrowback,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The action bar is hidden, so the layout's own skBackIv button is the on-screen way to
        // close the page.
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and deletes the cached images. Any exception is caught and
        // logged, so super.onDestroy still runs.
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

    /**
     * 刷新详情图片展示
     */
    private void updateDetailPicView(List<String> detailPics) {
        // Replaces the picker's contents with the given URLs, each wrapped in an ImageBean with
        // the true flag. It rebuilds uploadStr with keys 0 to n-1 in the given order: for example,
        // ["a","b"] becomes "0" to a and "1" to b, so saving follows that order.
        if (detailPics != null && detailPics.size() > 0) {
            tempList.clear();
            for (String item : detailPics) {
                tempList.add(new ImageBean(true, item));
            }
            picker_view.updateData(tempList);

            list.clear();
            list.addAll(picker_view.getDataList());
            XLog.d("pic tempList:" + tempList.size());
            imgUris.clear();
            imgUris.addAll(tempList);
            uploadUrls.clear();
            uploadStr.clear();
            for (int i = 0; i < detailPics.size(); i++) {
                uploadStr.put("" + i, detailPics.get(i));
            }
            if (detailPics.size() > 1) {
                orderTv.setVisibility(View.VISIBLE);
            } else {
                orderTv.setVisibility(View.GONE);
            }
        } else {
            // A null or empty list hides the order button but leaves the picker and uploadStr
            // unchanged.
            orderTv.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        switch (msg.what) {
            // The order screen's result arrives here; the cast relies on UPDATE_GOODS_OREDER
            // messages being sent as GoodsOrderMessage instances.
            case MessageType.UPDATE_GOODS_OREDER:
                XLog.d("更新排序");
                GoodsOrderMessage orderMsg = (GoodsOrderMessage) msg;
                updateDetailPicView(orderMsg.list);
                break;

        }
    }
}
