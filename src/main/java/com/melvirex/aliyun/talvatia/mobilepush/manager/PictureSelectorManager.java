/*
 * Opens the picture selector library's camera or gallery for one image, compresses the pick into
 * FileUtils.getCache(), and uploads it through DataManager, reporting the outcome to a
 * caller-supplied PicUploadListener. Each public do* method first stores its listener in the
 * shared field, then builds a selector whose result callback passes the LocalMedia list to
 * handleResult, handleHdResult or handleGoodsResult. Each handler picks the best local path, logs
 * it with logPrint and calls its matching upload method. That upload method reads the listener at
 * that moment, then toasts, logs and calls onResult with a success flag and a URL or an empty
 * string. Callers reach the one shared instance through getIntance, and the do* methods are
 * synchronized on it.
 */
package com.melvirex.aliyun.talvatia.mobilepush.manager;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.pictureselector.GlideEngine;
import com.talvatia.pay.busiorder.pictureselector.MyResultCallback;
import com.talvatia.pay.busiorder.pictureselector.OptionModel;
import com.talvatia.pay.busiorder.pictureselector.PicUploadListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.FileUtils;
import com.talvatia.pay.http.HttpStatus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.DownloadKey;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GetUploadFileRes;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;

import java.io.File;
import java.util.List;

public class PictureSelectorManager
{
    private static final String TAG = PictureSelectorManager.class.getSimpleName();
    /**
     * Created lazily by getIntance. That method is synchronized, so two threads cannot both see
     * null and each build an instance.
     */
    private static volatile PictureSelectorManager mInstance;

    /**
     * Holds only the listener from the most recent do* call. Each upload takes the listener
     * stored when it starts and reports its response to that listener.
     */
    private PicUploadListener picUploadListener;
    /**
     * Private so that getIntance is the only way to obtain the instance.
     */
    private PictureSelectorManager()
    {

    }

    /** 单例 **/
    public static synchronized PictureSelectorManager getIntance()
    {
        if (mInstance == null)
        {
            mInstance = new PictureSelectorManager();
        }
        return mInstance;
    }
    /**
     * 判断图片大小标准
     */
    private int MIN_IGNORE_BY_SIZE = 1024;

