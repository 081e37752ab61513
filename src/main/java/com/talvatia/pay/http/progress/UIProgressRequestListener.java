package com.talvatia.pay.http.progress;

import android.os.Handler;
import android.os.Looper;

/**
 * Upload progress shown on the main thread: ProgressHelper reports each write from the network
 * thread, and onUIRequestProgress receives it on the main thread.
 */
public abstract class UIProgressRequestListener {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Called on the writing thread after each chunk of the body is written.
     */
    public void onRequestProgress(final long bytesWritten, final long contentLength, final boolean done) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUIRequestProgress(bytesWritten, contentLength, done);
            }
        });
    }

    /**
     * @param bytesWritten  bytes of the body written so far
     * @param contentLength the body length, -1 when unknown
     * @param done          the whole body has been written
     */
    public abstract void onUIRequestProgress(long bytesWritten, long contentLength, boolean done);
}
