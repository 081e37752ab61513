/*
 * Fetches files (notices, resources, a base64 avatar) into the app's mobile_cache directory and
 * reports the local path through FileCacheCallback. getFile names the file with getShowFileName.
 * When autoCheck is on and that file exists, it answers at once on the calling thread; otherwise
 * it downloads through DataManager. handleResult then decodes the base64 content on a three-thread
 * pool, writes it with writeBytesToFile, and posts the outcome to the main thread after 50 ms.
 * picMap records save name to absolute path for each file found or written. clearCache removes the
 * cache directory and Glide's disk cache.
 */
package com.melvirex.aliyun.talvatia.mobilepush.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.DirFileUtils;
import com.talvatia.pay.busiorder.util.FileUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.progress.UIProgressResponseListener;
import com.melvirex.aliyun.talvatia.mobilepush.bean.DownloadKey;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.FileReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.FileRes;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileCacheManager {

    public static final String FILE_NAME_SPLIT = "_";
    /**
     * Passed by getNotifyFile as autoCheck, so an existing notice file is reused instead of
     * downloaded again.
     */
    public static final boolean IS_NEED_CACHE_NOTIFY = true;//是否需要对公告设置缓存
    public static final boolean IS_NEED_CACHE_MCHNT_NET = true;//是否需要对商户入网设置缓存
    public static final boolean IS_NEED_CACHE_RESOURCE = true;//是否需要对资源设置缓存
    private final static String TAG = "FileCacheManager";
    /**
     * Subdirectory name handed to DirFileUtils; every path built in this class sits under the
     * directory it returns.
     */
    private static final String CACHE_DIR = "mobile_cache";
    private static volatile FileCacheManager mInstance;
    /**
     * Written from pool threads and from the caller's thread, hence the synchronized wrapper; keys
     * are save names, values absolute paths.
     */
    private Map<String, String> picMap;
    /**
     * Bound to the main looper so that results produced on pool threads reach the callback on the
     * UI thread.
     */
    private Handler mHandler;
    private final String FILE_SPLIT = "CACHE";

    /**
     * Three worker threads for base64 decoding and file writing, so at most three downloads are
     * written at once and further tasks queue.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(3);

    private FileCacheManager() {
        mHandler = new Handler(Looper.getMainLooper());

        picMap = Collections.synchronizedMap(new HashMap<String, String>());
        picMap.clear();
    }

    public static synchronized FileCacheManager getIntance() {
        if (mInstance == null) {
            mInstance = new FileCacheManager();
        }
        return mInstance;
    }

    /**
     * 清除缓存文件
     */
    public void clearCache(Context context) {
        try {
            XLog.d(TAG + " 开始清除自定义缓存文件");
            // Any exception is printed and swallowed, so a failure while deleting the directory
            // also skips the Glide clear below.
            FileUtils.deleteFile(new File(getCacheFilePath(context)));

            XLog.d(TAG + " 开始清除图片缓存文件");
            Glide.get(CustomApplicaiton.applicaiton).clearDiskCache();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 公告需要缓存
     */
    public void getNotifyFile(String url, DownloadKey downloadKey,
                              FileCacheCallback fileCacheCallback) {
        // Notices use autoCheck true, no FileReq, no progress listener and the NOTIFY scene, with
        // the save name derived from the URL.
        getFile(IS_NEED_CACHE_NOTIFY, url, downloadKey, "", null,
                getShowFileName(url), FileDownloadScene.SCENE_TYPE_NOTIFY, null, fileCacheCallback);
    }


    /**
     * base64头像图片获取
     */
    public void getBase64File(final String base64, FileCacheCallback mFileCacheCallback) {
        // "headIcon.png" has no "_" and no "/", so getShowFileName returns it unchanged and every
        // avatar overwrites the same file.
        final String fileSaveName = getShowFileName("headIcon.png");
        XLog.e("handleResult()-currentThread: " + Thread.currentThread());
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    XLog.e("handleResult()-executorService-currentThread: " + Thread.currentThread());

                    //先判断base64是否有逗号分隔，有则取逗号后的内容
                    if (!TextUtils.isEmpty(base64)) {
                        String realHeadUrl = base64;
                        // For input shaped like "data:image/png;base64,XXXX", only the text after
                        // the first comma is decoded. A string ending in the comma makes split
                        // return one element; index 1 then throws, and the full string is kept.
                        if (base64.contains(",")) {
                            try {
                                realHeadUrl = base64.split(",")[1];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Invalid base64 throws IllegalArgumentException, which the outer catch
                        // turns into the failure callback.
                        final byte[] bytes = Base64.decode(realHeadUrl, Base64.DEFAULT);
                        final String absFileName = writeBytesToFile(bytes, fileSaveName);
                        picMap.put(fileSaveName, absFileName);
                        // Success and failure are both posted 50 ms later on the main thread,
                        // never delivered on the pool thread.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mFileCacheCallback.onFileResult(true, absFileName, "");
                            }
                        }, 50);
                    } else {//加载失败
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mFileCacheCallback.onFileResult(false, "", "加载失败");
                            }
                        }, 50);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mFileCacheCallback.onFileResult(false, "", "加载异常，请返回重试");
                        }
                    }, 50);
                }

            }
        });

    }


    /**
     * 资源获取
     */
    public void getFile(String url, DownloadKey downloadKey, String mAutoNo, boolean isNeedCache,
                        UIProgressResponseListener uiProgressResponseListener,
                        FileCacheCallback fileCacheCallback) {
        // Both scenes take the same download branch in getFile, so isNeedCache does not change the
        // outcome; reuse of a cached file depends only on IS_NEED_CACHE_RESOURCE passed as
        // autoCheck.
        getFile(IS_NEED_CACHE_RESOURCE, url, downloadKey, mAutoNo, null, getShowFileName(url),
                isNeedCache ? FileDownloadScene.SCENE_TYPE_RESOURCE : FileDownloadScene.SCENE_TYPE_NOTIFY,
                uiProgressResponseListener, fileCacheCallback);
    }

    /**
     * @param autoCheck       是否开启自动检查模式
     *                        <p/>
     *                        模式（1）-如果文件存在则读取
     *                        模式（2）：则不管文件存不存在，都重新下载
     */
    public void getFile(boolean autoCheck, String url, DownloadKey downloadKey, String mAutoNo,
                        FileReq fileReq, final String fileSaveName, FileDownloadScene fileDownloadScene,
                        UIProgressResponseListener uiProgressResponseListener,
                        final FileCacheCallback mFileCacheCallback) {
        XLog.i(TAG + " getFile()-url: " + url);
        XLog.i(TAG + " getFile()-fileSaveName: " + fileSaveName);
        // This failure is reported synchronously on the caller's thread, unlike the delayed
        // main-thread posts in handleResult.
        if (TextUtils.isEmpty(url)) {
            XLog.i(TAG + " getFile()-加载失败-url为空-url: " + url);
            mFileCacheCallback.onFileResult(false, "", "加载失败，url为空");
            return;
        }

        //如果存在本地文件
        String filePath = getCacheFilePath(CustomApplicaiton.applicaiton);
        // getCacheFilePath yields "" when the directory lookup fails, which makes this path "/"
        // followed by the save name.
        filePath = filePath + "/" + fileSaveName;
        File mFile = new File(filePath);

        // A cache hit calls back synchronously with no delay; with autoCheck false the file is
        // always downloaded and overwritten.
        if (autoCheck && mFile.exists()) {
            XLog.i(TAG + " getFile()-本地缓存-fileSaveName: " + fileSaveName);
            picMap.put(fileSaveName, filePath);
            mFileCacheCallback.onFileResult(true, filePath, "");
        } else {//加载网络
            XLog.i(TAG + " getFile()-网络加载-url: " + url);
            // The resource and notify scenes download through the file service. Other scenes do
            // nothing further.
            switch (fileDownloadScene) {
                case SCENE_TYPE_RESOURCE://资源
                case SCENE_TYPE_NOTIFY://公告
                    // The download listener only forwards to handleResult, which moves decoding
                    // and writing off the thread that delivers the response.
                    DataManager.getInstance().getNoticeDownload(url, downloadKey, uiProgressResponseListener, new OnDataListener<FileRes>() {
                        @Override
                        public void callBack(HttpStatus<FileRes> result) {
                            handleResult(result, fileSaveName, mFileCacheCallback);
                        }
                    });
                    break;
                // SCENE_TYPE_MCHNT_NET lands here, so for that scene mFileCacheCallback is never
                // invoked.
                default:
                    break;
            }
        }
    }

    /**
     * 统一处理回调
     */
    private void handleResult(final HttpStatus<FileRes> result, final String fileSaveName,
                              final FileCacheCallback mFileCacheCallback) {
        XLog.e("handleResult()-currentThread: " + Thread.currentThread());
        // Decoding and writing run on the pool; every branch, including exceptions, ends in
        // exactly one posted callback.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    XLog.e("handleResult()-executorService-currentThread: " + Thread.currentThread());
                    if (result.success) {//加载成功
                        // A successful HTTP status with a null body or empty content still counts
                        // as a failure.
                        if (result.obj == null || TextUtils.isEmpty(result.obj.content)) {//加载失败
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mFileCacheCallback.onFileResult(false, "", "加载失败");
                                }
                            }, 50);
                            return;
                        }
                        //本地文件不存在或需要重新下载
                        final byte[] bytes = Base64.decode(result.obj.content, Base64.DEFAULT);
                        // Overwrites any existing file of that name; on an IOException the partial
                        // file is removed and the exception reaches the catch below.
                        final String absFileName = writeBytesToFile(bytes, fileSaveName);
                        picMap.put(fileSaveName, absFileName);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mFileCacheCallback.onFileResult(true, absFileName, "");
                            }
                        }, 50);
                    } else {//加载失败
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Concatenation turns a null message into the text "null".
                                mFileCacheCallback.onFileResult(false, "", "" + result.msg);
                            }
                        }, 50);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mFileCacheCallback.onFileResult(false, "", "加载异常，请返回重试");
                        }
                    }, 50);
                }

            }
        });
    }

    /**
     * byte数组保存为文件--在当前线程中写文件
     */
    public String writeBytesToFile(byte[] b, String outputFile) throws Exception {
        // Runs on whatever thread calls it, copying through a 1024-byte buffer: 2500 bytes are
        // written as chunks of 1024, 1024 and 452.
        String mFilePath = getCacheFilePath(CustomApplicaiton.applicaiton);
        String mFileName = outputFile;
        OutputStream out = null;
        InputStream in = null;
        String absFileName = mFilePath + "/" + mFileName;
        XLog.e("absFileName: " + absFileName);
        XLog.e("currentThread: " + Thread.currentThread());
        try {
            out = new FileOutputStream(absFileName);
            in = new ByteArrayInputStream(b);
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Removes a partially written file before rethrowing, so a failed write leaves no
            // truncated file for a later cache hit.
            new File(absFileName).delete();
            throw e;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return absFileName;
    }

    /**
     * 获取缓存文件夹路径
     */
    private String getCacheFilePath(Context context) {
        String filePath = "";
        try {
            // On an exception the path stays "", and callers still append "/" and a name to it.
            filePath = DirFileUtils.getCacheFilePath(context, CACHE_DIR);
        } catch (Exception ex) {
            ex.printStackTrace();
            XLog.e("----------------缓存文件夹获取失败------------------" + ex.getMessage());
        }

        XLog.e(TAG + " getCacheFilePath: " + filePath);
        return filePath;
    }

    /**
     * 加载图片的时候，得到要显示的名字
     */
    public static String getShowFileName(String url) {
        // Concatenation turns a null url into "null", which fails the check below and is returned
        // as "null".
        String showFileName = "";
        showFileName += url;

        if (!TextUtils.isEmpty(showFileName) && !"null".equals(showFileName)) {
            // Only names containing "_" are trimmed. Others, such as "headIcon.png", keep their
            // text; only slashes are removed below.
            if (showFileName.contains("_")) {
                try {
                    showFileName = showFileName.substring(5);
                    if (!showFileName.contains(".")) {//万一截取后，没有后缀
                        showFileName = "" + url;
                    }

                    //加载图片的名字，不能包含特殊字符，所以对url替换特殊字符
                    if (showFileName.contains("/")) {
                        showFileName = showFileName.replace("/", "");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            // Also covers names that took the exception path above, so the returned name never
            // contains "/".
            if (showFileName.contains("/")) {
                showFileName = showFileName.replace("/", "");
            }
        }
        if (TextUtils.isEmpty(showFileName)) {
            showFileName = "";
        }
        return showFileName;
    }

    /**
     * getFile's switch downloads for RESOURCE and NOTIFY; SCENE_TYPE_MCHNT_NET matches no case.
     */
    public enum FileDownloadScene {
        SCENE_TYPE_RESOURCE(1, "资源"),//文件下载场景
        SCENE_TYPE_NOTIFY(2, "通知"),//文件下载场景
        SCENE_TYPE_MCHNT_NET(3, "商户入网");//文件下载场景

        public int key;
        public String des;

        FileDownloadScene(int key, String des) {
            this.key = key;
            this.des = des;
        }
    }

    //文件获取回调接口
    public interface FileCacheCallback {
        /**
         * On success filePath is the absolute path and errMessage is ""; on failure filePath is ""
         * and errMessage explains the failure.
         */
        void onFileResult(boolean isSuccessLoad, String filePath, String errMessage);
    }

}