    /**
     * 打开相机
     */
    public synchronized void doCamera(Activity activity, OptionModel optionModel, PicUploadListener picUploadListener,boolean isJft){
        // Set before the selector opens because the upload started from the result callback reads
        // this field. A second do* call made before that upload starts replaces it.
        this.picUploadListener = picUploadListener;
        // Camera capture of images only, with exactly one picture and compression at quality 80
        // into the cache folder. The camera file name and the compressed file name each call
        // System.currentTimeMillis separately while the chain is built.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .cameraFileName(System.currentTimeMillis()+".jpg")
                .renameCompressFile(System.currentTimeMillis()+".jpg")
                .isCamera(true)
                .isCompress(true)
                .compressFocusAlpha(false)
                .compressQuality(80)
                .synOrAsy(false)
                .compressSavePath(FileUtils.getCache())
                .minimumCompressSize(MIN_IGNORE_BY_SIZE)
                .forResult(new MyResultCallback(){
                    @Override
                    public void onResult(List<LocalMedia> result)
                    {
                        super.onResult(result);
                        // optionModel and isJft are captured from this call. isJft later decides
                        // which upload endpoint handleResult's upload uses.
                        handleResult(result, optionModel, isJft);
                    }
                });
    }
    /**
     * 打开相册
     */
    public synchronized void doGallery(Activity activity, OptionModel optionModel, PicUploadListener picUploadListener,boolean isJft)
    {
        // Same listener hand-off as doCamera. The gallery result is routed to the same
        // handleResult path.
        this.picUploadListener = picUploadListener;
        // Gallery picking of images only, shown four per row without the in-grid camera tile, with
        // exactly one pick and compression at quality 60. isReturnEmpty(true) allows a result with
        // no media, which the handler skips.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isMaxSelectEnabledMask(true)// 选择数到了时候，是否开启遮罩
                .setCaptureLoadingColor(ContextCompat.getColor(activity, R.color.app_color_blue))
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isCamera(false)
                .isZoomAnim(true)
                .isCompress(true)
                .compressFocusAlpha(false)
                .renameCompressFile(System.currentTimeMillis()+".jpg")
                .compressQuality(60)
                .synOrAsy(true)
                .compressSavePath(FileUtils.getCache())
                .minimumCompressSize(MIN_IGNORE_BY_SIZE)
                .forResult(new MyResultCallback(){
                    @Override
                    public void onResult(List<LocalMedia> result)
                    {
                        super.onResult(result);
                        handleResult(result, optionModel, isJft);
                    }
                });
    }
    /**
     * 打开相机
     */
    public synchronized void doHdCamera(Activity activity, String hdCd, String courseCd,
                                        boolean isCourse, OptionModel optionModel,
                                        PicUploadListener picUploadListener)
    {
        // Stored before opening so that uploadHdPic, reached through handleHdResult, reports to
        // this caller's listener.
        this.picUploadListener = picUploadListener;
        // Camera settings match doCamera; only the result routing differs.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .cameraFileName(System.currentTimeMillis()+".jpg")
                .renameCompressFile(System.currentTimeMillis()+".jpg")
                .isCamera(true)
                .isCompress(true)
                .compressFocusAlpha(false)
                .compressQuality(80)
                .synOrAsy(false)
                .compressSavePath(FileUtils.getCache())
                .minimumCompressSize(MIN_IGNORE_BY_SIZE)
                .forResult(new MyResultCallback(){
                    @Override
                    public void onResult(List<LocalMedia> result)
                    {
                        super.onResult(result);
                        // hdCd, courseCd and isCourse are passed by position into handleHdResult's
                        // hdctgryCd, imageCd and isGoods parameters. From there they go unchanged
                        // to uploadHdImage.
                        handleHdResult(hdCd, courseCd, isCourse, result, optionModel);
                    }
                });
    }
    /**
     * 打开相机
     */
    public synchronized void doGoodsCamera(Activity activity,OptionModel optionModel,
                                        PicUploadListener picUploadListener)
    {
        // Stored for uploadGoodsPic, which reads the field when the upload begins.
        this.picUploadListener = picUploadListener;
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .cameraFileName(System.currentTimeMillis()+".jpg")
                .renameCompressFile(System.currentTimeMillis()+".jpg")
                .isCamera(true)
                .isCompress(true)
                .compressFocusAlpha(false)
                .compressQuality(80)
                .synOrAsy(false)
                .compressSavePath(FileUtils.getCache())
                .minimumCompressSize(MIN_IGNORE_BY_SIZE)
                .forResult(new MyResultCallback(){
                    @Override
                    public void onResult(List<LocalMedia> result)
                    {
                        super.onResult(result);
                        // The goods route carries no extra keys, only the picked media and
                        // optionModel.
                        handleGoodsResult( result, optionModel);
                    }
                });
    }
    /**
     * 打开相册
     */
    public synchronized void doHdGallery(Activity activity, String hdCd, String courseCd,
                                         boolean isCourse, OptionModel optionModel, PicUploadListener picUploadListener)
    {
        // Gallery counterpart of doHdCamera, using the same settings as doGallery.
        this.picUploadListener = picUploadListener;
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isMaxSelectEnabledMask(true)// 选择数到了时候，是否开启遮罩
                .setCaptureLoadingColor(ContextCompat.getColor(activity, R.color.app_color_blue))
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isCamera(false)
                .isZoomAnim(true)
                .isCompress(true)
                .compressFocusAlpha(false)
                .renameCompressFile(System.currentTimeMillis()+".jpg")
                .compressQuality(60)
                .synOrAsy(true)
                .compressSavePath(FileUtils.getCache())
                .minimumCompressSize(MIN_IGNORE_BY_SIZE)
                .forResult(new MyResultCallback(){
                    @Override
                    public void onResult(List<LocalMedia> result)
                    {
                        super.onResult(result);
                        // Same positional mapping as in doHdCamera: hdCd, courseCd and isCourse
                        // become hdctgryCd, imageCd and isGoods.
                        handleHdResult(hdCd, courseCd, isCourse, result, optionModel);
                    }
                });
    }
    /**
     * 打开相册
     */
    public synchronized void doGoodsGallery(Activity activity, OptionModel optionModel, PicUploadListener picUploadListener)
    {
        // Gallery counterpart of doGoodsCamera, using the same settings as doGallery.
        this.picUploadListener = picUploadListener;
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isMaxSelectEnabledMask(true)// 选择数到了时候，是否开启遮罩
                .setCaptureLoadingColor(ContextCompat.getColor(activity, R.color.app_color_blue))
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isCamera(false)
                .isZoomAnim(true)
                .isCompress(true)
                .compressFocusAlpha(false)
                .renameCompressFile(System.currentTimeMillis()+".jpg")
                .compressQuality(60)
                .synOrAsy(true)
                .compressSavePath(FileUtils.getCache())
                .minimumCompressSize(MIN_IGNORE_BY_SIZE)
                .forResult(new MyResultCallback(){
                    @Override
                    public void onResult(List<LocalMedia> result)
                    {
                        super.onResult(result);
                        // Results go through handleGoodsResult to uploadGoodsPic.
                        handleGoodsResult( result,optionModel);
                    }
                });
    }

