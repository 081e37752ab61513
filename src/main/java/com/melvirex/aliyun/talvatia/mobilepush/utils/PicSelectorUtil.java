/*
 * Shows a bottom popup with take-photo, gallery and cancel choices, and sends the user's pick to
 * PictureSelectorManager. Three entry points build the same popup: the general one checks runtime
 * camera or storage permissions before delegating, while the activity (hd) and goods variants call
 * their own manager methods without any permission check. Each button dismisses the popup before
 * acting, and cancel reports onCancel only when an upload listener is given. The two shorter
 * overloads funnel into the general one with null listeners or isJft set to false.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvatia.pay.busiorder.pictureselector.OptionModel;
import com.talvatia.pay.busiorder.pictureselector.PicUploadListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.views.CustomPopWindow;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.listener.OnPermissListener;
import com.melvirex.aliyun.talvatia.mobilepush.manager.PictureSelectorManager;

/**
 * 打开图片选择器
 */
public class PicSelectorUtil {
    /**
     * 打开图片选择器
     *
     * @param context 当前页面
     * @param root    根布局 为popwindow提供定位
     */
    public static void showPicSelectorWindow(Activity context, View root, final OptionModel optionModel) {
        // Both listeners are null here, so on API 23+ a missing permission leaves a tap with no
        // visible result beyond the popup closing.
        showPicSelectorWindow(context, root, optionModel, null, null);
    }

    /**
     * 打开图片选择器
     *
     * @param context           当前页面
     * @param root              根布局 为popwindow提供定位
     * @param picUploadListener 上送进度监听
     * @param permissListener   权限监听
     */
    public static void showPicSelectorWindow(Activity context, View root,
                                             final OptionModel optionModel,
                                             final PicUploadListener picUploadListener, final OnPermissListener permissListener) {
        // Always passes false for isJft, which is forwarded unchanged to doCamera or doGallery.
        showPicSelectorWindow(context, root, optionModel, picUploadListener, false, permissListener);
    }

