package com.melvirex.aliyun.talvatia.mobilepush.views.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.melvirex.aliyun.talvatia.mobilepush.R;

/**
 * Loads an ImagePickView picture (local path or URL) with Glide.
 */
public class Loader implements ImagePickView.ImageLoaderInterface {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        GlideHelp.requestManager().load(path)
                .placeholder(R.mipmap.pic_icon_loading)
                .error(R.mipmap.pic_icon_loading)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