    /**
     * 営销活动图片处理
     * @param result
     * @param optionModel
     */
    private void handleHdResult(String hdctgryCd, String imageCd,
                                boolean isGoods, List<LocalMedia> result, OptionModel optionModel)
    {
        // An empty list does nothing, so neither an upload nor the listener is triggered. With
        // maxSelectNum(1), at most one upload starts per pick.
        if (result.size() > 0)
        {
            for (LocalMedia media : result)
            {
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                String path;
                // Path choice, traced: cut but not compressed gives getCutPath. Compressed, with
                // or without cut, gives getCompressPath. Neither gives getAndroidQToPath when that
                // is non-empty, otherwise getPath.
                if (media.isCut() && !media.isCompressed())
                {
                    // 裁剪过
                    path = media.getCutPath();
                }
                else if (media.isCompressed() || (media.isCut() && media.isCompressed()))
                {
                    // 压缩过,或者裁剪同时压缩过,以压缩过的为准
                    path = media.getCompressPath();
                }
                else
                {
                    // 原图
                    path = !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.getPath();
                }

                // Logging comes before the upload, and logPrint swallows its own exceptions, so a
                // logging failure cannot stop the upload.
                logPrint(media, path);

                handleOutData(optionModel);
                // Each media item starts its own upload. The listener is read inside uploadHdPic
                // when this call runs, not when the response arrives.
                uploadHdPic(path, hdctgryCd, imageCd,isGoods, optionModel);
            }
        }
    }

    /**
     * 商品图片处理
     * @param result
     * @param optionModel
     */
    private void handleGoodsResult(List<LocalMedia> result, OptionModel optionModel)
    {
        // Same empty-list rule as handleHdResult: nothing is uploaded and the listener is not
        // called.
        if (result.size() > 0)
        {
            for (LocalMedia media : result)
            {
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                String path;
                // Same path choice as handleHdResult: cut only, then compressed, then the Android
                // Q path or the original.
                if (media.isCut() && !media.isCompressed())
                {
                    // 裁剪过
                    path = media.getCutPath();
                }
                else if (media.isCompressed() || (media.isCut() && media.isCompressed()))
                {
                    // 压缩过,或者裁剪同时压缩过,以压缩过的为准
                    path = media.getCompressPath();
                }
                else
                {
                    // 原图
                    path = !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.getPath();
                }

                logPrint(media, path);

                handleOutData(optionModel);
                // Only the resolved path is sent; optionModel is accepted by uploadGoodsPic but
                // not forwarded to DataManager.
                uploadGoodsPic(path, optionModel);
            }
        }
    }

