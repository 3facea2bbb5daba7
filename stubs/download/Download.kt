// Stand-in for the download library behind download.* (not served here): it really downloads each
// request's URL over HTTP (OkHttp) into the request's file, one call at a time on a worker thread,
// and reports completion to the listeners, or the error to the request's error callback, on the
// main thread.
package download

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadRequest(val url: String, val filePath: String)

class DownloadInfo(val url: String, val file: String)

interface DownloadListener {
    fun onComplete(download: DownloadInfo)
}

open class AbstractDownloadListener : DownloadListener {
    override fun onComplete(download: DownloadInfo) {}
}

class Downloader(context: Context) {
    private val listeners = ArrayList<DownloadListener>()
    private val main = Handler(Looper.getMainLooper())

    fun addListener(listener: DownloadListener) {
        listeners.add(listener)
    }

    /** Queues [request]: [onQueued] hears it was taken, [onError] that it failed. */
    fun start(request: DownloadRequest, onQueued: (Any?) -> Unit, onError: (Any?) -> Unit) {
        main.post { onQueued(request) }
        worker.execute {
            val target = File(request.filePath)
            val part = File(request.filePath + ".part")
            try {
                client.newCall(Request.Builder().url(request.url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code())
                    target.parentFile?.mkdirs()
                    part.outputStream().use { out -> response.body()!!.byteStream().copyTo(out) }
                }
                if (!part.renameTo(target)) throw IOException("cannot write " + target)
                val info = DownloadInfo(request.url, request.filePath)
                main.post { listeners.forEach { it.onComplete(info) } }
            } catch (e: IOException) {
                part.delete()
                main.post { onError(e) }
            }
        }
    }

    companion object {
        private val client = OkHttpClient()
        private val worker = Executors.newSingleThreadExecutor()
    }
}
