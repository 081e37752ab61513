/*
 * Provides the app's file-system helpers. initFilePath builds and creates the product and shop
 * picture folders under the internal files directory and stores them in static fields, which
 * getShopPic later reads, so it has to run first. The remaining methods are independent: choosing
 * an external or internal cache folder, taking a file name from a path, recursive delete,
 * recursive size totals (used for Glide's disk cache) and human-readable size text. All context
 * access goes through the global CustomApplicaiton.applicaiton.
 */
package com.talvatia.pay.busiorder.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.constants.AppConst;
import com.talvatia.pay.busiorder.data.ProductConst;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils implements AppConst.AppFileFolder {

    private static String basePath;
    public static String productPicParent;
    public static String shopPicParent;

    public static void initFilePath() {
        // The picture folders live under getFilesDir, which is app-private, and both are created
        // immediately. An existing folder is left as is.
        basePath = CustomApplicaiton.applicaiton.getFilesDir().getPath();
        productPicParent = basePath + File.separator + "productPic";
        shopPicParent = basePath + File.separator + "shop_pic";

        mkdirs(productPicParent);
        mkdirs(shopPicParent);
    }

    /**
     * 获取内部缓存路径
     */
    public static String getCache() {
        return CustomApplicaiton.applicaiton.getCacheDir().getPath();
    }

    /**
     * 获取缓存路径（外部路径 or 内部路径）
     */
    public static String getCacheFilePath(Context context, String folderName) {
        String filePath;
        // 外部路径
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // External files storage is used only when its state is MEDIA_MOUNTED; otherwise the
            // internal files directory is used. The folder is created before returning so callers
            // can write into it straight away.
            filePath = context.getExternalFilesDir(folderName).getAbsolutePath();
        } else {
            // 内部路径
            filePath = context.getFilesDir() + File.separator + folderName;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return filePath;
    }

    public static String getFileName(String path) {
        // "/x/y/z.png" gives "z.png". Without any '/', lastIndexOf is -1, so the whole path is
        // returned.
        return path.substring(path.lastIndexOf("/") + 1, path.length());
    }


    public static String getShopPic(ProductConst.ShopPicType shopPicType) {
        // If initFilePath has not run, shopPicParent is null and the path begins with the text
        // "null".
        String path = new StringBuilder().append(shopPicParent).append(File.separator).append(shopPicType.getTag()).toString();
        return path;
    }


    public static void deleteFile(String directory) {
        // TextUtils.isEmpty covers both null and "", so neither reaches new File.
        if (TextUtils.isEmpty(directory)) {
            return;
        }
        File file = new File(directory);
        deleteFile(file);
    }

    /**
     * 递归删除文件或目录
     */
    public static void deleteFile(File file) {

        // Recursion deletes children before their parent, since a directory must be empty before
        // File.delete succeeds. A path that does not exist is skipped.
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // A null listing (I/O error or no permission) skips the children, and the directory
            // delete then fails without notice.
            if (childFiles != null) {
                for (File childFile : childFiles) {
                    deleteFile(childFile);
                }
            }
            file.delete();
        }
    }


    /**
     * 创建文件夹
     *
     * @param file 文件夹路径
     */
    public static void mkdirs(File file) {
        file.mkdirs();
    }

    /**
     * 创建文件夹
     *
     * @param dir 文件夹路径
     */
    public static void mkdirs(String dir) {
        File file = new File(dir);
        mkdirs(file);
    }


    /**
     * 获取 GLIDE 的图片缓存路径
     */
    public static String getGlideTempPath() {
        return CustomApplicaiton.applicaiton.getCacheDir() + File.separator + "image_manager_disk_cache";
    }

    /**
     * 获取 GLIDE 的图片缓存大小
     */
    public static long getGlideCacheSize() {
        File file = new File(getGlideTempPath());
        return calculateSize(file);
    }

    public static long calculateSize(File file) {
        // Regular files and missing paths return length(), which is 0 for a missing path.
        // Directories return the recursive sum of their children.
        if (file == null) {
            return 0;
        }

        /** 文件 */
        if (!file.isDirectory()) {
            return file.length();
        }

        /** 文件夹 */
        long directorySize = 0;
        File[] childFiles = file.listFiles();
        if (childFiles != null) {
            for (File childFile : childFiles) {
                directorySize += calculateSize(childFile);
            }
        }

        return directorySize;
    }

    public static String formetFileSize(long fileS) {// 转换文件大小
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Units step by 1024: 1048576 bytes is exactly "1.00MB". Each value is shown with two
        // decimals via "#.00", and zero short-circuits to "0B".
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    public static void unzip(String zipFilePath, String destDirPath, String password) throws Exception {
    }


}
