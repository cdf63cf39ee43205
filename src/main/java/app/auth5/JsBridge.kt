package app.auth5

import android.webkit.JavascriptInterface

/** The page's way back: it calls `AndroidProxy.postMessage(id, reply)` with the id of the request it answers. */
class JsBridge(private val onReply: (String, String) -> Unit) {
    @JavascriptInterface
    fun postMessage(requestId: String, response: String) {
        onReply(requestId, response)
    }
}