    /**
     * 活动打开图片选择器
     *
     * @param hdCd     活动编码
     * @param courseCd 课程编码
     * @param isCourse 是否为课程
     */
    public static void showHdPicSelectorWindow(Context context, String hdCd, String courseCd, boolean isCourse, View root, final OptionModel optionModel,
                                               final PicUploadListener picUploadListener) {
        // The parameter is only a Context, so a non-Activity context such as the application
        // context gets a toast and no popup; the (Activity) casts in the click handlers depend on
        // this guard.
        if (!(context instanceof Activity)) {
            AppInfoUtils.toast("请在activity界面调用");
            return;
        }
        // The layout must contain takePicTv, galleryTv and cancelTv, otherwise findViewById
        // returns null and the setOnClickListener calls below throw.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pic_selector, null);
        View takePicTv = view.findViewById(R.id.takePicTv);
        View galleryTv = view.findViewById(R.id.galleryTv);
        View cancelTv = view.findViewById(R.id.cancelTv);
        // Full-width, content-height popup anchored to the bottom of root, with the background
        // dimmed to 0.4 alpha; outside touches do not close it, so one of the three buttons has to
        // be used.
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.4f) //控制亮度
                .setAnimationStyle(R.style.keyboard_pop_anim_style)
                .create()
                .showAtLocation(root, Gravity.BOTTOM, 0, 0);
        // Dismissing first keeps the popup from staying on screen behind the camera or gallery
        // that the manager opens.
        takePicTv.setOnClickListener(v -> {
            popWindow.dissmiss();
            PictureSelectorManager.getIntance().doHdCamera((Activity) context, hdCd, courseCd, isCourse, optionModel, picUploadListener);
        });
        // Passes the same hd and course codes as the camera path, so both choices upload under the
        // same activity or course.
        galleryTv.setOnClickListener(v -> {
            popWindow.dissmiss();
            PictureSelectorManager.getIntance().doHdGallery((Activity) context, hdCd, courseCd, isCourse, optionModel, picUploadListener);
        });
        // Cancel is the only path that reports back directly; without a listener it just closes
        // the popup.
        cancelTv.setOnClickListener(v -> {
            popWindow.dissmiss();
            if (picUploadListener != null) {
                picUploadListener.onCancel();
            }
        });
    }

    /**
     * 商品图片打开图片选择器
     *
     * @param context           当前页面
     * @param root              根布局 为popwindow提供定位
     * @param picUploadListener 上送进度监听
     */
    public static void showGoodsPicSelectorWindow(Context context, View root, final OptionModel optionModel,
                                                  final PicUploadListener picUploadListener) {
        // Same guard as the activity variant, because the handlers below cast the context to
        // Activity.
        if (!(context instanceof Activity)) {
            AppInfoUtils.toast("请在activity界面调用");
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_pic_selector, null);
        View takePicTv = view.findViewById(R.id.takePicTv);
        View galleryTv = view.findViewById(R.id.galleryTv);
        View cancelTv = view.findViewById(R.id.cancelTv);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.4f) //控制亮度
                .setAnimationStyle(R.style.keyboard_pop_anim_style)
                .create()
                .showAtLocation(root, Gravity.BOTTOM, 0, 0);
        // Unlike the general variant, no permission is checked before opening the camera.
        takePicTv.setOnClickListener(v -> {
            popWindow.dissmiss();
            PictureSelectorManager.getIntance().doGoodsCamera((Activity) context, optionModel, picUploadListener);
        });
        galleryTv.setOnClickListener(v -> {
            popWindow.dissmiss();
            PictureSelectorManager.getIntance().doGoodsGallery((Activity) context, optionModel, picUploadListener);
        });
        cancelTv.setOnClickListener(v -> {
            popWindow.dissmiss();
            if (picUploadListener != null) {
                picUploadListener.onCancel();
            }
        });
    }

    /**
     * 打开相机或者相册
     */
    public static void showPicSelectorWindow(Activity context, View root,
                                             final OptionModel optionModel,
                                             final PicUploadListener picUploadListener, final boolean isJft,
                                             final OnPermissListener permissListener) {
        // The parameter is already typed Activity, so this test fails only for a null context,
        // which then gets the toast instead of a NullPointerException.
        if (!(context instanceof Activity)) {
            AppInfoUtils.toast("请在activity界面调用");
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_pic_selector, null);
        View takePicTv = view.findViewById(R.id.takePicTv);
        View galleryTv = view.findViewById(R.id.galleryTv);
        View cancelTv = view.findViewById(R.id.cancelTv);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.4f) //控制亮度
                .setAnimationStyle(R.style.keyboard_pop_anim_style)
                .create()
                .showAtLocation(root, Gravity.BOTTOM, 0, 0);
        takePicTv.setOnClickListener(v -> {
            popWindow.dissmiss();
            //拍照调用
            if (Build.VERSION.SDK_INT >= 23) {//6.0以上动态申请权限
                //1.查看是否授予权限
                int hasCameraPermission = context.checkSelfPermission(Manifest.permission.CAMERA);
                // When denied, the request goes through permissListener and the tap ends here; the
                // camera does not open after a later grant, so the popup has to be shown again.
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    //没有权限时回调
                    //2.申请权限
                    if (permissListener != null) {
                        permissListener.onRequestPermission(new String[]{Manifest.permission.CAMERA});
                    }
                    return;
                }
            }
            // Reached on API levels below 23 or once CAMERA is granted.
            PictureSelectorManager.getIntance().doCamera(context, optionModel, picUploadListener, isJft);
        });
        galleryTv.setOnClickListener(v -> {
            popWindow.dissmiss();
            //相册调用
            if (Build.VERSION.SDK_INT >= 23) {//6.0以上动态申请权限
                int hasWriteStoragePermission = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int hasReadStoragePermission = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                // Both storage permissions must be granted; if either one is missing, both are
                // requested together as a two-element array.
                if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED
                        || hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    if (permissListener != null) {
                        permissListener.onRequestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                    return;
                }
            }
            // Reached on API levels below 23 or when both storage permissions are granted; isJft
            // is passed through as it was received.
            PictureSelectorManager.getIntance().doGallery(context, optionModel, picUploadListener, isJft);
        });
        // Cancel needs no permission, so it goes straight to dismissal and the optional onCancel
        // callback.
        cancelTv.setOnClickListener(v -> {
            popWindow.dissmiss();
            if (picUploadListener != null) {
                picUploadListener.onCancel();
            }
        });
    }
}