    /**
     * 处理选择结果
     *
     * @param result
     */
    private void handleResult(List<LocalMedia> result, OptionModel optionModel, boolean isJft)
    {
        // Shared handler for doCamera and doGallery. An empty list is skipped here as well.
        if (result.size() > 0)
        {
            for (LocalMedia media : result)
            {
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                String path;
                // Same path choice as the other two handlers.
                if (media.isCut() && !media.isCompressed())
                {
                    // 裁剪过
                    path = media.getCutPath();
                }
                else if (media.isCompressed() || (media.isCut() && media.isCompressed()))
                {
                    // 压缩过,或者裁剪同时压缩过,以压缩过的为准
                    path = media.getCompressPath();
                }
                else
                {
                    // 原图
                    path = !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.getPath();
                }

                logPrint(media, path);

                // Runs once per media item before its upload, like the other handlers.
                handleOutData(optionModel);
                //图片上传到服务器
                uploadPic( path,optionModel, isJft);
            }
        }
    }

    private void handleOutData(OptionModel optionModel)
    {
    }

    private void uploadPic(String path, OptionModel optionModel,boolean isJft)
    {
        // Captured into a final local for the anonymous callback. Reading the field inside
        // callBack instead would send this response to whatever listener a later do* call had
        // stored.
        final PicUploadListener picUploadListener = this.picUploadListener;
        // isJft true sends the file to uploadTermPicture with DownloadKey.term; otherwise it goes
        // to uploadPicture with DownloadKey.mchlogo. Both pass the logged-in user's merchant code.
        if(isJft){
            DataManager.getInstance().uploadTermPicture(path, LoginCtrl.getInstance().getUserModel().getMchntCd(),
                    DownloadKey.term, new OnDataListener<GetUploadFileRes>() {
                        @Override
                        public void callBack(HttpStatus<GetUploadFileRes> status) {
                            if (status.success) {
                                XLog.d(TAG + " 上传图片成功");
                                AppInfoUtils.toast("上传图片成功");
                                if (picUploadListener != null) {
                                    // Only this branch passes the returned imageUrl to the
                                    // listener, reading it from status.obj on success.
                                    picUploadListener.onResult( true,status.obj.imageUrl);
                                }
                            } else {
                                XLog.d(TAG + " 上传图片失败");
                                // On failure the server's message is toasted and the listener
                                // receives false with an empty string.
                                AppInfoUtils.toast(status.msg);
                                if (picUploadListener != null) {
                                    picUploadListener.onResult(false,"");
                                }
                            }
                        }
                    });
        }else{
            DataManager.getInstance().uploadPicture(path, LoginCtrl.getInstance().getUserModel().getMchntCd(),
                    DownloadKey.mchlogo, new OnDataListener<GetUploadFileRes>() {
                        @Override
                        public void callBack(HttpStatus<GetUploadFileRes> status) {
                            if (status.success) {
                                XLog.d(TAG + " 上传图片成功");
                                AppInfoUtils.toast("上传图片成功");
                                if (picUploadListener != null) {
                                    // Success on this branch reports an empty string, so callers
                                    // get no URL for DownloadKey.mchlogo uploads.
                                    picUploadListener.onResult( true,"");
                                }
                            } else {
                                XLog.d(TAG + " 上传图片失败");
                                AppInfoUtils.toast(status.msg);
                                if (picUploadListener != null) {
                                    picUploadListener.onResult(false,"");
                                }
                            }
                        }
                    });
        }

    }

