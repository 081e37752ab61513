/*
 * Runs an SMS-code confirmation: it shows a masked phone number, requests a code through
 * DataManager.sendCode, and counts down 60 seconds before another request is allowed. It then
 * hands the typed code to ClickOkCallBack. The phone number travels in the arguments under
 * PHONE_NUM, while the callback is held in a field set by getInstance. isGetSmsCode links the two
 * halves: it turns true only after a successful send, and the confirm button refuses input until
 * then. The timer is created in onCreate, started by the send callback and cancelled in
 * onDestroyView.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.talvatia.pay.busiorder.data.OnDataListener
import com.talvatia.pay.http.HttpStatus
import com.melvirex.aliyun.talvatia.mobilepush.R
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools

/**
 * @filename SmsCodeLoginDialog
 */
class SmsCodeLoginDialog : DialogFragment() {
    var acceptPhoneNum: String? = null //电话号码

    var clickOkCallBack: ClickOkCallBack? = null
    lateinit var sendSmsTv: TextView
    /**
     * Stays true once set, so later countdowns or failed resends do not block confirming.
     */
    var isGetSmsCode = false
    lateinit var timeCount: TimeCount

    companion object {
        fun getInstance(
            phoneNum: String,
            clickOkCallBack2: ClickOkCallBack
        ): SmsCodeLoginDialog {
            val dialog = SmsCodeLoginDialog()
            dialog.clickOkCallBack = clickOkCallBack2
            val bundle = Bundle()
            bundle.putString(PHONE_NUM, phoneNum)
            dialog.arguments = bundle
            return dialog
        }


        const val PHONE_NUM = "PhoneNum"
    }

    override fun onStart() {
        super.onStart()
        val screenWidth = Tools.getScreenWidth()
        val dimens = Tools.dipToPx(context, 26f)
        val dialog = dialog!!
        val window = dialog.window!!
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = screenWidth - (dimens * 2)
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The user can close the dialog only with ivCancel or code that calls dismiss.
        isCancelable = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null && bundle.containsKey(PHONE_NUM)) {
            acceptPhoneNum = bundle.getString(PHONE_NUM)
        }
        // Runs 60000 ms in total with a tick every 1000 ms. It is built here so it exists before
        // any send result arrives.
        timeCount = TimeCount(60 * 1000.toLong(), 1000.toLong())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_smscode_login, container, false)
        sendSmsTv = view.findViewById<View>(R.id.sendSmsTv) as TextView

        view.findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            dismiss()
        }

        val phone = acceptPhoneNum
        if (phone != null) {
            val tvPhoneNum: TextView = view.findViewById(R.id.tvPhoneNum)
            // Keeps the first three characters and everything from index 7, so 12345678901 shows
            // as 123****8901. The number needs at least seven characters.
            val start: String = phone.substring(0, 3)
            val end: String = phone.substring(7, phone.length)
            tvPhoneNum.text = "$start****$end"
            // Wired only when a number was passed. Without one, no code can be requested and
            // confirm always shows the prompt toast.
            sendSmsTv.setOnClickListener { //发送验证码
                getSmsCode(phone)
            }
        }
        view.findViewById<Button>(R.id.btnOk)
            .setOnClickListener(View.OnClickListener { //发送验证码之后确定登录
                val smsCode: String = view.findViewById<EditText>(R.id.etInputSmsCode).text.toString()
                if (isGetSmsCode) {
                    if (smsCode.isEmpty()) {
                        Toast.makeText(context, "请输入短信验证码", Toast.LENGTH_SHORT).show()
                        return@OnClickListener
                    }
                    if (clickOkCallBack != null) {
                        // The dialog stays open after confirming; closing it is left to the
                        // callback's owner or to ivCancel.
                        clickOkCallBack!!.onClick(smsCode)
                    }
                } else {
                    Toast.makeText(context, "请先获取验证码", Toast.LENGTH_SHORT).show()
                }
            })
        return view
    }

    /**
     * 获取验证码
     *
     * @param phoneNum 手机号
     */
    fun getSmsCode(phoneNum: String) {
        // The second argument is passed empty. Success enables confirming and starts the
        // countdown. Failure shows the server message and leaves the send label clickable.
        DataManager.getInstance().sendCode(phoneNum, "", object : OnDataListener<Any?> {
            override fun callBack(status: HttpStatus<Any?>?) {
                if (status!!.success) {
                    isGetSmsCode = true
                    timeCount.start()
                } else {
                    Toast.makeText(context, status.msg, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }


    override fun onDestroyView() {
        // Stops ticks that would otherwise write to sendSmsTv after the view is gone.
        timeCount.cancel()
        super.onDestroyView()
    }

    interface ClickOkCallBack {
        fun onClick(smsCode: String)
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            sendSmsTv.isClickable = false
            // Integer division truncates, so 59400 ms shows 59秒. Clicks stay off for the whole
            // countdown.
            sendSmsTv.text = (millisUntilFinished / 1000).toString() + "秒"
        }

        override fun onFinish() {
            sendSmsTv.text = "重新获取"
            sendSmsTv.isClickable = true
        }
    }


}
