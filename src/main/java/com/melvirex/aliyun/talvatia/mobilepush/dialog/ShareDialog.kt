/*
 * Presents a full-width, full-height share sheet for a WxShare passed in through the fragment
 * arguments, and forwards the chosen target to ShareUtil. getInstance serialises the WxShare and
 * the optional isJft flag into a Bundle. onCreate reads them back and builds the ShareUtil, so it
 * must run before share. Each share button calls share with a type code, which picks one of two
 * ShareUtil.shareLink overloads by isJft and then dismisses.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.melvirex.aliyun.talvatia.mobilepush.R
import com.melvirex.aliyun.talvatia.mobilepush.bean.WxShare
import com.melvirex.aliyun.talvatia.mobilepush.extend.fv
import com.melvirex.aliyun.talvatia.mobilepush.extend.showToast
import com.melvirex.aliyun.talvatia.mobilepush.utils.ShareUtil
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools

import kotlin.properties.Delegates

/**
 * @filename ShareDialog
 */
class ShareDialog : DialogFragment() {
    /**
     * Throws if read before onCreate assigns it.
     */
    var isJft by Delegates.notNull<Boolean>()

    lateinit var wxShare: WxShare

    lateinit var shareUtil: ShareUtil

    companion object {
        /**
         * Without the isJft key, getBoolean returns false, so this instance shares by link.
         */
        fun getInstance(wxShare: WxShare): ShareDialog {
            val shareDialog = ShareDialog()
            val bundle = Bundle()
            bundle.putSerializable("shareData", wxShare)
            shareDialog.arguments = bundle
            return shareDialog
        }

        //聚分通
        fun getInstance(wxShare: WxShare, isJft: Boolean): ShareDialog {
            val shareDialog = ShareDialog()
            val bundle = Bundle()
            bundle.putSerializable("shareData", wxShare)
            bundle.putBoolean("isJft", isJft)
            shareDialog.arguments = bundle
            return shareDialog
        }
    }

    //设置弹出框
    override fun onStart() {
        super.onStart()
        val screenWidth = Tools.getScreenWidth()
        val dialog = dialog!!
        val window = dialog.window!!
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = screenWidth
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside taps and back press do nothing; only a share button or tvShareCancel closes the
        // dialog.
        isCancelable = false  //点击周边不关闭弹框
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxShare = arguments?.getSerializable("shareData") as WxShare
        isJft = arguments?.getBoolean("isJft") as Boolean
        shareUtil = ShareUtil(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_share, container, false)
        // shapeWx sends type 0 and shapePyq sends type 1; the value goes unchanged to shareLink.
        view.fv<View>(R.id.shapeWx).setOnClickListener { share(0) }
        view.fv<View>(R.id.shapePyq).setOnClickListener { share(1) }
        view.fv<View>(R.id.tvShareCancel).setOnClickListener {
            dismiss()
            "取消".showToast()
        }
        return view

    }

    /**
     * @param shareType 分享类型
     */
    fun share(shareType: Int) {
        // The isJft path shares the title with the in-memory bitmap. The other path sends title,
        // describe, thumbUrl and url. Only the fields used by the chosen path need to be set on
        // the WxShare.
        if (isJft) {//聚分通
            if (wxShare != null && shareUtil != null) {
                shareUtil.shareLink(
                    wxShare.title,
                    wxShare.bitmap,
                    shareType
                )
            }
        } else {//链接分享
            if (wxShare != null && shareUtil != null) {
                shareUtil.shareLink(
                    wxShare.title,
                    wxShare.describe,
                    wxShare.thumbUrl,
                    wxShare.url,
                    shareType
                )
            }
        }
        // Runs after either branch, so one tap shares at most once and closes the sheet.
        dismiss()
    }
}
