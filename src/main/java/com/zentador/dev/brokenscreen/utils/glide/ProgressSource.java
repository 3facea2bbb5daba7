package com.zentador.dev.brokenscreen.utils.glide;

import java.io.IOException;
import java.util.Objects;

import kc.i0_2;
import kc.x_2;

import yc.d0_2;
import yc.f_2;
import yc.m_2;

/**
 * Counts the bytes read from a response and reports the running total after each read.
 */
public final class ProgressSource extends m_2 {
    public long totalRead;
    public final ProgressAppGlideModule.ProgressResponseBody responseBody;
    public final d0_2 source;


    public ProgressSource(d0_2 source, ProgressAppGlideModule.ProgressResponseBody responseBody) {
        super(source);
        this.source = source;
        this.responseBody = responseBody;
    }

    @Override
    public long read(f_2 sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        ProgressAppGlideModule.ProgressResponseBody body = this.responseBody;
        i0_2 delegate = body.delegate;
        Objects.requireNonNull(delegate);

        long contentLength = delegate.contentLength();
        // At end of stream the total is set to the content length, so the last report reaches the
        // expected size and the dispatcher drops its entries.
        if (bytesRead == -1L) {
            this.totalRead = contentLength;
        } else {
            this.totalRead += bytesRead;
        }

        ProgressAppGlideModule.ProgressListener listener = body.listener;
        x_2 url = body.url;

        // Called on every read, including the final end-of-stream one.
        listener.onProgress(url, this.totalRead, contentLength);

        return bytesRead;
    }
}
