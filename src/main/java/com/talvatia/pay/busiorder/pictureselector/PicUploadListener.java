package com.talvatia.pay.busiorder.pictureselector;

/**
 * Result of picking and uploading a picture.
 */
public abstract class PicUploadListener {

    /**
     * @param url the uploaded picture's URL (or the path the upload reports), "" when there is none
     */
    public abstract void onResult(boolean isSuccess, String url);

    /**
     * The pick was cancelled; nothing to do unless overridden.
     */
    public void onCancel() {
    }
}
