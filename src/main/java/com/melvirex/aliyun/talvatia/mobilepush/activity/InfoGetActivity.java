/*
 * Drives one data-entry screen where an operator records a purchased item's serial and IMEI codes,
 * its device-type details and up to five photos, then passes the assembled GuoBean on to
 * BillActivity. onCreate reads the order model and item type from the launching Intent, shows or
 * hides form rows for that type, and wires every button. It also asks DataManager for any record
 * already saved under the order's trace number, so the form can be prefilled. The photo paths, the
 * AI flag and the computer type live in fields shared by the photo pickers, the server callback
 * and the submit handler. Barcode scans come back through onActivityResult, which uses scanType,
 * set just before each scan launch, to pick the target text field.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.activity.WalletCustomCaptureActivity;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.pictureselector.OptionModel;
import com.talvatia.pay.busiorder.pictureselector.PicUploadListener;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GoodsCjBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GuoBean;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PicSelectorUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 信息采集
 */
public class InfoGetActivity extends ActionBarActivity {

    /**
     * Order being recorded, passed in under the "_model" extra. When it is null, onCreate returns
     * right after setting the layout, so no listeners are attached and no query is made.
     */
    private GoodsCjBean cjBean;
    /**
     * Item category from the "type" extra: 0 other, 1 smartphone, 2 computer, 3 tablet, per the
     * branch comments in onCreate. It decides which rows are visible, which inputs submit
     * requires, and productCategory (type + 1).
     */
    private int type = 0;
    //扫码类型 0:S/N,1:IMEI码1,2:IMEI码2
    private int scanType = 0;
    private ImageView addPicIv;
    private ImageView addPicIv2;
    private ImageView addPicIv3;
    private ImageView addPicIv4;
    private ImageView addPicIv5;
    private ImageView addPicIv33;
    /**
     * Paths of the chosen or previously saved photos, one per required slot. Empty means not yet
     * supplied, and submit refuses to continue while a required one is empty. cmPic is written by
     * both the addPicIv33 and addPicIv4 pickers, so whichever was used last wins.
     */
    private String snPic;
    private String activePic;
    private String zmPic;
    private String cmPic;
    private String bmPic;
    private TextView retTV;
    /**
     * Storage and camera permissions, which must all be granted before any photo picker opens.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Yes/no answer kept in step with the two radio icons; it is sent as "1" or "0".
     */
    private boolean isAi = false;
    private EditText searchEt;
    private EditText searchImeiEt;
    private EditText searchImei2Et;
    private ImageView yesIv;
    private ImageView noIv;
    private TextView yesTv;
    private TextView noTv;
    private View computTypeLine;
    private View botLine;
    private View imei1Line;
    private Spinner spinner;
    /**
     * Computer subtype as a string: "1" for the first spinner entry and "2" for the second. It is
     * only copied into the bean when type is 2.
     */
    private String computType = "1";
    private TextView subimtTv;
    /**
     * Record to submit. It is replaced by the server copy when queryCertificate returns one;
     * otherwise the first submit tap creates it.
     */
    private GuoBean guoBean;
    private LinearLayout computTypeLl;
    private LinearLayout addPicNullLl;
    private LinearLayout addPic4Ll;
    private LinearLayout addPic33Ll;
    private LinearLayout addPic2Ll;
    private LinearLayout imei1Ll;
    private LinearLayout imei2Ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info_get);

        cjBean = (GoodsCjBean) getIntent().getSerializableExtra("_model");
        type = getIntent().getIntExtra("type", 0);

        if (cjBean == null) {
            return;
        }

        setActionBarTitle("信息采集");
        // This back button finishes the screen, but the action bar is hidden right after, so
        // skBackIv is the back control actually shown.
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        yesIv = findViewById(R.id.yesIv);
        noIv = findViewById(R.id.noIv);
        yesTv = findViewById(R.id.yesTv);
        noTv = findViewById(R.id.noTv);
        computTypeLl = findViewById(R.id.computTypeLl);

        searchEt = findViewById(R.id.searchEt);
        searchImeiEt = findViewById(R.id.searchImeiEt);
        retTV = findViewById(R.id.retTV);
        addPicIv = findViewById(R.id.addPicIv);
        addPicIv2 = findViewById(R.id.addPicIv2);
        addPicIv3 = findViewById(R.id.addPicIv3);
        addPicIv33 = findViewById(R.id.addPicIv33);
        addPicIv4 = findViewById(R.id.addPicIv4);
        addPicIv5 = findViewById(R.id.addPicIv5);
        searchImei2Et = findViewById(R.id.searchImei2Et);
        addPicNullLl = findViewById(R.id.addPicNullLl);
        addPic4Ll = findViewById(R.id.addPic4Ll);
        addPic33Ll = findViewById(R.id.addPic33Ll);
        addPic2Ll = findViewById(R.id.addPic2Ll);

        computTypeLine = findViewById(R.id.computTypeLine);
        botLine = findViewById(R.id.botLine);
        imei1Ll = findViewById(R.id.imei1Ll);
        imei1Line = findViewById(R.id.imei1Line);
        imei2Ll = findViewById(R.id.imei2Ll);
        subimtTv = findViewById(R.id.subimtTv);

        // Every optional row starts in the layout used by types 1-3: photo rows 2 and 4 shown, row
        // 33 and the filler hidden, IMEI and computer rows hidden. The branch below then adjusts
        // for the actual type, and an unknown type keeps these defaults.
        computTypeLl.setVisibility(View.GONE);
        computTypeLine.setVisibility(View.GONE);

        imei1Ll.setVisibility(View.GONE);
        imei1Line.setVisibility(View.GONE);
        imei2Ll.setVisibility(View.GONE);
        botLine.setVisibility(View.GONE);

        addPic2Ll.setVisibility(View.VISIBLE);
        addPic4Ll.setVisibility(View.VISIBLE);
        addPic33Ll.setVisibility(View.GONE);
        addPicNullLl.setVisibility(View.GONE);

        retTV.setVisibility(View.GONE);

        // Type 0 swaps photo rows, showing addPic33Ll in place of addPic2Ll and addPic4Ll.
        // addPicNullLl is made INVISIBLE rather than GONE, so it still takes up space in the
        // layout.
        if (type == 0) {// 其他

            addPic2Ll.setVisibility(View.GONE);
            addPic4Ll.setVisibility(View.GONE);
            addPic33Ll.setVisibility(View.VISIBLE);
            addPicNullLl.setVisibility(View.INVISIBLE);

        } else if (type == 1) {//智能手机

            // Smartphones show both IMEI rows plus retTV; only this type later requires IMEI 1.
            imei1Ll.setVisibility(View.VISIBLE);
            imei1Line.setVisibility(View.VISIBLE);
            retTV.setVisibility(View.VISIBLE);
            imei2Ll.setVisibility(View.VISIBLE);
            botLine.setVisibility(View.VISIBLE);

        } else if (type == 2) {//电脑

            // Computers show the desktop/laptop spinner row, whose value is submitted as
            // computerType.
            computTypeLl.setVisibility(View.VISIBLE);
            computTypeLine.setVisibility(View.VISIBLE);

        } else if (type == 3) {//平板

            // Tablets show both IMEI rows like phones but without retTV, and submit requires
            // neither IMEI.
            imei1Ll.setVisibility(View.VISIBLE);
            imei1Line.setVisibility(View.VISIBLE);
            imei2Ll.setVisibility(View.VISIBLE);
            botLine.setVisibility(View.VISIBLE);

        }


        // Submit validates in a fixed order and stops at the first failing check with a toast, so
        // only one message appears per tap. For type 0 the S/N code, S/N photo and activation
        // photo are optional. The front photo, cmPic and bmPic are required for every type.
        subimtTv.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick())
                return;

            // guoBean is still null here only if the server query has not supplied a record.
            if (guoBean == null)
                guoBean = new GuoBean();

            String code = searchEt.getText().toString().trim();
            String code1 = searchImeiEt.getText().toString().trim();
            String code2 = searchImei2Et.getText().toString().trim();

            if (type != 0 && TextUtils.isEmpty(code)) {
                toast("请输入或扫描S/N码");
                return;
            }

            // IMEI 1 is required only for smartphones (type 1); tablets may leave it blank.
            if (type == 1 && TextUtils.isEmpty(code1)) {
                toast("请输入或扫描IMEI码");
                return;
            }

            if (type != 0 && TextUtils.isEmpty(snPic)) {
                toast("请上传包装盒S/N码");
                return;
            }

            if (type != 0 && TextUtils.isEmpty(activePic)) {
                toast("请上传商品激活设备照");
                return;
            }

            if (TextUtils.isEmpty(zmPic)) {
                toast("请上传商品正面照");
                return;
            }

            if (TextUtils.isEmpty(cmPic)) {
                toast("请上传商品签购单");
                return;
            }
            if (TextUtils.isEmpty(bmPic)) {
                toast("请上传激活时间照");
                return;
            }

            // Order-derived fields are filled from cjBean only when empty, so values already
            // present in a record loaded from the server are kept on resubmission.
            if (TextUtils.isEmpty(guoBean.mchntCd)) {
                guoBean.mchntCd = cjBean.mchntCd;
            }

            // Category is type shifted by one; for example, type 2 (computer) becomes "3".
            guoBean.productCategory = (type + 1) + "";

            if (TextUtils.isEmpty(guoBean.localTraceNo)) {
                guoBean.localTraceNo = cjBean.kbpsTraceNo;
            }
            if (TextUtils.isEmpty(guoBean.fasTraceNo)) {
                guoBean.fasTraceNo = cjBean.channelOrderId;
            }
            if (TextUtils.isEmpty(guoBean.fasSettleDt)) {
                guoBean.fasSettleDt = cjBean.kbpsSrcSettleDt;
            }
            if (TextUtils.isEmpty(guoBean.transactionTime)) {
                guoBean.transactionTime = cjBean.srcPriAcntNoR;
            }
            if (TextUtils.isEmpty(guoBean.orderNo)) {
                guoBean.orderNo = cjBean.srcOrderNo;
            }

            if (TextUtils.isEmpty(guoBean.productName)) {
                guoBean.productName = cjBean.productName;
            }
            if (TextUtils.isEmpty(guoBean.productBc)) {
                guoBean.productBc = cjBean.productBc;
            }
            if (TextUtils.isEmpty(guoBean.productId)) {
                guoBean.productId = cjBean.promoGoodsId;
            }
            if (TextUtils.isEmpty(guoBean.submitStatus)) {
                guoBean.submitStatus = cjBean.submitStatus;
            }
            // A non-positive amount counts as unset, so a zero amount from the server is replaced
            // by cjBean.addnAmt.
            if (guoBean.transactionAmt <= 0) {
                guoBean.transactionAmt = cjBean.addnAmt;
            }

            XLog.d("transactionAmt:" + guoBean.transactionAmt);
            // Unlike the order fields, the typed codes, AI flag and photo paths always overwrite
            // the bean, so a field cleared on screen is sent as an empty string.
            guoBean.serialNumber = code;
            guoBean.imeiNumber = code1;
            guoBean.imeiNumberTwo = code2;
            guoBean.isAiProduct = isAi ? "1" : "0";
            // Other types keep whatever computerType the bean already held.
            if (type == 2) {
                guoBean.computerType = computType;
            }
            guoBean.serialNumberPhoto = snPic;
            guoBean.activationPhoto = activePic;
            guoBean.productFrontPhoto = zmPic;
            guoBean.productSidePhoto = cmPic;
            guoBean.productBackPhoto = bmPic;
            // The operator is the logged-in user's ID, taken from LoginCtrl's user model.
            guoBean.operator = LoginCtrl.getInstance().getUserModel().getLoginId();

            // This screen stays open beneath BillActivity, so going back returns to the filled
            // form, and another submit reuses the same guoBean.
            Intent intent = new Intent(this, BillActivity.class);
            intent.putExtra("_model", guoBean);
            intent.putExtra("type", type);
            startActivity(intent);

        });

        // The four listeners below form a two-option toggle. Both the icon and the label of each
        // option set isAi and swap which icon shows the selected circle.
        noIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesIv.setImageResource(R.mipmap.pic_icon_unselect_circle);
                noIv.setImageResource(R.mipmap.pic_icon_select_circle);
                isAi = false;
            }
        });
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesIv.setImageResource(R.mipmap.pic_icon_unselect_circle);
                noIv.setImageResource(R.mipmap.pic_icon_select_circle);
                isAi = false;
            }
        });
        yesIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesIv.setImageResource(R.mipmap.pic_icon_select_circle);
                noIv.setImageResource(R.mipmap.pic_icon_unselect_circle);
                isAi = true;
            }
        });
        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesIv.setImageResource(R.mipmap.pic_icon_select_circle);
                noIv.setImageResource(R.mipmap.pic_icon_unselect_circle);
                isAi = true;
            }
        });

        spinner = findViewById(R.id.typeSp);
        // The spinner labels are desktop and laptop; positions 0 and 1 map to computType "1" and
        // "2".
        final String[] types = {"台式", "笔记本"};
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_right_item, types);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                XLog.d("computType:" + (position + 1));
                // For example, picking the second entry (position 1) sets computType to "2".
                computType = (position + 1) + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens the sample-photo screen, guarded against double taps like the other buttons.
        findViewById(R.id.addImgSlLl).setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick())
                return;

            startActivity(new Intent(InfoGetActivity.this, SamplePicActivity.class));

        });

        // The three scan buttons differ only in scanType, which tells onScannerResult which field
        // receives the scanned text. The arguments passed to the capture screen are the same for
        // all three.
        findViewById(R.id.scanIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick())
                    return;

                // This must be set before the scanner launches, because the result arrives later
                // and onScannerResult reads the field at that point.
                scanType = 0;
                try {
                    WalletCustomCaptureActivity.toThere(InfoGetActivity.this, "将二维码/条码放入取景框中即可自动扫描", false, "扫一扫");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.scanImeiIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick())
                    return;

                scanType = 1;
                try {
                    WalletCustomCaptureActivity.toThere(InfoGetActivity.this, "将二维码/条码放入取景框中即可自动扫描", false, "扫一扫");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.scanImei2Iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick())
                    return;

                scanType = 2;
                try {
                    WalletCustomCaptureActivity.toThere(InfoGetActivity.this, "将二维码/条码放入取景框中即可自动扫描", false, "扫一扫");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Each photo slot opens the picker only when all three permissions are granted. Otherwise
        // it requests them, and the user has to tap again. The permission check runs before the
        // double-click guard.
        addPicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission()) {
                    requestPer();
                    return;
                }

                if (ClickUtils.isFastDoubleClick())
                    return;

                PicSelectorUtil.showGoodsPicSelectorWindow(InfoGetActivity.this, addPicIv, new OptionModel(), new PicUploadListener() {

                    @Override
                    public void onResult(boolean statuc, String path) {
                        if (statuc && !TextUtils.isEmpty(path)) {
                            // Only a successful pick with a non-empty path replaces snPic; a
                            // failure or cancel keeps the previous photo.
                            snPic = path;
                            // Glide shows the add icon while loading and if loading fails, yet the
                            // stored path already counts as supplied for submit.
                            GlideHelp.requestManager().load(path).placeholder(R.mipmap.pic_icon_add)
                                    .error(R.mipmap.pic_icon_add).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(addPicIv);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        addPicIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission()) {
                    requestPer();
                    return;
                }


                if (ClickUtils.isFastDoubleClick())
                    return;

                PicSelectorUtil.showGoodsPicSelectorWindow(InfoGetActivity.this, addPicIv2, new OptionModel(), new PicUploadListener() {

                    @Override
                    public void onResult(boolean statuc, String path) {
                        if (statuc && !TextUtils.isEmpty(path)) {
                            activePic = path;
                            GlideHelp.requestManager().load(path).placeholder(R.mipmap.pic_icon_add)
                                    .error(R.mipmap.pic_icon_add).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(addPicIv2);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        addPicIv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission()) {
                    requestPer();
                    return;
                }

                if (ClickUtils.isFastDoubleClick())
                    return;

                PicSelectorUtil.showGoodsPicSelectorWindow(InfoGetActivity.this, addPicIv3, new OptionModel(), new PicUploadListener() {

                    @Override
                    public void onResult(boolean statuc, String path) {
                        if (statuc && !TextUtils.isEmpty(path)) {
                            zmPic = path;
                            GlideHelp.requestManager().load(path).placeholder(R.mipmap.pic_icon_add)
                                    .error(R.mipmap.pic_icon_add).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(addPicIv3);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        addPicIv33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission()) {
                    requestPer();
                    return;
                }

                if (ClickUtils.isFastDoubleClick())
                    return;

                PicSelectorUtil.showGoodsPicSelectorWindow(InfoGetActivity.this, addPicIv33, new OptionModel(), new PicUploadListener() {

                    @Override
                    public void onResult(boolean statuc, String path) {
                        if (statuc && !TextUtils.isEmpty(path)) {
                            // The signed-slip slot used for type 0 shares cmPic with addPicIv4,
                            // which serves the other types.
                            cmPic = path;
                            GlideHelp.requestManager().load(path).placeholder(R.mipmap.pic_icon_add)
                                    .error(R.mipmap.pic_icon_add).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(addPicIv33);

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        addPicIv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission()) {
                    requestPer();
                    return;
                }

                if (ClickUtils.isFastDoubleClick())
                    return;

                PicSelectorUtil.showGoodsPicSelectorWindow(InfoGetActivity.this, addPicIv4, new OptionModel(), new PicUploadListener() {

                    @Override
                    public void onResult(boolean statuc, String path) {
                        if (statuc && !TextUtils.isEmpty(path)) {
                            // Same field as the addPicIv33 slot, so a pick here replaces any path
                            // stored from that slot or from the server.
                            cmPic = path;
                            GlideHelp.requestManager().load(path).placeholder(R.mipmap.pic_icon_add)
                                    .error(R.mipmap.pic_icon_add).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(addPicIv4);

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });


        addPicIv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission()) {
                    requestPer();
                    return;
                }

                if (ClickUtils.isFastDoubleClick())
                    return;

                PicSelectorUtil.showGoodsPicSelectorWindow(InfoGetActivity.this, addPicIv5, new OptionModel(), new PicUploadListener() {

                    @Override
                    public void onResult(boolean statuc, String path) {
                        if (statuc && !TextUtils.isEmpty(path)) {
                            bmPic = path;
                            GlideHelp.requestManager().load(path).placeholder(R.mipmap.pic_icon_add)
                                    .error(R.mipmap.pic_icon_add).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(addPicIv5);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });


        // The red S/N marker and the starred S/N caption appear only for types that require the
        // S/N photo, that is every type except 0.
        TextView snRedTv = findViewById(R.id.snRedTv);
        if (type != 0) {

            TextView picTipsTv = findViewById(R.id.picTipsTv);
            SpannableStringBuilder builder = new SpannableStringBuilder("*包装盒S/N码");
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            // The span covers index 0 to 1, colouring just the leading asterisk red to mark a
            // required item.
            builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            picTipsTv.setText(builder);
            snRedTv.setVisibility(View.VISIBLE);


        } else {
            snRedTv.setVisibility(View.GONE);
        }
        // The remaining captions get the same red asterisk regardless of type.
        TextView picTipsTv2 = findViewById(R.id.picTipsTv2);
        SpannableStringBuilder builder2 = new SpannableStringBuilder("*商品激活设备照");
        ForegroundColorSpan redSpan2 = new ForegroundColorSpan(Color.RED);
        builder2.setSpan(redSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        picTipsTv2.setText(builder2);

        TextView picTipsTv3 = findViewById(R.id.picTipsTv3);
        SpannableStringBuilder builder3 = new SpannableStringBuilder("*商品正面照");
        ForegroundColorSpan redSpan3 = new ForegroundColorSpan(Color.RED);
        builder3.setSpan(redSpan3, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        picTipsTv3.setText(builder3);

        TextView picTipsTv33 = findViewById(R.id.picTipsTv33);
        SpannableStringBuilder builder33 = new SpannableStringBuilder("*商品签购单");
        ForegroundColorSpan redSpan33 = new ForegroundColorSpan(Color.RED);
        builder33.setSpan(redSpan33, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        picTipsTv33.setText(builder33);

        TextView picTipsTv4 = findViewById(R.id.picTipsTv4);
        // Same caption as picTipsTv33, since both slots feed cmPic and only one of them is shown
        // for a given type.
        SpannableStringBuilder builder4 = new SpannableStringBuilder("*商品签购单");
        ForegroundColorSpan redSpan4 = new ForegroundColorSpan(Color.RED);
        builder4.setSpan(redSpan4, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        picTipsTv4.setText(builder4);

        TextView picTipsTv5 = findViewById(R.id.picTipsTv5);
        SpannableStringBuilder builder5 = new SpannableStringBuilder("*激活时间照");
        ForegroundColorSpan redSpan5 = new ForegroundColorSpan(Color.RED);
        builder5.setSpan(redSpan5, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        picTipsTv5.setText(builder5);

        // Looks up a previously saved record for this order by its trace number. On success with a
        // body, the record becomes guoBean, and the text fields, AI toggle, spinner and photos are
        // restored from it. A failed or empty response leaves the form as it is.
        DataManager.getInstance().queryCertificate(cjBean.kbpsTraceNo, new OnDataListener<GuoBean>() {
            @Override
            public void callBack(HttpStatus<GuoBean> httpStatus) {
                if (httpStatus.success) {
                    if (httpStatus.obj != null) {

                        guoBean = httpStatus.obj;
                        // The text fields are overwritten with the server values, so anything
                        // typed before the response arrives is replaced.
                        searchEt.setText(TextUtils.isEmpty(guoBean.serialNumber) ? "" : guoBean.serialNumber);
                        searchImeiEt.setText(TextUtils.isEmpty(guoBean.imeiNumber) ? "" : guoBean.imeiNumber);
                        searchImei2Et.setText(TextUtils.isEmpty(guoBean.imeiNumberTwo) ? "" : guoBean.imeiNumberTwo);

                        // Only the exact string "1" counts as yes; anything else, including empty,
                        // selects no.
                        isAi = TextUtils.isEmpty(guoBean.isAiProduct) ? false : "1".equals(guoBean.isAiProduct);
                        yesIv.setImageResource(isAi ? R.mipmap.pic_icon_select_circle : R.mipmap.pic_icon_unselect_circle);
                        noIv.setImageResource(isAi ? R.mipmap.pic_icon_unselect_circle : R.mipmap.pic_icon_select_circle);

                        // An empty stored computerType falls back to "1", the first spinner entry.
                        computType = TextUtils.isEmpty(guoBean.computerType) ? "1" : guoBean.computerType;
                        try {
                            // Stored computerType "1" or "2" maps back to spinner position 0 or 1.
                            // An empty value selects position 0. A non-numeric value throws
                            // NumberFormatException, which is caught, so the spinner stays where
                            // it was.
                            spinner.setSelection(TextUtils.isEmpty(guoBean.computerType) ? 0 : Integer.parseInt(guoBean.computerType) - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Each photo path is restored only when non-empty, so an empty server
                        // field never clears a photo picked locally.
                        if (!TextUtils.isEmpty(guoBean.serialNumberPhoto)) {
                            snPic = guoBean.serialNumberPhoto;
                            GlideHelp.requestManager().load(guoBean.serialNumberPhoto).placeholder(R.mipmap.pic_icon_add)
                                    .error(R.mipmap.pic_icon_add).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(addPicIv);
                        }
                        if (!TextUtils.isEmpty(guoBean.activationPhoto)) {
                            activePic = guoBean.activationPhoto;
                            GlideHelp.requestManager().load(guoBean.activationPhoto).placeholder(R.mipmap.pic_icon_add)
                                    .error(R.mipmap.pic_icon_add).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(addPicIv2);
                        }
                        if (!TextUtils.isEmpty(guoBean.productFrontPhoto)) {
                            zmPic = guoBean.productFrontPhoto;
                            GlideHelp.requestManager().load(guoBean.productFrontPhoto).placeholder(R.mipmap.pic_icon_add)
                                    .error(R.mipmap.pic_icon_add).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(addPicIv3);
                        }
                        if (!TextUtils.isEmpty(guoBean.productBackPhoto)) {
                            bmPic = guoBean.productBackPhoto;
                            GlideHelp.requestManager().load(guoBean.productBackPhoto).placeholder(R.mipmap.pic_icon_add)
                                    .error(R.mipmap.pic_icon_add).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(addPicIv5);
                        }
                        // productSidePhoto fills cmPic and is shown in both signed-slip slots, so
                        // whichever slot is visible for the type shows it.
                        if (!TextUtils.isEmpty(guoBean.productSidePhoto)) {
                            cmPic = guoBean.productSidePhoto;
                            GlideHelp.requestManager().load(guoBean.productSidePhoto).placeholder(R.mipmap.pic_icon_add)
                                    .error(R.mipmap.pic_icon_add).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(addPicIv33);
                            GlideHelp.requestManager().load(guoBean.productSidePhoto).placeholder(R.mipmap.pic_icon_add)
                                    .error(R.mipmap.pic_icon_add).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(addPicIv4);
                        }
                    }
                }
            }
        });

    }

    /**
     * True only when every permission in the array is granted.
     */
    private boolean checkPermission() {
        return EasyPermissions.hasPermissions(this, permissions);
    }

    /**
     * Passes 0 as the request identifier, together with the rationale text, to the base class's
     * permission request.
     */
    private void requestPer() {
        int upWhat = 0;
        appRequestPermissions(permissions, "添加本地图片需要请求相关权限", upWhat);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1 are handled, and only when the scan returned RESULT_OK
        // with data. The text is read from the "SCAN_RESULT" extra.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String result = data.getStringExtra("SCAN_RESULT");
                XLog.i("walletPay onActivityResult()-成功-txt: " + result);

                onScannerResult(result);
            }
        }
    }

    /**
     * Routes the scanned value by the scanType set at launch: 0 goes to S/N, 1 to IMEI 1 and 2 to
     * IMEI 2, and any other value is dropped. The target field's text is replaced, not appended.
     */
    private void onScannerResult(String value) {
        if (scanType == 0) {
            searchEt.setText(value);
        } else if (scanType == 1) {
            searchImeiEt.setText(value);
        } else if (scanType == 2) {
            searchImei2Et.setText(value);
        }
    }

}
