// Stand-in for ZXingLite 1.x com.king.zxing.CaptureHelper. There is no camera here: a decoded text is handed in
// through onResult(String) (by a run, or after reading a picture with CodeUtils.parseCode) and goes to the
// OnCaptureCallback, or, when that doesn't take it, back to the activity's caller as the "SCAN_RESULT" extra.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.king.zxing.camera.FrontLightMode;

public class CaptureHelper {

    /** The extra that carries the decoded text back to the caller of the scanning activity. */
    private static final String SCAN_RESULT = "SCAN_RESULT";

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final View ivTorch;
    private OnCaptureCallback onCaptureCallback;
    // true while results are taken: from onResume until a result arrives or onPause
    private boolean decoding;
    private boolean continuousScan;

    // camera, sound and light settings (held only: there is no camera, speaker or light sensor here)
    private boolean vibrate;
    private boolean playBeep;
    private boolean fullScreenScan;
    private boolean supportAutoZoom;
    private boolean supportVerticalCode;
    private boolean supportLuminanceInvert;
    private FrontLightMode frontLightMode;
    private float tooDarkLux;
    private float brightEnoughLux;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.ivTorch = ivTorch;
    }

    public void onCreate() {
        decoding = false;
    }

    public void onResume() {
        decoding = true;
    }

    public void onPause() {
        decoding = false;
    }

    public void onDestroy() {
        decoding = false;
    }

    /** Pinch zoom of the camera; with no camera there is nothing to zoom and the event is not used. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        onCaptureCallback = callback;
        return this;
    }

    /** Scanning goes on after a result (the callback then restarts it with restartPreviewAndDecode). */
    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    /** Takes results again after one was delivered. */
    public void restartPreviewAndDecode() {
        decoding = true;
    }

    /**
     * A decoded text, as the camera would deliver it.
     *
     * @return false when no result is taken now (paused, or waiting for restartPreviewAndDecode)
     */
    public boolean onResult(String result) {
        if (!decoding) {
            return false;
        }
        decoding = false;
        if (onCaptureCallback != null && onCaptureCallback.onResultCallback(result, null)) {
            return true;
        }
        if (continuousScan) {
            decoding = true;
            return true;
        }
        Intent intent = new Intent();
        intent.putExtra(SCAN_RESULT, result);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        return true;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    /** Size of the scan frame, as a share of the view's smaller side. */
    public CaptureHelper framingRectRatio(float framingRectRatio) {
        if (viewfinderView != null) {
            viewfinderView.setFramingRectRatio(framingRectRatio);
        }
        return this;
    }

    public CaptureHelper supportAutoZoom(boolean supportAutoZoom) {
        this.supportAutoZoom = supportAutoZoom;
        return this;
    }

    public CaptureHelper frontLightMode(FrontLightMode mode) {
        this.frontLightMode = mode;
        return this;
    }

    public CaptureHelper tooDarkLux(float tooDarkLux) {
        this.tooDarkLux = tooDarkLux;
        return this;
    }

    public CaptureHelper brightEnoughLux(float brightEnoughLux) {
        this.brightEnoughLux = brightEnoughLux;
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }
}
