package com.talvatia.pay.http.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps request and response bodies so the bytes moved are reported to a progress listener.
 */
public class ProgressHelper {

    /**
     * The body itself when listener is null, else a body that reports each write.
     */
    public static RequestBody addProgressRequestListener(final RequestBody requestBody, final UIProgressRequestListener listener) {
        if (listener == null) {
            return requestBody;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return requestBody.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return requestBody.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written = 0L;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        listener.onRequestProgress(written, total, written == total);
                    }
                });
                requestBody.writeTo(counting);
                counting.flush();
            }
        };
    }

    /**
     * A copy of the builder whose clients report each read of a response body. The builder
     * itself is left as it was; a null listener gives the builder back unchanged.
     */
    public static OkHttpClient.Builder addProgressResponseListener(OkHttpClient.Builder builder, final UIProgressResponseListener listener) {
        if (listener == null) {
            return builder;
        }
        return builder.build().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder().body(progressBody(response.body(), listener)).build();
            }
        });
    }

    private static ResponseBody progressBody(final ResponseBody body, final UIProgressResponseListener listener) {
        return new ResponseBody() {
            private BufferedSource source;

            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                if (source == null) {
                    source = Okio.buffer(new ForwardingSource(body.source()) {
                        long read = 0L;

                        @Override
                        public long read(Buffer sink, long byteCount) throws IOException {
                            long n = super.read(sink, byteCount);
                            read += n != -1 ? n : 0;
                            listener.onResponseProgress(read, contentLength(), n == -1);
                            return n;
                        }
                    });
                }
                return source;
            }
        };
    }
}
