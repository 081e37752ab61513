/*
 * Receives the picture selector's result, fills in missing dimensions for each chosen item and
 * writes the item's details to the log. Images and videos are measured from their path, each with
 * a different context. A cancel only writes a log line.
 */
package com.melvirex.aliyun.talvatia.mobilepush.pictureselector;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.MediaUtils;

import java.util.List;

public class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
    private static final String TAG = "MyResultCallback";

    @Override
    public void onResult(List<LocalMedia> result) {
        XLog.i(TAG + " onResult()-result: " + result);
        // An empty result logs nothing beyond the list itself.
        if (result.size() > 0) {
            for (LocalMedia media : result) {
                // Either side being zero triggers a lookup, so a 1080x0 item is measured again
                // while a 1080x1920 item is left as it is.
                if (media.getWidth() == 0 || media.getHeight() == 0) {
                    // Items that are neither image nor video keep their zero sizes.
                    if (PictureMimeType.isHasImage(media.getMimeType())) {
                        // Image size is read from the file at getPath(), with the application
                        // object as context.
                        MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(CustomApplicaiton.applicaiton, media.getPath());
                        media.setWidth(imageExtraInfo.getWidth());
                        media.setHeight(imageExtraInfo.getHeight());
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        // Video size uses the context held by PictureAppMaster instead.
                        MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), media.getPath());
                        media.setWidth(videoExtraInfo.getWidth());
                        media.setHeight(videoExtraInfo.getHeight());
                    }
                }
                // Logging runs for every item, measured or not, so the size logged below shows any
                // update made above.
                XLog.i(TAG + " 文件名: " + media.getFileName());
                XLog.i(TAG + " 是否压缩:" + media.isCompressed());
                XLog.i(TAG + " 压缩:" + media.getCompressPath());
                XLog.i(TAG + " 原图:" + media.getPath());
                XLog.i(TAG + " 绝对路径:" + media.getRealPath());
                XLog.i(TAG + " 是否裁剪:" + media.isCut());
                XLog.i(TAG + " 裁剪:" + media.getCutPath());
                XLog.i(TAG + " 是否开启原图:" + media.isOriginal());
                XLog.i(TAG + " 原图路径:" + media.getOriginalPath());
                XLog.i(TAG + " Android Q 特有Path:" + media.getAndroidQToPath());
                XLog.i(TAG + " 宽高: " + media.getWidth() + "x" + media.getHeight());
                XLog.i(TAG + " Size: " + media.getSize());
                XLog.i(TAG + " onResult: " + media.toString());
            }
        }
    }

    @Override
    public void onCancel() {
        XLog.i(TAG + " PictureSelector Cancel");
    }
}
