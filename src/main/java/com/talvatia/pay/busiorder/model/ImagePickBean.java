package com.talvatia.pay.busiorder.model;

/**
 * Exposes a pick URL, a delete resource and an upload flag through getters. Each getter delegates
 * to an abstract set-named method that subclasses implement as a value supplier.
 */
public abstract class ImagePickBean {

    public abstract String setImagePickUrl();
    public abstract int setImagePickDelRes();
    public abstract boolean setUploadFlag();

    public String getImagePickUrl() {
        return setImagePickUrl();
    }
    public int getImagePickDelRes() {
        return setImagePickDelRes();
    }
    public boolean getUploadFlag() {
        return setUploadFlag();
    }
}
