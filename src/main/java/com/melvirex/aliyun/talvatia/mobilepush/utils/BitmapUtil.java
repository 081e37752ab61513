/*
 * Downloads an image with Glide, writes it as a PNG file under FULog.PIC_PAPER_PATH, registers it
 * with the system gallery, asks the media scanner to index it, and shows a toast.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.FULog;
import com.talvatia.pay.busiorder.LMAppConfig;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {

    public static void downloadBitmapAndSaveDCIM(String picUrl, Context context){
        // 非完整地址时拼接基础地址
        if (TextUtils.isEmpty(picUrl) || !picUrl.startsWith("http") && !picUrl.startsWith("https")){
            picUrl = LMAppConfig.HTML_BASE_URL + "/" + picUrl;
        }
        XLog.i("保存图片地址:" + picUrl + "到相册");
        // Glide loads asynchronously and delivers the decoded bitmap to onResourceReady. A failed
        // load calls onLoadFailed, which is not overridden, so nothing is saved.
        Glide.with(context)
                .asBitmap()
                .load(picUrl)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        XLog.i("下载Bitmap宽:" + resource.getWidth() + "----高:" + resource.getHeight());
                        saveImageToGallery(resource, context);

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });

    }

    public static void saveImageToGallery(Bitmap bmp, Context context) {

        File dir = new File(FULog.PIC_PAPER_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        //获取当前时间
        String fileName = System.currentTimeMillis() + ".PNG";

        Log.e("MyLog", "saveImageUtil.saveToGallery:  fileName --->>> " + fileName);
        File file = new File(dir, fileName);

        // PNG is lossless, so the quality value 100 has no effect. If the write fails, the gallery
        // insert and the toast below still run.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Copies the file into MediaStore with fileName as its title.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        // Wrapped because a toast can throw when it is called off a thread with a Looper.
        try {
            Toast.makeText(context,"保存成功",Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
