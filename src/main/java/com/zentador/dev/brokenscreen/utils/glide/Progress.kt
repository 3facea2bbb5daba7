/*
 * Hooks download progress into OkHttp. The interceptor swaps each response body for a
 * ProgressResponseBody keyed by the request URL. ProgressUpdateRunnable carries one pair of bytes
 * read and expected size to its callback.
 */
package com.zentador.dev.brokenscreen.utils.glide

import com.zentador.dev.brokenscreen.utils.glide.ProgressAppGlideModule.DispatchingProgressListener
import com.zentador.dev.brokenscreen.utils.glide.ProgressAppGlideModule.ProgressCallback
import com.zentador.dev.brokenscreen.utils.glide.ProgressAppGlideModule.ProgressResponseBody
import okhttp3.Interceptor
import okhttp3.Response

/** Network interceptor that wraps each response body so that reading it reports progress. */
object ProgressInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // A response with no body passes through unchanged, because there is nothing to count.
        val body = response.body() ?: return response
        return response.newBuilder()
            .body(ProgressResponseBody(request.url(), body, DispatchingProgressListener()))
            .build()
    }
}

/** Hands one progress update to its callback (posted to the main thread). */
class ProgressUpdateRunnable(
    private val callback: ProgressCallback,
    private val bytesRead: Long,
    private val expectedSize: Long
) : Runnable {
    /**
     * Passes both numbers to the callback exactly as they were given to the constructor.
     */
    override fun run() = callback.onUpdate(bytesRead, expectedSize)
}
