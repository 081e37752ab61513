package com.talvatia.pay.busiorder.model;

/**
 * Supplies ImagePickBean's values from its url, resId and upload fields. Each constructor fills
 * only its own fields, so a resource-only bean returns a null URL and false upload, and a URL-only
 * bean returns resource 0.
 */
public class ImageBean extends ImagePickBean {

    private String url;
    private boolean upload;

    private int resId;

    public ImageBean(String url) {
        this.url = url;
    }

    public ImageBean(int resId) {
        this.resId = resId;
    }
    public ImageBean(boolean upload, String url) {
        this.upload = upload;
        this.url = url;
    }

    @Override
    public String setImagePickUrl() {
        return url;
    }

    @Override
    public int setImagePickDelRes() {
        return resId;
    }

    @Override
    public boolean setUploadFlag() {
        return upload;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }
}
