/*
 * Adds a View lookup whose return type the caller chooses, and a String toast shown through the
 * context held by MainApplication.
 */
package com.melvirex.aliyun.talvatia.mobilepush.extend

import android.view.View
import android.widget.Toast
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication

/**
 * kotlin 扩展函数
 */
fun <T : View> View.fv(id: Int): T {
    return findViewById(id)
}

/**
 * Toast 扩展函数
 * @param duration Int
 */
fun String.showToast(duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(MainApplication.applicaiton, this, duration).show()
}
