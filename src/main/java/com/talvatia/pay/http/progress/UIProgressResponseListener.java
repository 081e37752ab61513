package com.talvatia.pay.http.progress;

import android.os.Handler;
import android.os.Looper;

/**
 * Download progress shown on the main thread: ProgressHelper reports each read of the response
 * body from the network thread, and onUIResponseProgress receives it on the main thread.
 */
public abstract class UIProgressResponseListener {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Called on the reading thread after each read of the body.
     */
    public void onResponseProgress(final long bytesRead, final long contentLength, final boolean done) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUIResponseProgress(bytesRead, contentLength, done);
            }
        });
    }

    /**
     * @param bytesRead     bytes of the body read so far
     * @param contentLength the body length, -1 when unknown
     * @param done          the whole body has been read
     */
    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
