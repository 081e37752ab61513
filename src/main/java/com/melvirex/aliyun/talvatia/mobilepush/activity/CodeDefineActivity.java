/*
 * Shows a screen where the user customizes a payment-code face for one of several terminal
 * serials. It reads a page id and a serial list from the launching intent and queries the server
 * for the selected serial's binding. It draws the returned applet URL as a QR image over a
 * background picture. The background can be swapped for a bundled drawable, or replaced by a
 * picked and uploaded picture whose URL is then bound to the current serial with setTermBg. The
 * composed container backgLl is captured as a bitmap for sharing or for a long-press save to the
 * gallery. currentSerialNo is the shared selection: query, bindPage and the selection dialog all
 * read it.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.dialog.PermissionDialog;
import com.talvatia.pay.busiorder.pictureselector.OptionModel;
import com.talvatia.pay.busiorder.pictureselector.PicUploadListener;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.talvatia.pay.http.HttpStatus;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.WxShare;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.ShareDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.TermSelectDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.listener.OnPermissListener;
import com.melvirex.aliyun.talvatia.mobilepush.manager.PictureSelectorManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.BindTermModel;
import com.melvirex.aliyun.talvatia.mobilepush.utils.BitmapUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PicSelectorUtil;

import java.util.ArrayList;

/**
 * Expects to be started through toThree so that both intent extras are present; without the list
 * extra the screen shows only its layout defaults.
 */
public class CodeDefineActivity extends ActionBarActivity {
    /**
     * Intent extra keys written by toThree and read back in initView; the two must stay in sync.
     */
    private static final String FLAG_PAGEID = "FLAG_PAGEID";
    private static final String FLAG_LIST = "FLAG_LIST";

    private ImageView backBgIv;
    private LinearLayout setBgLl;
    private ImageView qrIv;
    private RelativeLayout backgLl;
    private TextView idTv;
    private TextView idNameTv;
    private TextView skTitleTv;
    private ImageView skMoreIv;
    private TextView rightTV;


    private String pageId;
    private ArrayList<String> termList;
    private String currentSerialNo;          //当前设备编码
    /**
     * URL of the last successfully uploaded background; only picUploadListener writes it.
     */
    private String imageUrl;

