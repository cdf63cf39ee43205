package xyz.sanvio.app

import android.app.Application
import api.ApiClient
import app.activity.Wallet3ActivityClient
import app.wallet3.AccountState
import app.wallet3.SignInClient
import app.wallet3.WalletAddressLoader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import storage.LocalStore

/**
 * The app process: creates the local store, the signed-in account state, the client of the app's
 * service (its base address is the api_base_url setting), the journal and the sign-in client (for
 * the sign-in service's app ids, the sdk_app_id and sdk_app_client_id settings) once, for every screen.
 */
class NativeApplication : Application() {
    lateinit var store: LocalStore
    lateinit var accounts: AccountState
    lateinit var apiClient: ApiClient
    lateinit var journal: Wallet3ActivityClient
    var signInClient: SignInClient? = null

    /** The signed-in account that WalletAddressLoader names for the service, or none. */
    val walletAddress: String? get() = accounts.userId

    override fun onCreate() {
        super.onCreate()
        store = LocalStore(File(filesDir, "state.json"))
        accounts = AccountState()
        apiClient = ApiClient(store, accounts, accounts, getString(R.string.api_base_url))
        journal = Wallet3ActivityClient(store)
        val client = SignInClient(this, getString(R.string.sdk_app_id), getString(R.string.sdk_app_client_id))
        signInClient = client
        // The app's service takes the sign-in session: its account follows the signed-in user, and
        // each call's token comes from the SDK. It follows in place, before the screen's collector
        // (registered later) starts the calls a new sign-in state brings.
        accounts.sessionProvider = AccountState.SessionProvider { WalletAddressLoader(client).load() }
        MainScope().launch(Dispatchers.Main.immediate) { client.stateView.collect { accounts.account = AccountState.Account(it.subject) } }
    }
}
