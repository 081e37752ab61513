/*
 * Callbacks for camera, gallery or cancel choices; the first two receive the pop-up window.
 */
package com.melvirex.aliyun.talvatia.mobilepush.pictureselector;

import com.talvatia.pay.busiorder.views.CustomPopWindow;

public interface PicSelectorListener {
    void onTakePic(CustomPopWindow window);

    void onGallery(CustomPopWindow window);

    void onCancel();
}
