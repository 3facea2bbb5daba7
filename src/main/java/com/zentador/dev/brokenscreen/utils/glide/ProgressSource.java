/*
 * Wraps an Okio source so that each read reports a running byte total and the content length of
 * one response body to that body's ProgressListener.
 */
package com.zentador.dev.brokenscreen.utils.glide;

import java.io.IOException;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {
    /**
     * Sum of bytes returned so far; a read of zero bytes leaves it unchanged.
     */
    public long totalRead;
    public final ProgressAppGlideModule.ProgressResponseBody responseBody;
    public final Source source;


    public ProgressSource(Source source, ProgressAppGlideModule.ProgressResponseBody responseBody) {
        super(source);
        this.source = source;
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        ProgressAppGlideModule.ProgressResponseBody body = this.responseBody;
        ResponseBody delegate = body.delegate;
        Objects.requireNonNull(delegate);

        long contentLength = delegate.contentLength();
        // At end of stream the total is set to the content length, so the last report has
        // bytesRead equal to expectedSize and DispatchingProgressListener drops its entries. With
        // an unknown length of -1, the total becomes -1.
        if (bytesRead == -1L) {
            this.totalRead = contentLength;
        } else {
            this.totalRead += bytesRead;
        }

        ProgressAppGlideModule.ProgressListener listener = body.listener;
        HttpUrl url = body.url;

        listener.onProgress(url, this.totalRead, contentLength);

        return bytesRead;
    }
}
