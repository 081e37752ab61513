/*
 * Holds the directory paths used for log files, downloaded apks, pictures, voice files, zip output
 * and temp copies, and manages the daily log files. init points every path at a "files/" folder
 * under the app's external cache directory, so it must run before the paths are read; until then
 * the fields keep their relative defaults. Log files are named by the current day. deleteOldLogs
 * keeps only logs whose names carry one of the last five dates and empties the zip and temp
 * folders. copyLogFiles copies the log folder's files into the temp folder.
 */
package com.talvatia.pay.baselibrary;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @Description 存储fulog
 */
public class FULog {
    //fulog 存储目录
    private static String LOG_WRITE_PATH_FU = "Android/data/com.melvirex.aliyun.talvatia.mobilepush/files/xlog/";
    //下载更新apk路径
    public static String DOWN_APK_PATH = "Android/data/com.melvirex.aliyun.talvatia.mobilepush/files/downapk/";
    //图片路径
    public static String PIC_PAPER_PATH = "Android/data/com.melvirex.aliyun.talvatia.mobilepush/files/paperless/";
    //语音存储路径
    public static String VOICE_PATH_FU = "Android/data/com.melvirex.aliyun.talvatia.mobilepush/files/divoice/";
    //压缩输出路径
    private static String LOG_ZIP_PATH = "Android/data/com.melvirex.aliyun.talvatia.mobilepush/files/zip/";
    //复制输出路径
    private static String LOG_TEMP_PATH = "Android/data/com.melvirex.aliyun.talvatia.mobilepush/files/temp/";
    private static final String LOG_SUFFIX = ".log";
    /**
     * Locale.US keeps the digits of the yyyy-MM-dd names ASCII whatever the device language, so
     * names written and names matched in deleteOldLogs agree.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static String getBasePath(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, and this line then
        // throws a NullPointerException. In init the first call is on the first assignment, so the
        // exception is caught before any path field changes and all the defaults stay.
        String mBasePath = context.getExternalCacheDir().getAbsolutePath() + "/files/";
        return mBasePath;
    }

    public static void init(Context context, boolean is_flg) {
        Log.d("ljy", "basePath:");
        try {
            LOG_WRITE_PATH_FU = getBasePath(context) + "xlog/";
            DOWN_APK_PATH = getBasePath(context) + "downapk/";
            PIC_PAPER_PATH = getBasePath(context) + "paperless/";
            VOICE_PATH_FU = getBasePath(context) + "divoice/";
            LOG_ZIP_PATH = getBasePath(context) + "zip/";
            LOG_TEMP_PATH = getBasePath(context) + "temp/";
            // Only the base folder is made here; subfolders are made by their users, such as
            // copyFileByPath creating temp.
            File file = new File(getBasePath(context));
            if (!file.exists()) {
                Log.d("ljy", "gen basePath:" + getBasePath(context));
                boolean ret = file.mkdirs();
                Log.d("ljy", "gen basePath ret:" + ret);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ljy", "gen basePath error:" + e.getMessage());
        }
    }

    public static void destory() {
    }

    /**
     * 获取日志的名字
     */
    public static String getLogName() {
        // One file per calendar day in the default time zone, so every write on the same day
        // targets the same name.
        return sdf.format(new Date()) + LOG_SUFFIX;
    }

    public static String getLogPath() {
        // Reads LOG_WRITE_PATH_FU at call time, so the result changes once init has run.
        return LOG_WRITE_PATH_FU + getLogName();
    }