    /**
     * Order matters: checkPermission tests only index 2 (camera) to decide whether to prompt, but
     * then requests all three entries together.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_define);
        // initView must run before setListener and the query below, because it assigns the view
        // fields and loads pageId and termList from the intent.
        initBar();
        initView();
        setListener();

        // The first serial becomes the selection. The more-arrow is visible only when there are at
        // least two serials, which matches the size greater than one check in selectTerm.
        if (termList != null) {
            skTitleTv.setText(termList.get(0));
            if (termList.size() > 1) {
                skMoreIv.setVisibility(View.VISIBLE);
            } else {
                skMoreIv.setVisibility(View.GONE);
            }

            currentSerialNo = termList.get(0);
            query(currentSerialNo);
        }
    }

    /**
     * Updates the id and title text at once, before the network call, so the labels show the new
     * serial even if the request fails. On success with a non-null model it fills the QR code and
     * name; a null model leaves everything else unchanged, and a failure only toasts the server
     * message.
     */
    public void query(String serialNo) {
        idTv.setText("" + serialNo);
        skTitleTv.setText(serialNo);
        DataManager.getInstance().getCfgBindTerm(pageId, serialNo, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    final BindTermModel model = (BindTermModel) httpStatus.obj;
                    if (model != null) {
                        // Encodes the model's applet URL into a square QR bitmap, with 350 passed
                        // as its size.
                        Bitmap qrBitmap = CodeUtils.createQRCode(model.appletUrl, 350);
                        qrIv.setImageBitmap(qrBitmap);
                        // When no background URL comes back, backBgIv keeps whatever it already
                        // shows, for example a drawable chosen earlier or the previous serial's
                        // picture.
                        if (!TextUtils.isEmpty(model.backgroundImage)) {
                            GlideHelp.requestManager()
                                    .load(model.backgroundImage).placeholder(R.drawable.bg_change1)
                                    .error(R.drawable.bg_change1).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(backBgIv);
                        }

                        // The name falls back in order: seriaName first, then mchntJcName,
                        // otherwise the view is hidden. For example, an empty seriaName with
                        // mchntJcName "A" shows "A".
                        if (!TextUtils.isEmpty(model.seriaName)) {
                            idNameTv.setVisibility(View.VISIBLE);
                            idNameTv.setText("" + model.seriaName);
                        } else if (!TextUtils.isEmpty(model.mchntJcName)) {
                            idNameTv.setVisibility(View.VISIBLE);
                            idNameTv.setText("" + model.mchntJcName);
                        } else {
                            idNameTv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    toast(httpStatus.msg);
                }

            }
        });
    }

    /**
     * The back button is registered on the action bar and then the bar is hidden, so the visible
     * back control is the layout's own skBackIv, which also finishes the screen.
     */
    private void initBar() {
        setActionBarTitle("码面自定义");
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
    }

    private void initView() {
        pageId = getIntent().getStringExtra(FLAG_PAGEID);
        // May be null when the activity is launched without the list extra; onCreate and
        // selectTerm both check for that.
        termList = getIntent().getStringArrayListExtra(FLAG_LIST);

        backBgIv = findViewById(R.id.backBgIv);
        setBgLl = findViewById(R.id.setBgLl);
        qrIv = findViewById(R.id.qrIv);
        backgLl = findViewById(R.id.backgLl);
        idTv = findViewById(R.id.idTv);
        idNameTv = findViewById(R.id.idNameTv);
        skTitleTv = findViewById(R.id.skTitleTv);
        skMoreIv = findViewById(R.id.skMoreIv);
        rightTV = findViewById(R.id.rightTV);
    }

    /**
     * The four preset backgrounds change only the local ImageView and never call bindPage, so the
     * server binding is untouched. The fifth option and the save button both start the upload
     * flow.
     */
    private void setListener() {
        findViewById(R.id.bg1Ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backBgIv.setImageResource(R.drawable.bg_change1);
            }
        });
        findViewById(R.id.bg2Ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backBgIv.setImageResource(R.drawable.bg_change2);
            }
        });
        findViewById(R.id.bg3Ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backBgIv.setImageResource(R.drawable.bg_change3);
            }
        });
        findViewById(R.id.bg4Ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backBgIv.setImageResource(R.drawable.bg_change4);
            }
        });
        findViewById(R.id.bg5Ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick drops repeated taps so that the picker is not opened twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                uploadPic();
            }
        });

        findViewById(R.id.saveTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                uploadPic();
            }
        });
        findViewById(R.id.shareTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                //分享
                try {
                    // The cache is destroyed and rebuilt so the capture reflects the current QR
                    // and background rather than an earlier cached drawing. The share bitmap is
                    // built from that cache.
                    backgLl.destroyDrawingCache();
                    backgLl.setDrawingCacheEnabled(true);
                    backgLl.buildDrawingCache();
                    // If the view has not been drawn yet, the cache can be null and this call
                    // throws; the catch below then only prints the trace and no dialog appears.
                    Bitmap bitmap = Bitmap.createBitmap(backgLl.getDrawingCache());

                    WxShare wxShare = new WxShare();
                    wxShare.bitmap = bitmap;
                    wxShare.title = "缴费通";
                    wxShare.describe = "";
                    wxShare.url = "";
                    wxShare.thumbUrl = "";
                    ShareDialog.Companion.getInstance(wxShare, true)
                            .show(getSupportFragmentManager(),
                                    ShareDialog.class.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // The title and the arrow both open the serial selector, which itself ignores fast repeat
        // taps and single-serial lists.
        skTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTerm();
            }
        });

        skMoreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTerm();
            }
        });

        rightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Opens ReadPageActivity for the same pageId.
                ReadPageActivity.toThree(CodeDefineActivity.this, pageId);
            }
        });

        // Long press saves the same composed image to the gallery. It returns true in every path
        // so the event is consumed, even when the tap is throttled.
        backgLl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ClickUtils.isFastDoubleClick(1000)) {
                    return true;
                }

                XLog.d("长按保存");

                try {
                    backgLl.destroyDrawingCache();
                    backgLl.setDrawingCacheEnabled(true);
                    backgLl.buildDrawingCache();
                    Bitmap bitmap = Bitmap.createBitmap(backgLl.getDrawingCache());

                    if (bitmap != null) {
                        BitmapUtil.saveImageToGallery(bitmap, CodeDefineActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    /**
     * Does nothing unless there are at least two serials. The dialog is positioned at setBgLl's
     * vertical offset. onSelect stores the new serial before querying, so a later upload's
     * bindPage targets the newly chosen serial. onBack closes this screen.
     */
    private void selectTerm() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        if (termList != null && termList.size() > 1) {
            DialogUtils.showTermSelectDialog(this, setBgLl.getY(), termList, currentSerialNo, new TermSelectDialog.OnSelectListener() {
                @Override
                public void onSelect(String serialNo) {
                    XLog.d("select:" + serialNo);
                    currentSerialNo = serialNo;
                    query(currentSerialNo);
                }

                @Override
                public void onBack() {
                    finish();
                }

                @Override
                public void onRead() {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    ReadPageActivity.toThree(CodeDefineActivity.this, pageId);
                }
            });
        }
    }

    /**
     * Stops early if the camera permission is missing; checkPermission has then already shown its
     * prompt. Otherwise the picker is shown anchored to backBgIv. Its OnPermissListener is called
     * with a permission the picker still needs, and only the first array entry decides which
     * explanation dialog appears.
     */
    private void uploadPic() {
        XLog.d("uploadPic()");
        if (!checkPermission()) {
            return;
        }
        PicSelectorUtil.showPicSelectorWindow(this, backBgIv, new OptionModel(), picUploadListener, true, new OnPermissListener() {
            @Override
            public void onRequestPermission(String[] permission) {
                if (Manifest.permission.CAMERA.equals(permission[0])) {

                    com.talvatia.pay.busiorder.dialog.DialogUtils.showPermissionDialog(CodeDefineActivity.this
                            , "App需要您的同意，才能访问您的相机进行拍摄上传头像、相关资料图片"
                            , new PermissionDialog.OnOkComfirmListener() {
                                @Override
                                public void onOk() {
                                    // No rationale is treated as a permanent denial, so the user
                                    // is sent to the app settings. Otherwise the flow goes
                                    // straight to the camera.
                                    if (!shouldShowRequestPermissionRationale(permission)) {
                                        toast("请在设置中打开相机权限");
                                        PermissionChecker.launchAppDetailsSettings(CodeDefineActivity.this);
                                    } else {
                                        PictureSelectorManager.getIntance().doCamera(CodeDefineActivity.this
                                                , new OptionModel(), picUploadListener, true);
                                    }
                                }
                            });

                } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission[0])
                        || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission[0])
                ) {
                    com.talvatia.pay.busiorder.dialog.DialogUtils.showPermissionDialog(CodeDefineActivity.this,
                            "App需要您的同意，才能使用您的相册上传用户头像或相关资料图片以提供更好体验"
                            , new PermissionDialog.OnOkComfirmListener() {
                                @Override
                                public void onOk() {
                                    // Same decision for storage: without a rationale the user goes
                                    // to settings, otherwise the gallery picker opens directly.
                                    if (!shouldShowRequestPermissionRationale(permission)) {
                                        toast("请在设置中存储权限");
                                        PermissionChecker.launchAppDetailsSettings(CodeDefineActivity.this);
                                    } else {
                                        PictureSelectorManager.getIntance().doGallery(CodeDefineActivity.this
                                                , new OptionModel(), picUploadListener, true);
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * On success it stores the URL, binds it to the current serial on the server and shows it as
     * the background. A failed result and a cancel change nothing.
     */
    private PicUploadListener picUploadListener = new PicUploadListener() {
        @Override
        public void onResult(boolean isSuccess, String url) {
            if (isSuccess) {
                imageUrl = url;
                bindPage(imageUrl);
                GlideHelp.requestManager().load(imageUrl).placeholder(R.drawable.bg_change1)
                        .error(R.drawable.bg_change1).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(backBgIv);
            }
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Sends pageId, currentSerialNo and the image URL through setTermBg. The response is not
     * inspected, so the shown background does not depend on whether the binding succeeded.
     */
    private void bindPage(String imReq) {
        DataManager.getInstance().setTermBg(pageId, currentSerialNo, imReq, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {

            }
        });
    }

    /**
     * Whether this screen has asked for the permissions once. Before that, no rationale only means
     * never asked, so the system prompt is shown rather than the settings.
     */
    private boolean permissionAsked = false;

    /**
     * Below API 23 it always returns true. From API 23 only the camera grant is checked. If it is
     * missing, a dialog appears and false is returned, so the caller stops and the user must tap
     * again after granting. In the dialog, the first confirmation always requests all three
     * permissions with code 123. A later confirmation, after a denial with no rationale left,
     * opens the app settings instead.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permissions[2]) != PackageManager.PERMISSION_GRANTED) {
                com.talvatia.pay.busiorder.dialog.DialogUtils.showPermissionDialog(this,
                        "拍摄照片需要用到拍照权限,选择图片需要存储权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                            @Override
                            public void onOk() {
                                if (permissionAsked && !shouldShowRequestPermissionRationale(permissions)) {
                                    toast("请在设置中打开相机权限");
                                    PermissionChecker.launchAppDetailsSettings(CodeDefineActivity.this);
                                } else {
                                    permissionAsked = true;
                                    requestPermissions(permissions, 123);
                                }
                            }
                        });
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true only when every listed permission still has a rationale; a single false ends
     * the loop with false. An empty array or a device below API 23 gives true.
     */
    private boolean shouldShowRequestPermissionRationale(String[] strings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String str :
                    strings) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, str)) {
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * Launch helper that puts the page id and the serial list into the extras read by initView;
     * the first serial in the list becomes the initial selection.
     */
    public static void toThree(Context context, String pageId, ArrayList<String> termList) {
        Intent intent = new Intent(context, CodeDefineActivity.class);
        intent.putExtra(FLAG_PAGEID, pageId);
        intent.putStringArrayListExtra(FLAG_LIST, termList);
        context.startActivity(intent);
    }
}
