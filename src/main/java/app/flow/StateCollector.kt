package app.flow

import android.content.Intent
import android.net.Uri
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import xyz.sanvio.app.MainActivity

/**
 * The roles of MainEventHandler that the screen collects with under this name: kind 3 opens the
 * links the terminal asks for in the browser, when they are allowed.
 */
class StateCollector(val governing: Int, val target: Any) : FlowCollector<Any?> {

    constructor(scope: CoroutineScope, activity: MainActivity) : this(3, activity)

    override suspend fun emit(value: Any?) {
        when (governing) {
            3 -> {
                val url = Uri.parse(value as String)
                val uuidRegex = Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
                // The host, path, query names and the action and chain values must all match; a
                // URL with no query fails because action is null.
                val isTrustedDeepLink = url.host == Uri.parse("https://wallet.example").host &&
                        url.path == "/wallet-key" &&
                        url.queryParameterNames.all { setOf("action", "chain", "walletId", "accountId").contains(it) } &&
                        url.getQueryParameter("action") in setOf("import", "export") &&
                        url.getQueryParameter("chain") in setOf("solana", "ethereum", "robinhood", "near")
                // accountId must be a whole UUID. walletId must be one too, but only for export.
                // For example, action=import with no walletId still passes.
                val connected = isTrustedDeepLink && uuidRegex.matcher(url.getQueryParameter("accountId")
                    ?: "").matches() && (url.getQueryParameter("action") == "import" || uuidRegex.matcher(url.getQueryParameter("walletId") ?: "").matches())
                // Only plain https links on the default port to the wallet key page or known hosts are opened.
                if (url.scheme == "https" && url.userInfo == null) {
                    // A port of -1 means none was given, so only an implicit port or 443 is
                    // accepted.
                    if (url.port in listOf(-1, 443) &&
                        (connected || url.host in setOf("docs.wallet.example", "t.me", "solscan.io", "etherscan.io", "robinhoodchain.blockscout.com", "nearblocks.io"))) {
                        val activity = target as MainActivity
                        // Any failure to start the activity is dropped here and does not escape
                        // emit.
                        runCatching {
                            activity.startActivity(Intent("android.intent.action.VIEW", url).addCategory("android.intent.category.BROWSABLE"))
                        }
                    }
                }
            }
        }
    }
}
