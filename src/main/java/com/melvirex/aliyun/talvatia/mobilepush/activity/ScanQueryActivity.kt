/*
 * Shows the outcome of a scan-code payment, chosen by the `is_result` extra. "1" shows success,
 * "2" shows failure with the passed message, "3" starts a 60-second countdown, and any other value
 * closes the screen at once. The countdown polls the order status every 5 seconds until a final
 * status arrives or time runs out. `countDown` runs on a main-looper `Handler`, and the success,
 * failure, timeout, confirm and destroy paths all cancel it through `removeHandler`. Polling needs
 * the serialized `ScanMsgRes` for its order number and type; without it no request is sent and the
 * countdown ends in the timeout notice.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.talvatia.pay.busiorder.util.ObjectJsonMapper
import com.melvirex.aliyun.talvatia.mobilepush.R
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager
import com.melvirex.aliyun.talvatia.mobilepush.model.res.ScanMsgRes
import com.melvirex.aliyun.talvatia.mobilepush.model.res.ScanQueryRes
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils

class ScanQueryActivity : ActionBarActivity() {
    private var result = ""
    /**
     * Failure text shown for result "2" when no `IS_RESULT_MSG` extra is supplied.
     */
    private var resultMsg = "收款失败"
    /**
     * Order to poll. If it stays null, `startQuery` sends nothing and only the countdown runs.
     */
    private var resultModel: ScanMsgRes? = null
    private lateinit var timeLl: LinearLayout
    private lateinit var resultLl: LinearLayout
    private lateinit var timeTv: TextView
    private lateinit var resultIv: ImageView
    private lateinit var resultTv: TextView
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Seconds left. It starts at 60, drops by one after each tick and is set back to 60 by
     * `resetCounter`.
     */
    private var mCountTime: Int = 60

    companion object {
        const val IS_RESULT = "is_result"
        const val IS_RESULT_MSG = "is_result_msg"
        const val IS_MODEL = "is_result_model"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_query)
        initBar()
        initView()
    }

    override fun onDestroy() {
        // Cancel any pending tick so `countDown` cannot touch views after the activity is gone.
        removeHandler()
        super.onDestroy()
    }

    private fun initView() {
        // `toString` on a missing extra yields the text "null", which matches no case and finishes
        // the activity.
        result = intent.getStringExtra(IS_RESULT).toString()
        if (intent.getStringExtra(IS_RESULT_MSG) != null) {
            resultMsg = intent.getStringExtra(IS_RESULT_MSG)!!
        }
        if (intent.getSerializableExtra(IS_MODEL) != null) {
            resultModel = intent.getSerializableExtra(IS_MODEL) as ScanMsgRes?
        }
        timeLl = this.findViewById(R.id.timeLl)
        resultLl = this.findViewById(R.id.resultLl)
        timeTv = this.findViewById(R.id.timeTv)
        resultIv = this.findViewById(R.id.resultIv)
        resultTv = this.findViewById(R.id.resultTv)
        // Only "3" starts polling; "1" and "2" show a final result straight away.
        when (result) {
            "1" -> {
                timeLl.visibility = View.GONE
                resultLl.visibility = View.VISIBLE
                resultIv.setImageResource(R.mipmap.pic_scan_success)
                resultTv.text = "收款成功"
            }
            "2" -> {
                timeLl.visibility = View.GONE
                resultLl.visibility = View.VISIBLE
                resultIv.setImageResource(R.mipmap.pic_scan_fail)
                resultTv.text = resultMsg
            }
            "3" -> {
                timeLl.visibility = View.VISIBLE
                resultLl.visibility = View.GONE
                startCount()
            }
            else -> {
                removeHandler()
                finish()
            }
        }

        // The confirm button leaves this screen in every state, so it cancels polling before
        // opening a main screen.
        this.findViewById<TextView>(R.id.confimrTextView).setOnClickListener {
            removeHandler()
            val intentTemp: Intent
            // The stored preference picks which of the two main activities to open.
            intentTemp = (if (PreferencesUtils.getIsNewView(this)) {
                Intent(this, MainNewActivity::class.java)
            } else {
                Intent(this, Main2020Activity::class.java)
            })
            startActivity(intentTemp)
            finish()
        }
    }

    private fun startCount() {
        // A zero delay queues the first tick at once, so "60s" shows right away.
        mHandler.postDelayed(countDown, 0)
    }

    private fun removeHandler() {
        mHandler.removeCallbacks(countDown)
    }

    /**
     * Trace: at 60 it shows "60s", reposts itself and queries, since 60 % 5 == 0, then drops to
     * 59. Queries run at 60, 55, …, 5, which makes 12 requests. At 0 it shows "0s" and calls
     * `resetCounter` instead of reposting.
     */
    private val countDown: Runnable = object : Runnable {
        override fun run() {
            timeTv.text = "${mCountTime}s"
            if (mCountTime > 0) {
                // The next tick is scheduled before the query is sent. A final result from the
                // query callback then stops it through `removeHandler`.
                mHandler.postDelayed(this, 1000)
                if (mCountTime % 5 == 0) {
                    startQuery()
                }
            } else {
                resetCounter()
            }

            mCountTime--
        }
    }

    /**
     * Timeout path: stop the ticks and show the failure icon with a message telling the user to
     * check the transaction details.
     */
    fun resetCounter() {
        removeHandler()
        mCountTime = 60
        timeLl.visibility = View.GONE
        resultLl.visibility = View.VISIBLE
        resultIv.setImageResource(R.mipmap.pic_scan_fail)
        resultTv.text = "系统正在处理交易结果，请以交易明细查询记录为准"
    }

    private fun initBar() {
        setWindowStatusBarColor(this, R.color.home_tab_bar_color)
        setActionBg(R.color.bg_white, "收款金额设置", R.color.black)
        // Back only finishes; `onDestroy` then cancels any countdown still pending.
        addBackButton(this, "", R.mipmap.pic_mechnt_net_left_back) { view ->
            finish()
        }
    }

    //扫码结果查询
    private fun startQuery() {
        if (resultModel != null) {
            // Prefixing with "" turns the stored device id into a `String` whatever it returns.
            val deviceId = "" + PreferencesUtils.getDeviceId(this)
            DataManager.getInstance().doTermScanQuery(deviceId, resultModel!!.orderNo,resultModel!!.orderType)
                { status ->
                    if (status.success) {
                        // A success with no body changes nothing, and polling carries on.
                        if (status.obj != null) {
                            try {
                                // A parse error is caught and logged, and the countdown keeps
                                // polling.
                                val resq: ScanQueryRes = ObjectJsonMapper.parseJsonObject<ScanQueryRes>(status.obj.toString(), ScanQueryRes::class.java)
                                // "SUCCESS" is final: stop polling and show success. "USERPAYING"
                                // or "9999" leaves the countdown running.
                                if ("SUCCESS" == resq.transStat) {
                                    removeHandler()
                                    timeLl.visibility = View.GONE
                                    resultLl.visibility = View.VISIBLE
                                    resultIv.setImageResource(R.mipmap.pic_scan_success)
                                    resultTv.text = "收款成功"
                                } else if ("USERPAYING" == resq.transStat || "9999" == resq.transStat) {
                                    // 支付处理中，继续轮询
                                } else {
                                    // Any other `transStat` is treated as a final failure and
                                    // shows the server's `msg`, not the status code.
                                    removeHandler()
                                    timeLl.visibility = View.GONE
                                    resultLl.visibility = View.VISIBLE
                                    resultIv.setImageResource(R.mipmap.pic_scan_fail)
                                    resultTv.text = status.msg
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // A failed request also ends polling and shows the response message as the
                        // failure reason.
                        removeHandler()
                        timeLl.visibility = View.GONE
                        resultLl.visibility = View.VISIBLE
                        resultIv.setImageResource(R.mipmap.pic_scan_fail)
                        resultTv.text = status.msg
                    }
                }
        }
    }
}
