package com.melvirex.aliyun.talvatia.mobilepush.adapter;

/**
 * One chart point: s is the settle date (yyyyMMdd) shown on the x axis, v the amount plotted.
 */
public class MyBean {
    private String s;
    private float v;

    public MyBean(String s, float v) {
        this.s = s;
        this.v = v;
    }

    public String getS() {
        return s;
    }

    public float getV() {
        return v;
    }
}
