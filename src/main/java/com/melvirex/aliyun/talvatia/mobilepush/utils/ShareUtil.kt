/*
 * Builds WeChat share requests for a web page, an image or a mini program, and sends them through
 * an IWXAPI that is created lazily on first use. The Bitmap overload of shareLink sends at once.
 * The URL overload and shareApplet first load the thumbnail as a Bitmap with Glide and build the
 * request only in the ready callback, so nothing is sent when loading fails. Thumbnails are
 * JPEG-compressed by bitmap2Bytes to a kb limit, and each request gets a transaction id from
 * buildTransaction.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvishew.xlog.XLog
import com.talvatia.pay.busiorder.util.AppInfoUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ShareUtil(mContext: Context?) : WxShare() {
    /**
     * The lambda captures the constructor's context parameter, not the mutable context field, and
     * runs only on first access.
     */
    private val webapi: IWXAPI by lazy { WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID") }
    /**
     * The Glide-based methods assert this is non-null, so a null constructor argument makes those
     * calls throw.
     */
    private var context: Context?
    private val TAG = ShareUtil::class.java.name

    init {
        context = mContext
    }

    /**
     *分享链接
     */
    public override fun shareLink(
        title: String,
        description: String,
        thumbBmp: Bitmap,
        webPageUrl: String,
        scene: Int
    ) {
        XLog.i("分享的类型:$scene")
        val webapi = webapi
        val request = SendMessageToWX.Req()
        request.transaction = buildTransaction("webpage")
        val webpage = WXWebpageObject()
        webpage.webpageUrl = webPageUrl
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description
        // The web page card uses a 32 kb limit, tighter than the 96 used by the image and mini
        // program paths.
        val bmpByte = bitmap2Bytes(thumbBmp, 32)
        XLog.i("bitmap大小:${bmpByte.size}")
        msg.thumbData = bmpByte
        request.message = msg
        request.scene = scene
        webapi.sendReq(request)
    }

     /**
      * Sends the bitmap itself as image data with a 96 kb limit and sets no message title or
      * description; the transaction prefix is "webpage".
      */
     fun shareLink(
        title: String,
        thumbBmp: Bitmap,
        scene: Int
    ) {
        XLog.i("分享的类型:$scene")
        val webapi = webapi
        val request = SendMessageToWX.Req()
        request.transaction = buildTransaction("webpage")
        val img = WXImageObject()
        val bmpByte = bitmap2Bytes(thumbBmp, 96)
        XLog.i("bitmap大小:${bmpByte.size}")
        img.imageData = bmpByte
        val msg = WXMediaMessage(img)
        request.message = msg
        request.scene = scene
        webapi.sendReq(request)
    }

    /**
     *分享链接
     */
    public override fun shareLink(
        title: String,
        description: String,
        thumbBmpUrl: String,
        webPageUrl: String,
        scene: Int
    ) {
        //下载页面需要分享的图片缩略图
        Glide.with(context!!)
            .asBitmap()
            .load(thumbBmpUrl)
            .into(object : CustomTarget<Bitmap>() {
                // Glide calls this once the bitmap is decoded, and it hands off to the Bitmap
                // overload, which compresses the thumbnail and sends the request.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    XLog.i("${TAG}微信分享缩略图下载成功")
                    shareLink(title, description, resource, webPageUrl, scene)
                }

                // On failure only a log line is written, so the caller gets no signal and no share
                // goes out.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    XLog.i("${TAG}微信分享缩略图下载失败")
                }

                // No reference to the bitmap is kept outside onResourceReady, so there is nothing
                // to release when Glide clears it.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

    }

    /**
     * 分享小程序
     */
    fun shareApplet(
        title: String,
        description: String,
        thumbBmpUrl: String,
        userName: String,//小程序原始id
        path: String,//路径
        miniprogramType: Int //小程序版本类型，有效值0、1、2，分别表示正式版、开发版、体验版。
    ) {
        //下载页面需要分享的图片缩略图
        Glide.with(context!!)
            .asBitmap()
            .load(thumbBmpUrl)
            .into(object : CustomTarget<Bitmap>() {
                // The request is built here because the thumbnail exists only after loading, and
                // the scene is fixed to a chat session.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    XLog.i("${TAG}微信分享缩略图下载成功")
                    val WXapi = webapi

                    val request = SendMessageToWX.Req()
                    // The "miniProgram" prefix sets these transaction ids apart from the web page
                    // shares.
                    request.transaction = buildTransaction("miniProgram")
                    val miniProgramObj = WXMiniProgramObject()
                    miniProgramObj.webpageUrl = "http://www.qq.com" // 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = miniprogramType// 正式版:0，测试版:1，体验版:2
                    miniProgramObj.userName = userName// 小程序原始id
                    miniProgramObj.path = path//小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                    val msg = WXMediaMessage(miniProgramObj)
                    msg.title = title // 小程序消息title
                    msg.description = description // 小程序消息desc
                    val bmpByte = bitmap2Bytes(resource, 96)
                    XLog.i("bitmap大小:${bmpByte.size}")
                    msg.thumbData = bmpByte // 小程序消息封面图片
                    request.message = msg
                    request.scene = SendMessageToWX.Req.WXSceneSession  // 会话
                    WXapi.sendReq(request)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    XLog.i("${TAG}微信分享缩略图下载失败")
                    // Unlike the link path, a failed thumbnail load here also shows the user a
                    // toast.
                    AppInfoUtils.toast("微信分享缩略图下载失败")
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