    /**
     * 删除日志
     */
    private static void deleteOldLogs() {
        // Each Calendar starts from now and is shifted on its own, giving today and the four days
        // before it as five yyyy-MM-dd strings.
        final String currentDate = sdf.format(new Date());

        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        final String oneDateAgo = sdf.format(cal.getTime());

        final Calendar cal2 = Calendar.getInstance();
        cal2.add(Calendar.DATE, -2);
        final String twoDateAgo = sdf.format(cal2.getTime());

        final Calendar cal3 = Calendar.getInstance();
        cal3.add(Calendar.DATE, -3);
        final String threeDateAgo = sdf.format(cal3.getTime());

        final Calendar cal4 = Calendar.getInstance();
        cal4.add(Calendar.DATE, -4);
        final String fourDateAgo = sdf.format(cal4.getTime());

        List<String> dateList = new ArrayList<>();
        dateList.add(currentDate);
        dateList.add(oneDateAgo);
        dateList.add(twoDateAgo);
        dateList.add(threeDateAgo);
        dateList.add(fourDateAgo);

        //删除
        deleteLogFiles(LOG_WRITE_PATH_FU, dateList);

        // These two calls remove the files inside zip and temp, including those in nested folders,
        // but leave the folders themselves.
        deleteFile(LOG_ZIP_PATH);
        deleteFile(LOG_TEMP_PATH);
    }

    /**
     * A missing or empty folder gives a null or empty listing, and nothing happens. Entries
     * without a listed date are passed to File.delete, which fails without an error on a non-empty
     * folder, so such folders stay.
     */
    private static void deleteLogFiles(String path, List<String> dateList) {
        try {
            File file = new File(path);// 取得当前目录下所用文件夹的文件和目录
            File[] tempList = file.listFiles();
            if (tempList != null && tempList.length > 0) {
                int size = tempList.length;
                for (int i = 0; i < size; i++) {
                    String fileName = tempList[i].getName();
                    boolean findResult = false;
                    for (String oneDate : dateList) {
                        if (fileName.contains(oneDate)) {
                            findResult = true;
                        }
                    }
                    if (!findResult) {
                        tempList[i].delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recurses into each subfolder and deletes only plain files. The whole folder tree remains,
     * but it holds no files.
     */
    private static void deleteFile(String path) {
        try {
            File file = new File(path);// 取得当前目录下所用文件夹的文件和目录
            File[] tempList = file.listFiles();
            if (tempList != null && tempList.length > 0) {
                int size = tempList.length;
                for (int i = 0; i < size; i++) {

                    if (tempList[i].isFile()) {
                        tempList[i].delete();
                    } else if (tempList[i].isDirectory()) {
                        String newPath = tempList[i].getPath();
                        deleteFile(newPath);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String logToZipPath() {
        return null;
    }

    /**
     * 复制文件到temp文件夹
     */
    private static void copyLogFiles() {
        copyFileByPath(LOG_WRITE_PATH_FU);
    }

    /**
     * Copies only top-level files, not subfolders, and overwrites any file of the same name
     * already in temp. A failure on one file is printed and the loop goes on to the next.
     */
    private static void copyFileByPath(String path) {
        File file = new File(path);// 取得当前目录下所用文件夹的文件和目录
        File[] tempList = file.listFiles();
        if (tempList != null && tempList.length > 0) {
            File destFileRoot = new File(LOG_TEMP_PATH);
            if (!destFileRoot.exists()) {
                destFileRoot.mkdirs();
            }
            int size = tempList.length;
            // Both channels are closed in the finally after each file, so each file opens its own
            // pair.
            FileChannel inChannel = null;
            FileChannel outChannel = null;
            for (int i = 0; i < size; i++) {

                if (tempList[i].isFile()) {
                    try {
                        inChannel = new FileInputStream(tempList[i]).getChannel();

                        long size2 = inChannel.size();

                        File destCopyFile = new File(destFileRoot, tempList[i].getName());
                        outChannel = new FileOutputStream(destCopyFile).getChannel();

                        // The size is read before copying, so bytes appended to the source during
                        // the copy are not included.
                        outChannel.transferFrom(inChannel, 0, size2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            inChannel.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            outChannel.close();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Carries a success flag, a message and a file path back to the caller.
     */
    public interface ZipCallback {
        void result(boolean result, String message, String path);
    }
}
