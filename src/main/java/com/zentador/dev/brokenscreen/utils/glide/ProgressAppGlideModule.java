/*
 * Sets up Glide for the app: requests default to ARGB_8888 decoding, and GlideUrl loads go through
 * an OkHttp client with ProgressInterceptor as a network interceptor. ProgressResponseBody wraps a
 * response body so that reading it through ProgressSource reports running byte counts to a
 * ProgressListener. DispatchingProgressListener is such a listener: it finds a ProgressCallback
 * registered under the URL string and posts updates to the main looper. A callback must be in the
 * static map before its bytes arrive, and it is dropped once bytesRead reaches expectedSize.
 */
package com.zentador.dev.brokenscreen.utils.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.load.resource.gif.GifOptions;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import okio.BufferedSource;
import okio.Okio;

@GlideModule
public final class ProgressAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The same format goes to the bitmap Downsampler and to the GIF decoder, so still and
        // animated images both decode as ARGB_8888.
        RequestOptions options = new RequestOptions();
        DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
        RequestOptions requestOptions = options.set(Downsampler.DECODE_FORMAT, format)
                .set(GifOptions.DECODE_FORMAT, format);
        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.networkInterceptors().add(ProgressInterceptor.INSTANCE);
        client.connectTimeout(30, TimeUnit.SECONDS);
        // OkHttp applies the read timeout to each wait for data, not to the whole download.
        client.readTimeout(300, TimeUnit.SECONDS);

        // Replaces the loader for GlideUrl models, so those image requests go through this client
        // and report progress.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(client.build()));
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
        void onProgress(HttpUrl url, long bytesRead, long expectedSize);
    }

    /**
     * getScale divides the percentage, so a scale of 10 gives at most eleven distinct mid-download
     * values (0 to 10).
     */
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

    public static final class DispatchingProgressListener implements ProgressListener {

        /**
         * Static, so every listener instance shares these entries. They are synchronized, since
         * images downloading in parallel report from several network threads.
         */
        public static final Map<String, ProgressCallback> callbacks =
                Collections.synchronizedMap(new HashMap<>());

        /**
         * Last scaled percentage posted for each URL key; it is used to drop updates that would
         * not change it.
         */
        public static final Map<String, Long> lastPercent = Collections.synchronizedMap(new HashMap<>());

        /**
         * Bound to the main looper, so posted updates run on the UI thread whichever network
         * thread reported them.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * The key is the full URL string, so a callback is found only if it was registered under
         * exactly url.toString().
         */
        @Override
        public void onProgress(HttpUrl url, long bytesRead, long expectedSize) {
            String key = url.toString();

            ProgressCallback progressCallback = callbacks.get(key);

            if (progressCallback == null) {
                return;
            }

            // The final update is still posted below, since progressCallback is already held, but
            // later reports for this URL find no callback. With an unknown length of -1, the first
            // read already meets this test, so only that read is posted.
            if (expectedSize <= bytesRead) {
                callbacks.remove(key);
                lastPercent.remove(key);
            }

            float scale = progressCallback.getScale();
            boolean changed = false;
            // A zero scale, a zero bytesRead or the final read skip the filter below and are
            // always posted.
            boolean shouldPost = true;

            // Mid-download updates are posted only when the scaled percentage changes
            if (scale != 0.0F && bytesRead != 0L && expectedSize != bytesRead) {
                // Float math truncated by the cast: 512 of 2048 bytes gives 25 with scale 1 and 5
                // with scale 5.
                long percent = (long) (bytesRead * 100.0F / expectedSize / scale);
                Long previousPercent = lastPercent.get(key);
                if (previousPercent == null || percent != previousPercent) {
                    lastPercent.put(key, percent);
                    changed = true;
                }
                shouldPost = changed;
            }

            if (shouldPost) {
                this.handler.post(new ProgressUpdateRunnable(progressCallback, bytesRead, expectedSize));
            }
        }


    }

    /**
     * Forwards length and type to the wrapped body and hands out its bytes through a
     * ProgressSource, so reading this body drives the progress reports.
     */
    public static final class ProgressResponseBody extends ResponseBody {
        public final HttpUrl url;
        public final ResponseBody delegate;
        public final ProgressListener listener;

        /**
         * Built on the first source() call and returned on every later one; a second wrapper would
         * start its byte count again from zero.
         */
        public BufferedSource cachedSource;

        public ProgressResponseBody(HttpUrl url, ResponseBody delegate,
                                    ProgressListener listener) {
            super();

            this.url = url;
            this.delegate = delegate;
            this.listener = listener;
        }


        @Override
        public long contentLength() {
            ResponseBody body = this.delegate;
            Objects.requireNonNull(body);
            return body.contentLength();
        }

        @Override
        public MediaType contentType() {
            ResponseBody body = this.delegate;
            Objects.requireNonNull(body);
            return body.contentType();
        }

        @Override
        public BufferedSource source() {
            if (this.cachedSource == null) {
                ResponseBody body = this.delegate;
                Objects.requireNonNull(body);
                BufferedSource delegateSource = body.source();
                ProgressSource progressSource = new ProgressSource(delegateSource, this);
                this.cachedSource = Okio.buffer(progressSource);
            }

            BufferedSource source = this.cachedSource;
            Objects.requireNonNull(source);
            return source;
        }
    }
}
