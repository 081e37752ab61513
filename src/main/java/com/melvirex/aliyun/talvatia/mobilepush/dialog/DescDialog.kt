/*
 * Shows a centred remark dialog with a text field, a live character counter, and cancel and
 * confirm buttons. Confirming hands non-empty text to the ClickOkCallBack set through getInstance,
 * then closes the dialog. The callback is kept in a plain field and is read only when the confirm
 * button is pressed. The views are bound in onCreateView before any listener can fire.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.melvirex.aliyun.talvatia.mobilepush.R
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools

/**
 * @filename DescDialog
 */
class DescDialog : DialogFragment() {
    /**
     * Set by getInstance. When it is null, confirming with non-empty text only dismisses the
     * dialog.
     */
    var clickOkCallBack: ClickOkCallBack? = null
    lateinit var descEtCode: EditText
    lateinit var lengthTv: TextView

    companion object {
        fun getInstance(clickOkCallBack2: ClickOkCallBack): DescDialog {
            val dialog = DescDialog()
            dialog.clickOkCallBack = clickOkCallBack2
            return dialog
        }
    }

    override fun onStart() {
        super.onStart()
        val screenWidth = Tools.getScreenWidth()
        val dimens = Tools.dipToPx(context, 26f)
        val dialog = dialog!!
        val window = dialog.window!!
        val params = window.attributes
        params.gravity = Gravity.CENTER
        // Leaves a 26dp margin on each side. With a 1080 px screen and dipToPx returning 78, the
        // width is 1080 - 156 = 924 px.
        params.width = screenWidth - (dimens * 2)
        window.setAttributes(params)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back press and outside taps can close the dialog without calling the callback.
        isCancelable = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_desc, container, false)

        descEtCode = view.findViewById<View>(R.id.descEtCode) as EditText
        lengthTv = view.findViewById<View>(R.id.lengthTv) as TextView
        view.findViewById<Button>(R.id.cancelOk).setOnClickListener { dismiss() }//取消

        view.findViewById<Button>(R.id.btnOk).setOnClickListener {
            val phoneNum = descEtCode.text.toString()
            // Empty input keeps the dialog open and shows a toast. Anything else, even only
            // spaces, is passed on.
            if (!TextUtils.isEmpty(phoneNum)) {
                if (clickOkCallBack != null) {
                    clickOkCallBack!!.onClick(phoneNum)
                }
                dismiss()
            } else {
                Toast.makeText(context, "请先输入备注", Toast.LENGTH_SHORT).show()
            }
        }

        descEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val descStr = s.toString()
                // The 30 is a fixed label; this listener only counts characters, so 12 typed
                // characters show 12/30.
                lengthTv.text = descStr.length.toString() + "/" + "30"
            }
        })
        return view
    }

    interface ClickOkCallBack {
        fun onClick(desc: String) //备注内容
    }

}
