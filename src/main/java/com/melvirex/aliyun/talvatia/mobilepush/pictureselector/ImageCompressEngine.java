/*
 * Supplies the picture selector's compress step as one shared instance that does no compression
 * and returns the chosen media list as given.
 */
package com.melvirex.aliyun.talvatia.mobilepush.pictureselector;

import android.content.Context;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnCallbackListener;

import java.util.List;

public class ImageCompressEngine implements CompressEngine {

    private static ImageCompressEngine instance;

    /**
     * Hands the untouched source list straight back through the callback, so no file is read or
     * written here.
     */
    @Override
    public void onCompress(Context context, List<LocalMedia> source, OnCallbackListener<List<LocalMedia>> call) {
        // 注意不需要用另开的子线程
        call.onCall(source);
    }

    private ImageCompressEngine() {
    }

    /**
     * 创建压缩
     */
    public static ImageCompressEngine createCompressEngine() {
        // The instance is built lazily on the first call, and later calls return that same object.
        if (instance == null) {
            synchronized (ImageCompressEngine.class) {
                if (instance == null) {
                    instance = new ImageCompressEngine();
                }
            }
        }
        return instance;
    }
}
