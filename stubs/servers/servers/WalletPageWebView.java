/*
 * Robolectric shadow of android.webkit.WebView, standing in for the browser engine that would load
 * the wallet page: Robolectric's WebView runs no page script. A loaded page finishes at once (the
 * WebView's client hears onPageFinished), a message posted to the page goes to the running sign-in
 * stand-in's WalletPage (posted, or dispatched as a message event by a script), and the page's reply comes back through the "AndroidProxy" JavaScript
 * interface, on a thread of its own as a JavaBridge call would.
 */
package servers;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebMessage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class WalletPageWebView extends ShadowWebView {
    private static final ExecutorService BRIDGE = Executors.newSingleThreadExecutor();
    @RealObject private WebView view;
    private static final String DISPATCH = "window.dispatchEvent(new MessageEvent('message', { data: ";
    private volatile String loaded;

    @Override
    @Implementation
    protected void loadUrl(String url) {
        super.loadUrl(url);
        loaded = url;
        WebViewClient client = getWebViewClient();
        new Handler(Looper.getMainLooper()).post(() -> client.onPageFinished(view, url));
    }

    @Implementation
    protected void postWebMessage(WebMessage message, Uri targetOrigin) {
        // Without a loaded page, or from another origin, the message reaches no page.
        if (loaded != null && loaded.startsWith(targetOrigin.toString())) {
            deliver(message.getData());
        }
    }

    /** A script that dispatches a message event to the page delivers its data as a message. */
    @Override
    @Implementation
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        if (loaded != null && script.startsWith(DISPATCH) && script.endsWith("}));")) {
            deliver(script.substring(DISPATCH.length(), script.length() - "}));".length()));
        }
    }

    private void deliver(String data) {
        SignInServer server = SignInServer.running;
        Object bridge = getJavascriptInterface("AndroidProxy");
        if (server == null || bridge == null) {
            return;
        }
        BRIDGE.execute(() -> {
            String[] reply = server.page.handle(data);
            if (reply != null) {
                ((app.auth5.JsBridge) bridge).postMessage(reply[0], reply[1]);
            }
        });
    }
}
