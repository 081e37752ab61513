// Stand-in for ZXingLite 1.x com.king.zxing.OnCaptureCallback.
package com.king.zxing;

import android.graphics.Bitmap;

public interface OnCaptureCallback {

    /**
     * A code was read.
     *
     * @param result  the decoded text
     * @param barcode the picture it was read from, null when there is none
     * @return true when the callback took the result; false lets CaptureHelper return it to the
     * activity's caller and finish
     */
    boolean onResultCallback(String result, Bitmap barcode);
}
