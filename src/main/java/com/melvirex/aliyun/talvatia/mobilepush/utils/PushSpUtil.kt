/*
 * Records trace numbers with their amounts in the private preferences file "PushSp", keyed by
 * trace number, so repeated pushes can be spotted. checkTraceNoIsExist reads a trace number and,
 * when it is absent, stores it before returning. The first call for a number returns false and
 * later calls return true. clearAllTraceNo wipes the whole file, and keys returns every stored
 * trace number as a JSON array.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils

import android.content.Context
import android.content.SharedPreferences
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.melvirex.aliyun.talvatia.mobilepush.database.bean.SerialBean

object PushSpUtil {
    fun put(traceNo: String, amt: String, context: Context): Boolean {
        return getSharedPreferencesEditor(context).putString(
            traceNo,
            amt
        ).commit()
    }

    /**
     * 未保存过的参考号会被记录下来
     * @param serialBean SerialBean
     * @param context Context
     * @return Boolean true：已经推送过
     */
    fun checkTraceNoIsExist(serialBean: SerialBean, context: Context): Boolean {
        val amtStr = getSharedPreferences(context).getString(serialBean.traceNo, "")
        if (amtStr.isNullOrEmpty()) {
           put(serialBean.traceNo, serialBean.amt, context)
        }
        // An empty stored amount counts as absent, so a record whose amt is empty is stored again
        // and reported as new on every call.
        return !amtStr.isNullOrEmpty()
    }

    /**
     *清除所有推送参考号
     */
    fun clearAllTraceNo(context: Context,tag:String) {
        if (getSharedPreferencesEditor(context).clear().commit()) {
            XLog.i("${tag}清除所有推送参考号")
        }
    }

    fun keys(context: Context): String{
        return gson.toJson(getSharedPreferences(context).all.keys)
    }

    val gson = Gson()
    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("PushSp", Context.MODE_PRIVATE)
    }

    private fun getSharedPreferencesEditor(context: Context): SharedPreferences.Editor {
        return getSharedPreferences(context).edit()
    }
}
