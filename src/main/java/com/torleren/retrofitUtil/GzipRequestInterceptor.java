/*
 * OkHttp interceptor that gzip-compresses request bodies while they are written and marks them
 * with a Content-Encoding: gzip header.
 */
package com.torleren.retrofitUtil;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * 网络请求Body 压缩Gzip拦截器
 */
public class GzipRequestInterceptor implements Interceptor {

    public final RequestBody gzipBody(RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // The compressed size is unknown until the body is written, so -1 is returned and
                // OkHttp sends the body chunked.
                return -1;
            }

            @Override
            public void writeTo(@NonNull BufferedSink sink) throws IOException {
                BufferedSink gziped = Okio.buffer(new GzipSink(sink));
                body.writeTo(gziped);
                // Closing the gzip sink writes the gzip trailer; without it the server would
                // receive an incomplete stream.
                gziped.close();
            }
        };
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Requests without a body have nothing to compress. A request that already carries
        // Content-Encoding is passed through unchanged, so it is never encoded twice.
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }
        Request gzipRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), gzipBody(originalRequest.body()))
                .build();
        return chain.proceed(gzipRequest);

    }
}
