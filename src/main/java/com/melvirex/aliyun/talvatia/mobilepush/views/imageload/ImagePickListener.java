package com.melvirex.aliyun.talvatia.mobilepush.views.imageload;

import com.talvatia.pay.busiorder.model.ImagePickBean;

import java.util.List;

/**
 * Taps on an ImagePickView. remainNum is how many more pictures fit.
 */
public interface ImagePickListener {

    /**
     * The add cell was tapped.
     */
    void clickAddListener(int remainNum);

    /**
     * A picture was tapped; dataList is a copy of all pictures shown.
     */
    void clickPicListener(List<ImagePickBean> dataList, int position, int remainNum);

    /**
     * The picture at position was removed from the view.
     */
    void clickDeleteListener(int position, int remainNum);
}
