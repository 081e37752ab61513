package com.melvirex.aliyun.talvatia.mobilepush.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

abstract class WxShare {

    abstract fun shareLink(
        title: String,
        description: String,
        thumbBmp: Bitmap,
        webPageUrl: String,
        scene: Int = 1
    )

    abstract fun shareLink(
        title: String,
        description: String,
        thumbBmpUrl: String,
        webPageUrl: String,
        scene: Int = 1
    )


    /**
     * The bitmap is re-encoded as JPEG with quality dropped by 10 per pass until size/1024 is at
     * most maxkb or quality 0 has been used. Integer division lets up to maxkb*1024+1023 bytes
     * through, so 32 allows 33,791
     * bytes.
     */
    fun bitmap2Bytes(bitmap: Bitmap, maxkb: Int): ByteArray {
        val os = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)

        // 逐步降低质量，直到不超过 maxkb
        if (os.toByteArray().size / 1024 > maxkb) {
            var options = 100
            while (os.toByteArray().size / 1024 > maxkb && options >= 0) {
                os.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, os)
                options -= 10
            }
        }

        // ByteArrayOutputStream still returns its bytes after close.
        os.close()
        val bytes = os.toByteArray()
        return bytes

    }

    fun buildTransaction(type: String?): String {
        // The millisecond suffix gives separate requests different transactions, as in webpage123.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }
}
