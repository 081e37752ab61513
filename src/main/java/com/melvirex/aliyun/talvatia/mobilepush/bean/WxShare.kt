package com.melvirex.aliyun.talvatia.mobilepush.bean

import android.graphics.Bitmap

import java.io.Serializable

/**
 * @filename WxShare
 */
class WxShare : Serializable {
    /**
     * Every property is lateinit; reading one never assigned throws.
     */
    lateinit var title: String//分享标题
    lateinit var describe: String//分享描述
    lateinit var url: String//分享跳转地址
    lateinit var thumbUrl: String//分享图标路径
    @Transient
    lateinit var bitmap: Bitmap//聚分通 分享跳转图片
}
