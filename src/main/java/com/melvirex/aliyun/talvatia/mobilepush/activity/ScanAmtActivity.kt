/*
 * Lets a merchant key in a collection amount, which can be a running sum of parts joined by "+",
 * and then scan a QR or bar code to charge it. The custom keypad edits two shared strings:
 * totalStr holds the whole expression and currentStr holds the part after the last "+". Each
 * keystroke recomputes the sum into amtTv, whose TextWatcher then tidies the text. Collecting runs
 * in a fixed order: amount check, terminal report, camera permission, scanner screen, and finally
 * onActivityResult hands the code to onScannerResult, which sends the payment and opens
 * ScanQueryActivity with a result flag. A goods query at start-up can switch the screen into a
 * goods-and-labels mode, and that data is sent with the payment.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.elvishew.xlog.XLog
import com.talvatia.pay.busiorder.activity.CustomCaptureActivity
import com.talvatia.pay.busiorder.util.ClickUtils
import com.talvatia.pay.busiorder.util.StringHelp
import com.google.gson.Gson
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication
import com.melvirex.aliyun.talvatia.mobilepush.R
import com.melvirex.aliyun.talvatia.mobilepush.adapter.LabelAdapter
import com.melvirex.aliyun.talvatia.mobilepush.dialog.DescDialog
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager
import com.melvirex.aliyun.talvatia.mobilepush.manager.DeviceInfoReportManager
import com.melvirex.aliyun.talvatia.mobilepush.model.res.GoodsInfRes
import com.melvirex.aliyun.talvatia.mobilepush.model.res.ScanMsgRes
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils
import com.melvirex.aliyun.talvatia.mobilepush.views.keyborad.AmoutKeyboard
import com.melvirex.aliyun.talvatia.mobilepush.views.keyborad.BaseKeyboard
import com.melvirex.aliyun.talvatia.mobilepush.views.keyborad.KeyboardUtils

import java.io.Serializable
import java.math.BigDecimal

//qr码输入金额扫码
@kotlin.Suppress("DEPRECATION")
class ScanAmtActivity : ActionBarActivity() {
    /**
     * Container shown instead of descTv once the goods query returns both goods info and labels.
     */
    private lateinit var descInputTv: LinearLayout

    private lateinit var labelList: ListView
    /**
     * Holds the remark labels from the goods query; its itemList is copied back into goodsInfRes
     * just before paying.
     */
    private lateinit var labelAdapter: LabelAdapter

    private lateinit var goodsNameTv: TextView
    private lateinit var goodsValueTv: TextView
    private lateinit var amtTv: EditText
    private lateinit var clearIv: ImageView
    private lateinit var calculateTv: TextView
    private lateinit var shoukTv: TextView
    lateinit var descTv: TextView
    /**
     * Whole keypad expression such as "12+3.5"; it is shown in calculateTv and is the only input
     * that calculateTotalAmt sums.
     */
    private var totalStr = ""
    /**
     * The operand being typed, i.e. the text after the last "+" in totalStr, or all of totalStr
     * when there is no "+"; it is emptied when totalStr ends with "+".
     */
    private var currentStr = ""
    private lateinit var baseKeyboard: BaseKeyboard

    /**
     * Starts empty and is replaced only when the goods query returns both goodsInfo and
     * remarkList; it is sent with every payment either way.
     */
    private var goodsInfRes = GoodsInfRes()

    /**
     * REQUEST_PERMISSION_CODE tags the camera request from startPay, so onPermissionsGranted
     * launches the scanner only for that request.
     */
    companion object {
        //相机
        const val REQUEST_PERMISSION_CODE: Int = 99
        val permissions =
            arrayOf(Manifest.permission.CAMERA)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_amt)
        initBar()
        initView()
    }

    /**
     * The amount is read from amtTv, not recomputed from totalStr, so it is the tidied sum shown
     * on screen. Only a positive Long from StringHelp.yuanFormatFen goes on to the terminal
     * report, whose callback then chooses between starting the scan, logging out or showing the
     * message.
     */
    private fun clickNext() {
        val amtStr: String = amtTv.text.toString()
        val bgAmt: Long = StringHelp.yuanFormatFen(amtStr)
        if (bgAmt <= 0) {
            toast("收款金额必须大于0")
            return
        }
        DeviceInfoReportManager.getIntance().termCollect(this) {
            if (it.success) {
                startPay()
            } else {
                // Codes "7555" and "1008" end the session through logoutNew, while "5020" is
                // treated like success and still proceeds to the camera step; any other failure
                // only shows its message.
                if (it.code == "7555" || it.code == "1008") {
                    logoutNew()
                } else if (it.code == "5020") {
                    startPay()
                } else {
                    toast(it.msg)
                }
            }
        }
    }


    private fun initView() {
        descTv = findViewById(R.id.descTv)
        goodsNameTv = findViewById(R.id.goodsNameTv)
        labelList = findViewById(R.id.labelList)
        goodsValueTv = findViewById(R.id.goodsValueTv)
        shoukTv = findViewById(R.id.shoukTv)
        descInputTv = findViewById(R.id.descInputTv)
        clearIv = findViewById(R.id.clearIv)
        amtTv = findViewById(R.id.amtTv)
        calculateTv = findViewById(R.id.calculateTv)
        // The dialog writes its text straight into descTv, which onScannerResult later reads as
        // the payment description.
        descTv.setOnClickListener {
            val dialog = DescDialog.getInstance(object : DescDialog.ClickOkCallBack {
                override fun onClick(desc: String) {
                    descTv.text = desc
                }
            })
            dialog.show(supportFragmentManager, ScanAmtActivity::class.java.name)
        }
        // Resets the display and both keypad strings together, so the next digit starts a fresh
        // expression instead of extending the old one.
        clearIv.setOnClickListener {
            amtTv.setText("")
            totalStr = ""
            currentStr = ""
            calculateTv.text = totalStr
        }
        shoukTv.setOnClickListener {
            clickNext()
        }

        // Both the keypad OK key and the shoukTv button lead to clickNext, so the same amount
        // check guards each path.
        baseKeyboard = AmoutKeyboard(this, object : BaseKeyboard.OnOkClick {
            override fun onOkClick() {
                clickNext()
            }
        }, object : BaseKeyboard.OnAddClick {
            override fun onAddClick() {
                // Refuses a second "+" in a row, so the expression never holds an empty part
                // between two plus signs; a leading "+" is still allowed, and its empty part is
                // skipped when summing.
                if (!totalStr.endsWith("+")) {
                    totalStr += "+"
                    calculateTv.text = totalStr
                }
            }

            // A digit either starts a new operand (after "+") or extends the current one; the
            // result goes through formatData and is then spliced back in place of everything after
            // the last "+". Example: totalStr "12+" and key "5" give currentStr "5", totalStr
            // "12+5" and a sum of 17.00, which the watcher trims to "17.0".
            override fun onClickNum(data: String) {
                if (totalStr.endsWith("+")) {
                    currentStr = ""
                }
                currentStr += data
                currentStr = formatData(currentStr)
                if (totalStr.contains("+")) {
                    if (totalStr.endsWith("+")) {
                        totalStr += currentStr
                    } else {
                        // Replaces only the last operand, e.g. "12+3" with the new currentStr "34"
                        // becomes "12+34".
                        val index: Int = totalStr.lastIndexOf("+")
                        totalStr = totalStr.substring(0, index + 1) + currentStr
                    }
                } else {
                    totalStr = currentStr
                }
                XLog.d("click data:$data,currentStr:${currentStr},totalStr:${totalStr}")
                //显示总金额计算
                calculateTv.text = totalStr
                //显示总金额
                amtTv.setText(calculateTotalAmt(totalStr))
                //移动光标移动到最后
                amtTv.setSelection(amtTv.text.length)
            }

            // Removes one character from the end of totalStr and rebuilds currentStr from what is
            // left, so the two strings stay in step. Example: "12+5" becomes "12+" with an empty
            // currentStr, and a single remaining character clears both. currentStr is not passed
            // through formatData here.
            override fun onDelete(data: String) {
                if (!TextUtils.isEmpty(totalStr) && totalStr.length > 1) {
                    totalStr = totalStr.substring(0, totalStr.length - 1)
                    // 截取+后面的数字
                    if (totalStr.contains("+")) {
                        currentStr = if (totalStr.endsWith("+")) {
                            ""
                        } else {
                            val index: Int = totalStr.lastIndexOf("+")
                            totalStr.substring(index + 1)
                        }
                    } else {
                        currentStr = totalStr
                    }
                } else {
                    totalStr = ""
                    currentStr = ""
                }
                //显示总金额计算
                calculateTv.text = totalStr
                //显示总金额
                amtTv.setText(calculateTotalAmt(totalStr))
                // Keeps the cursor at the end after setText, so later keystrokes append instead of
                // inserting mid-text.
                amtTv.setSelection(amtTv.text.length)
            }
        })
        KeyboardUtils.bindEditTextEvent(baseKeyboard, amtTv)
        // 2.定位
        DeviceInfoReportManager.getIntance().doTermLocationReport(this)
        // Each rule edits the Editable and returns at once; the edit calls afterTextChanged again,
        // so the rules apply one at a time until the text is stable. They largely mirror
        // formatData, minus its 12-character cap. Examples: ".5" becomes "0.5", "1.20" becomes
        // "1.2" and "1.234" becomes "1.23".
        amtTv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                XLog.d("input amt:${s}")
                // The clear button is visible only while amtTv has text.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    clearIv.visibility = View.GONE
                    return
                }
                clearIv.visibility = View.VISIBLE
                val content: String = s.toString()
                var i: Int = content.indexOf(".")
                // 首个字符为.，给前面加上0
                if (content.startsWith(".") && i == 0) {
                    s.insert(0, "0")
                    return
                }
                // 最后一位输入.,去掉
                if (getCount(content) > 1 && content.endsWith(".")) {
                    s.delete(content.length - 1, content.length)
                    return
                }
                // 首位为0，并且也>1,去掉首位0
                if (content.startsWith("0") && content.length > 1 && i != 1) {
                    s.delete(0, 1)
                    return
                }
                if (i >= 0 && i + 1 < content.length) {
                    val right = content.substring(i + 1)
                    // .后面为两位数字，并且末尾为0，去掉
                    if (right.length == 2 && right.endsWith("0")) {
                        s.delete(i + 2, i + 3)
                        return
                    }
                }
                // 保留小数点后两位
                if (i >= 0 && content.length - i - 1 > 2) {
                    s.delete(i + 3, i + 4)
                    return
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        labelAdapter = LabelAdapter(this)
        labelList.adapter = labelAdapter
        // 查询商品公告
        DataManager.getInstance().doQueryGoods(AppUtils.getDeviceId()) {
            if (it.success && it.obj != null) {
                val rspModel: GoodsInfRes = it.obj as GoodsInfRes
                if (rspModel.goodsInfo != null && rspModel.remarkList != null) {
                    descTv.visibility = View.GONE
                    descInputTv.visibility = View.VISIBLE
                    baseKeyboard.hideKeyboard()
                    goodsNameTv.text = rspModel.goodsInfo?.label
                    goodsValueTv.text = rspModel.goodsInfo?.value
                    labelAdapter.setList(rspModel.remarkList)
                    goodsInfRes = rspModel
                    return@doQueryGoods
                }
            }
            Handler(Looper.getMainLooper()).postDelayed({
                amtTv.requestFocus()
            }, 200)
        }
    }

    /**
     * Returns one corrected form of a typed operand, applying at most one rule per call in the
     * order below; only when no rule fires is the text cut to 12 characters. Examples: "." gives
     * "0.", "1.2." gives "1.2", "00" gives "0", "1.20" gives "1.2" and "1.234" gives "1.23".
     */
    private fun formatData(str: String): String {
        var content = str
        if (TextUtils.isEmpty(content)) {
            return ""
        }
        var i: Int = content.indexOf(".")

        // 首个字符为.，给前面加上0
        if (content.startsWith(".") && i == 0) {
            return "0${content}"
        }
        // 最后一位输入.,去掉
        if (getCount(content) > 1 && content.endsWith(".")) {
            return content.substring(0, content.length - 1)
        }
        // 首位为0，并且也>1,去掉首位0
        if (content.startsWith("0") && content.length > 1 && i != 1) {
            return content.substring(1)
        }
        if (i >= 0 && i + 1 < content.length) {
            val right = content.substring(i + 1)
            // .后面为两位数字，并且末尾为0，去掉
            if (right.length == 2 && right.endsWith("0")) {
                return content.substring(0, i + 2)
            }
        }
        // 保留小数点后两位
        if (i >= 0 && content.length - i - 1 > 2) {
            return content.substring(0, i + 3)
        }
        if (content.length > 12) content = content.substring(0, 12)
        return content
    }

    /**
     * Counts "." characters one at a time; a second dot is what lets formatData drop a trailing
     * point.
     */
    private fun getCount(s: String): Int {
        if (TextUtils.isEmpty(s)) return 0
        var count = 0
        for (i in 0 until s.length) {
            if (s.substring(i, i + 1) == ".") count++
        }
        return count
    }

    /**
     * Splits the expression on "+", skips empty parts and adds the rest as BigDecimal, so "+5" or
     * "12+" still sum cleanly. A part that BigDecimal cannot parse adds 0 instead of failing the
     * whole sum. Because the start value has scale 2, results print with at least two decimals,
     * e.g. "12+5" gives "17.00".
     */
    private fun calculateTotalAmt(str: String): String {
        try {
            if (TextUtils.isEmpty(str)) {
                return ""
            }
            val arr: List<String> = str.split("+")
            var total: BigDecimal = BigDecimal("0.00")
            arr.forEachIndexed { index, s ->
                if (!TextUtils.isEmpty(s)) {
                    var amt: BigDecimal = BigDecimal("0.00")
                    try {
                        amt = BigDecimal(s)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    total = total.add(amt)
                }
            }
            XLog.d("total:${total}")
            return total.toString()
        } catch (e: java.lang.Exception) {
            return ""
        }
    }

    /**
     * The logout request is started before the progress dialog is shown. Its callback hides the
     * dialog, calls saveToken with empty values, opens LoginActivity, finishes this screen and
     * clears ActivityManager; any exception is only printed.
     */
    private fun logoutNew() {
        val loginUser: String = PreferencesUtils.getLoginUser(this)
        DataManager.getInstance().logoutNew(
            loginUser,
            AppUtils.getDeviceId()
        ) {
            try {
                hideProgressDialog()
                PreferencesUtils.saveToken(MainApplication.getInstance(), "", "")
                val intent = Intent()
                intent.setClass(this@ScanAmtActivity, LoginActivity::class.java)
                startActivity(intent)
                finish()
                ActivityManager.getInstance().clearAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        showProgressDialog(getString(R.string.exiting), null)
    }

    /**
     * Only asks for the camera permission; the scanner is opened from onPermissionsGranted, or the
     * denial dialog from onPermissionsDenied, once the answer arrives.
     */
    private fun startPay() {
        XLog.d("跳转扫码界面startPay,先请求权限")
        appRequestPermissions(
            permissions,
            resources.getString(R.string.tips_camera),
            REQUEST_PERMISSION_CODE
        )
    }

    /**
     * Returns early whenever ClickUtils.isFastDoubleClick reports true, so the scanner opens only
     * for a grant that passes that check and carries REQUEST_PERMISSION_CODE.
     */
    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        super.onPermissionsGranted(requestCode, list)
        XLog.d("onPermissionsGranted requestCode:$requestCode")
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        if (requestCode == REQUEST_PERMISSION_CODE) {
            try {
                //跳转至扫码界面
                CustomCaptureActivity.toThere(
                    this,
                    "将二维码/条码放入取景框中即可自动扫描",
                    false
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Only a denial that includes CAMERA shows the dialog. Its positive button asks again while
     * the system still allows a rationale; otherwise it shows the settings hint and calls
     * goToSetting.
     */
    override fun onPermissionsDenied(
        requestCode: Int,
        list: MutableList<String>
    ) {
        super.onPermissionsDenied(requestCode, list)
        when {
            list.contains(Manifest.permission.CAMERA) -> {
                AlertDialog.Builder(this)
                    .setTitle(resources.getString(R.string.warning))
                    .setMessage("您之前已经拒绝过授权，如果不授权照相机权限，扫码功能将收影响。是否选择重新授权？")
                    .setNegativeButton(
                        "返回"
                    ) { dialog, which ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(
                        resources.getString(R.string.authorize)
                    ) { dialog, which ->
                        dialog.dismiss()
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.CAMERA
                            )
                        ) {
                            startPay()
                        } else {
                            Log.d("ScanAmtActivity", "已经拒绝权限")
                            toast("请至手机系统设置-应用管理-富掌柜商户版应用-权限中打开照相机的权限")
                            goToSetting(this@ScanAmtActivity)
                        }
                    }
                    .show()
            }
        }
    }
    private fun initBar() {
        setWindowStatusBarColor(this, R.color.home_tab_bar_color)
        setActionBg(R.color.bg_white, "收款金额设置", R.color.black)
        addBackButton(this, "", R.mipmap.pic_mechnt_net_left_back) {
            finish()
        }
    }

    /**
     * 处理扫码返回结果
     * @param result
     */
    private fun onScannerResult(result: String?) {
        // An empty or null scan result never reaches the server; it only asks the user to scan
        // again.
        if (!result.isNullOrEmpty()) {
            val desc = descTv.text.toString()
            val amtStr: String = amtTv.text.toString()
            val orderAmt: Long = StringHelp.yuanFormatFen(amtStr)
            // Copies the adapter's current labels into goodsInfRes, so the list's label state is
            // what doTermScanPay receives.
            goodsInfRes.remarkList = labelAdapter.itemList
            val gson: Gson = Gson()
            gson.toJson(goodsInfRes)
            val userNo = PreferencesUtils.getDeviceId(this) + ""
            // The amount is read again from amtTv at scan time and passed as the string of the
            // Long from yuanFormatFen. desc comes from descTv even in goods mode, where descTv is
            // hidden.
            DataManager.getInstance()
                .doTermScanPay(userNo, desc, result, "${orderAmt}", goodsInfRes) {
                    if (it.success) {
                        val intent = Intent()
                        intent.setClass(this, ScanQueryActivity::class.java)
                        intent.putExtra("is_result", "1")
                        intent.putExtra("is_result_msg", "收款成功")
                        startActivity(intent)
                    } else {
                        val intent = Intent()
                        intent.setClass(this, ScanQueryActivity::class.java)
                        // is_result tells ScanQueryActivity how to present the outcome: "1" for
                        // success; "3" with a ScanMsgRes when one of the listed codes carries both
                        // orderNo and orderType; and "2" with the server message in every other
                        // case.
                        when (it.code) {
                            "2001", "2002", "9999",
                            "010001", "010002",
                            "030010",
                                -> {
                                if (it.obj != null) {
                                    val scanRes: ScanMsgRes = (it.obj as ScanMsgRes);
                                    if (TextUtils.isEmpty(scanRes.orderNo)
                                        || TextUtils.isEmpty(scanRes.orderType)
                                    ) {
                                        //不能查询
                                        intent.putExtra("is_result", "2")
                                        intent.putExtra("is_result_msg", it.msg)
                                    } else {
                                        intent.putExtra("is_result", "3")
                                        intent.putExtra("is_result_model", scanRes as Serializable)
                                    }
                                } else {
                                    intent.putExtra("is_result", "2")
                                    intent.putExtra("is_result_msg", it.msg)
                                }
                            }
                            else -> {
                                intent.putExtra("is_result", "2")
                                intent.putExtra("is_result_msg", it.msg)
                            }
                        }
                        startActivity(intent)
                    }
                }
        } else {
            toast("扫码结果为空，请重新扫码")
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.i(" ScanAmt onActivityResult()-requestCode: $requestCode")
        XLog.i(" ScanAmtonActivityResult()-resultCode:$resultCode")
        XLog.i(" ScanAmt onActivityResult()-data: $data")
        // Only request code 1 is handled. RESULT_OK passes the SCAN_RESULT extra to
        // onScannerResult, and any other result code shows a retry message.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                val str = data!!.getStringExtra("SCAN_RESULT")
                XLog.i("ScanAmt onActivityResult()-成功-txt: $str")
                onScannerResult(str)
            } else {
                toast("扫码失败，请重新扫码")
            }
        }
    }
}
