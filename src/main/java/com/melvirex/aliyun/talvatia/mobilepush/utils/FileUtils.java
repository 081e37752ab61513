package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.util.AppInfoUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's file helpers: busiorder's FileUtils (cache path, recursive delete) plus the picture
 * cache folder and the downloaded documents.
 */
public class FileUtils extends com.talvatia.pay.busiorder.util.FileUtils {

    private static final String FILE_PROVIDER = "com.melvirex.aliyun.talvatia.mobilepush.fileProvider";

    /** 本地图片缓存文件夹 */
    public static String cachePicParent;

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void initFilePath() {
        com.talvatia.pay.busiorder.util.FileUtils.initFilePath();
        cachePicParent = CustomApplicaiton.applicaiton.getFilesDir().getPath() + File.separator + CACHE_PIC;
        mkdirs(cachePicParent);
    }

    /**
     * Removes what the picture selector left in its cache folders.
     */
    public static void deleteAllCacheImage(Context context) {
        PictureFileUtils.deleteAllCacheDirFile(context);
    }

    /**
     * Deletes the files in a folder, keeping the folder.
     */
    public static void deleteAllFileImage(String directory) {
        if (directory == null) {
            return;
        }
        File[] files = new File(directory).listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFile(file);
            }
        }
    }

    /**
     * Writes bytes to the app's Download folder under fileName and returns the file's path.
     */
    public static String writeBytesToFile(Context context, byte[] bytes, String fileName) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        File file = new File(dir, fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * Hands a PDF to an app that can show it.
     */
    public static void openPdfWithThirdPartyApp(Context context, String filePath) {
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER, new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppInfoUtils.toast("未找到可打开PDF的应用");
        }
    }
}
