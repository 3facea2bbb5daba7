package com.zentador.dev.brokenscreen.utils.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.e_2;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;

import g0.m_2;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import k0.i_2;

import kc.b0_2;
import kc.i0_2;
import kc.x_2;
import kc.z_2;

import p0.g_2;

import w9.ProgressInterceptor;
import w9.ProgressUpdateRunnable;

import yc.s_2;

/**
 * Glide module that prefers ARGB_8888 decoding and routes network loads through an OkHttp client
 * carrying the progress interceptor.
 */
public final class ProgressAppGlideModule extends n0.a_2 {

    @Override
    public void a(Context context, GlideBuilder builder) {
        p0.a_2 options = new g_2();
        DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
        // The same format is set under two option keys, so both decode paths use it.
        g_2 requestOptions = ((g_2)((g_2)options.r(m_2.f, format))
                .r(i_2.a, format));
        builder.m = new e_2(builder, requestOptions);
    }

    @Override
    public void b(Context context, Glide glide, Registry registry) {
        b0_2.a_2 client = new b0_2.a_2();
        client.d.add(ProgressInterceptor.INSTANCE);
        client.b(30, TimeUnit.SECONDS);
        client.c(300, TimeUnit.SECONDS);

        // Replaces the loader for d0.g_2 models, so those image requests go through this client
        // and report progress.
        registry.j(d0.g_2.class, InputStream.class,
                new OkHttpUrlLoader.Factory(new b0_2(client)));
    }

    /**
     * Interfaces that listen for download progress.
     */
    public interface ProgressListener {

        /**
         * callback
         *
         * @param url          loading url
         * @param bytesRead    read
         * @param expectedSize bytes
         */
        void onProgress(x_2 url, long bytesRead, long expectedSize);
    }

    public interface ProgressCallback {
        /**
         * Progress update
         *
         * @param bytesRead bytes read
         * @param expectedSize bytes expected
         */
        void onUpdate(long bytesRead, long expectedSize);

        /**
         * @return the factor the percentage is divided by
         */
        float getScale();
    }

    /**
     * Forwards byte counts to the callback registered for a URL, throttled to whole scaled-percent
     * steps.
     */
    public static final class DispatchingProgressListener implements ProgressListener {

        /**
         * Static, so every listener instance shares these entries. They are plain HashMaps with no
         * locking here.
         */
        public static final Map<String, ProgressCallback> callbacks =
                new HashMap<>();

        public static final Map<String, Long> lastPercent = new HashMap<>();

        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void onProgress(x_2 url, long bytesRead, long expectedSize) {
            // Callbacks must be registered under exactly this string, or the update is dropped.
            String key = url.j;

            ProgressCallback progressCallback = callbacks.get(key);

            if (progressCallback == null) {
                return;
            }

            // Entries are removed before the final post, so later reads for this URL are ignored.
            // An expectedSize of 0 or less counts as complete on the first call.
            if (expectedSize <= bytesRead) {
                callbacks.remove(key);
                lastPercent.remove(key);
            }

            float scale = progressCallback.getScale();
            boolean changed = false;
            boolean shouldPost = true;

            // Mid-download updates are posted only when the scaled percentage changes
            if (scale != 0.0F && bytesRead != 0L && expectedSize != bytesRead) {
                // Example: 512 of 2048 bytes gives 25 at scale 1, or 12 at scale 2 after
                // truncation.
                long percent = (long) (bytesRead * 100.0F / expectedSize / scale);
                Long previousPercent = lastPercent.get(key);
                if (previousPercent == null || percent != previousPercent) {
                    lastPercent.put(key, percent);
                    changed = true;
                }
                shouldPost = changed;
            }

            if (shouldPost) {
                // Posted to the main looper, so onUpdate always runs on the UI thread.
                this.handler.post(new ProgressUpdateRunnable(progressCallback, bytesRead, expectedSize));
            }
        }


    }

    /**
     * Wraps a response body so that reading its content reports progress.
     */
    public static final class ProgressResponseBody extends i0_2 {
        public final x_2 url;
        public final i0_2 delegate;
        public final ProgressListener listener;

        public yc.i_2 cachedSource;

        public ProgressResponseBody(x_2 url, i0_2 delegate,
                                    ProgressListener listener) {
            super();

            this.url = url;
            this.delegate = delegate;
            this.listener = listener;
        }


        @Override
        public long contentLength() {
            i0_2 body = this.delegate;
            Objects.requireNonNull(body);
            return body.contentLength();
        }

        @Override
        public z_2 contentType() {
            i0_2 body = this.delegate;
            Objects.requireNonNull(body);
            return body.contentType();
        }

        @Override
        public yc.i_2 source() {
            // The wrapped source is built once and cached, so every read goes through one counter.
            if (this.cachedSource == null) {
                i0_2 body = this.delegate;
                Objects.requireNonNull(body);
                yc.i_2 delegateSource = body.source();
                ProgressSource progressSource = new ProgressSource(delegateSource, this);
                this.cachedSource = s_2.c(progressSource);
            }

            yc.i_2 source = this.cachedSource;
            Objects.requireNonNull(source);
            return source;
        }
    }
}
