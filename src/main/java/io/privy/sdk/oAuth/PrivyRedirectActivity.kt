package io.privy.sdk.oAuth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import oauth.OAuthRedirectReceiver

/**
 * Opens the OAuth provider's page (in the browser, or in a web view when asked) and hands the
 * redirect back to the app scheme to the waiting OAuth flow.
 */
class PrivyRedirectActivity : Activity() {
    private var browserOpened = false
    private var awaitingReturn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (deliver(intent)) return
        val url = intent.getStringExtra("url") ?: return finishWith(Result.failure(IllegalStateException("No OAuth URL")))
        if (intent.getBooleanExtra("useWebView", false)) {
            val webView = WebView(this)
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val target = request.url
                    if (target.scheme == "http" || target.scheme == "https") return false
                    finishWith(Result.success(target.toString()))
                    return true
                }
            }
            setContentView(webView)
            webView.loadUrl(url)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            browserOpened = true
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        deliver(intent)
    }

    override fun onStop() {
        super.onStop()
        if (browserOpened) awaitingReturn = true
    }

    /** Coming back from the browser without a redirect ends the flow as cancelled. */
    override fun onResume() {
        super.onResume()
        if (awaitingReturn && !isFinishing) finishWith(Result.failure(IllegalStateException("OAuth login cancelled")))
    }

    /** A redirect to the app scheme ends the flow with its URL. */
    private fun deliver(intent: Intent): Boolean {
        val data = intent.data ?: return false
        finishWith(Result.success(data.toString()))
        return true
    }

    private fun finishWith(result: Result<String>) {
        OAuthRedirectReceiver.deliver(result)
        finish()
    }
}
