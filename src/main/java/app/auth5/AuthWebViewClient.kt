package app.auth5

import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Starts the ready handshake each time the wallet page has loaded. */
class AuthWebViewClient(private val controller: AuthWebController, webView: WebView) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        CoroutineScope(Dispatchers.IO).launch { ReadyPingLoop(controller)(this) }
    }
}