    /**
     * 上传营销活动图片
     * @param path
     * @param optionModel
     */
    private void uploadHdPic( String path, String hdctgryCd, String imageCd,
                              boolean isGoods, OptionModel optionModel) {
        // Captured now for the same reason as in uploadPic: a later do* call cannot redirect this
        // response.
        final PicUploadListener picUploadListener = this.picUploadListener;

        // The three keys go straight to uploadHdImage; optionModel is not sent.
        DataManager.getInstance().uploadHdImage(path, hdctgryCd, imageCd,isGoods, new OnDataListener<GetUploadFileRes>() {
            @Override
            public void callBack(HttpStatus<GetUploadFileRes> status) {
                if (status.success) {
                    XLog.d(TAG + " 上传图片成功");
                    AppInfoUtils.toast("上传图片成功");
                    GetUploadFileRes res = status.obj;
                    if (picUploadListener != null) {
                        // A success with no response body still reports true, with an empty string
                        // in place of the URL.
                        if (res != null) {
                            picUploadListener.onResult(true, res.imageUrl);
                        } else {
                            picUploadListener.onResult(true, "");
                        }
                    }
                } else {
                    XLog.d(TAG + " 上传图片失败");
                    // Failure toasts status.msg and reports false with an empty string.
                    AppInfoUtils.toast(status.msg);
                    if (picUploadListener != null) {
                        picUploadListener.onResult(false, "");
                    }
                }
            }
        });
    }

    /**
     * 上传商品图片
     * @param path
     * @param optionModel
     */
    private void uploadGoodsPic( String path, OptionModel optionModel) {
        // Captured at upload start, as in the other upload methods.
        final PicUploadListener picUploadListener = this.picUploadListener;

        // The raw OnDataListener delivers status.obj untyped. It is cast to String on success, so
        // a body of any other type would throw ClassCastException inside this callback.
        DataManager.getInstance().uploadGoodsImage(path, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    XLog.d(TAG + " 上传图片成功");
                    AppInfoUtils.toast("上传图片成功");
                    String res = (String) status.obj;
                    if (picUploadListener != null) {
                        // A null body still counts as success and reports an empty string.
                        if (res != null) {
                            picUploadListener.onResult(true, res);
                        } else {
                            picUploadListener.onResult(true, "");
                        }
                    }
                } else {
                    XLog.d(TAG + " 上传图片失败");
                    AppInfoUtils.toast(status.msg);
                    if (picUploadListener != null) {
                        picUploadListener.onResult(false, "");
                    }
                }
            }
        });
    }
    /**
     * 没有读写权限时申请读写权限
     *
     * @param activity
     */
    public void clearCache(Activity activity)
    {
        // Only checks WRITE_EXTERNAL_STORAGE against the application context and, when it is not
        // granted, requests it from the activity with request code 1. No files are deleted here.
        if (!PermissionChecker.checkSelfPermission(activity.getApplication(), "android.permission.WRITE_EXTERNAL_STORAGE"))
        {
            PermissionChecker.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }



    /**
     * Any exception while reading paths or the compressed file's size is caught and printed, so
     * logging never stops the caller's upload.
     */
    private void logPrint(LocalMedia media, String path)
    {
        /**
         * 例如 LocalMedia 里面返回六种path
         * 1.media.getPath(); 为原图path
         * 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
         *   注意：音视频除外
         * 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
         *   注意：音视频除外
         * 4.media.getOriginalPath()可获取原图的path，需判断media.isOriginal();是否为true
         *   注意：音视频除外
         * 5.media.getAndroidQToPath();为Android Q版本特有返回的字段，但如果开启了压缩或裁剪还是取裁剪或压缩路径
         *   注意：音视频除外
         * 6.建议采用LocalMedia里面提供的方法，由于版本的不同可能存在token化的不同地址
         */
        try
        {
            XLog.i(TAG + " 原图地址::" + media.getPath());

            if (media.isCut())
            {
                XLog.i(TAG + " 裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed())
            {
                XLog.i(TAG + " 压缩地址::" + media.getCompressPath());
                // The size is the byte length divided by 1024 with integer truncation; for
                // example, 250,000 bytes logs as 244k.
                XLog.i(TAG + " 压缩后文件大小::" + (new File(media.getCompressPath()).length() / 1024) + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath()))
            {
                XLog.i(TAG + " Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal())
            {
                XLog.i(TAG + " 是否开启原图功能::" + true);
                XLog.i(TAG + " 开启原图功能后地址::" + media.getOriginalPath());
            }
            // Logs the path the handler actually chose, which may differ from every path logged
            // above it.
            XLog.i(TAG + " handleResult()-path: " + path);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
