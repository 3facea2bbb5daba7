// Stand-in for Google datatransport's CCT upload backend (CctTransportBackend with its HttpRequest and
// HttpResponse), named as the lambda group a_2 names it: the encoder and read timeout an upload uses.
package backend

import java.net.URL

class HttpUploadBackend(@JvmField val dataEncoder: Any?, @JvmField val readTimeout: Int) {
    /** One upload: where to POST, the optional API key and the body the encoder writes. */
    class Request(@JvmField val url: URL, @JvmField val apiKey: String?, @JvmField val body: Any?)

    /** The outcome: HTTP status, the redirect target (if any) and how long to wait before the next upload. */
    class Response(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
}
