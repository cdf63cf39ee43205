/*
 * Acts as a flow collector whose handling of each value depends on a mode number given with its
 * target. The modes include forwarding a scale factor, starting stylus handwriting on API 34 and
 * above, keeping a collection of interactions, delegating to another collector, passing events to
 * a connection controller, and applying auth status to a wallet view model. The auth path does the
 * most work. It resets all per-user state when the signed-in user changes, recomputes the auth
 * flags and the verification form, and starts a wallet load when one is needed.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import wallet.AuthStatus
import wallet.Chain
import wallet.ConnectionController
import wallet.FieldOption
import app.wallet3.FieldType
import wallet.FormField
import wallet.FormSpec
import wallet.PendingActionState
import wallet.WalletViewModel
import xyz.sanvio.app.MainActivity

class MainEventHandler(val governing: Int, val target: Any) : FlowCollector<Any?> {

    constructor(scope: CoroutineScope, activity: MainActivity) : this(3, activity)

    override suspend fun emit(value: Any?) {
        when (governing) {
            0 -> (target as MotionScale).factor.i(value as Float)
            1 -> {
                val input = target as G.r_2
                if (Build.VERSION.SDK_INT >= 34) {
                    input.C().startStylusHandwriting(input.j as View)
                }
            }
            2 -> {
                val interaction = value as v.i_2
                val interactions = target as Y.q_2<v.i_2>
                // g_2, d_2 and m_2 events are added as they are; h_2, e_2, n_2 and l_2 events
                // instead remove the object held in their a field; any other type is ignored.
                when (interaction) {
                    is v.g_2 -> interactions.add(interaction)
                    is v.h_2 -> interactions.remove(interaction.a)
                    is v.d_2 -> interactions.add(interaction)
                    is v.e_2 -> interactions.remove(interaction.a)
                    is v.m_2 -> interactions.add(interaction)
                    is v.n_2 -> interactions.remove(interaction.a)
                    is v.l_2 -> interactions.remove(interaction.a)
                }
            }
            3 -> app.flow.StateCollector(3, target).emit(value)
            4 -> (target as ConnectionController).handle(value as A3.g_2)
            5 -> {
                val status = value as AuthStatus
                val viewModel = target as WalletViewModel
                // A signed-out status maps to a null user id, so signing out also counts as an
                // account change when a user was set.
                val userId = if (status.isSignedIn()) status.userId else null
                if (userId != viewModel.session.userId) {
                    // A different account: drop everything loaded for the previous one.
                    viewModel.loadJob?.cancel()
                    viewModel.loadJob = null
                    // Bumping generation marks loads launched for the old account; loadWallet
                    // receives the generation that was current when it was launched.
                    viewModel.generation += 1L
                    viewModel.session.userId = userId
                    viewModel.walletData = null
                    viewModel.details = null
                    viewModel.selection = null
                    viewModel.history = emptyList()
                    viewModel.client.reset()
                    val tracker = viewModel.requests
                    synchronized(tracker.lock) {
                        tracker.active.clear()
                    }
                    val cache = viewModel.cache
                    cache.entries.clear()
                    cache.pending.clear()
                    cache.loaded = false
                    cache.loading = false
                    cache.lastError = null
                    viewModel.state.update {
                        it.copy(
                            balance = null,
                            address = null,
                            tokens = emptyList(),
                            transactions = emptyList(),
                            auth = it.auth.copy(email = null, codeSent = false),
                            form = null,
                            notice = null,
                            exportedKey = null,
                            pendingAction = PendingActionState(),
                            error = null
                        )
                    }
                }
                viewModel.state.update { current ->
                    val auth = current.auth.copy(
                        signedIn = status.isSignedIn(),
                        restoring = status.isLoading && !status.isSignedIn(),
                        ready = status.isSignedIn() && (current.chain != Chain.Near || viewModel.nearSupported),
                        message = status.message
                    )
                    val mfa = status.mfa
                    val form = if (mfa != null) {
                        // Only totp and sms are offered, and the first one present is preselected.
                        // Example: methods [sms, webauthn, totp] give the options SMS then
                        // Authenticator, with sms selected. Methods [webauthn] give no options, an
                        // empty selection, a disabled submit and the unsupported-method notice.
                        val methods = mfa.methods.filter { listOf("totp", "sms").contains(it) }
                        val selected = methods.firstOrNull() ?: ""
                        val options = methods.map { FieldOption(it, if (it == "totp") "Authenticator" else "SMS") }
                        val fields = listOf(
                            FormField("method", "Verification method", selected, FieldType.Select, options),
                            FormField(key = "code", label = "Verification code", type = FieldType.Otp)
                        )
                        FormSpec(
                            id = "native-mfa",
                            title = "Verify your wallet",
                            fields = fields,
                            submitLabel = "Verify",
                            submitEnabled = methods.isNotEmpty(),
                            notice = if (methods.isEmpty()) "This wallet verification method is not supported in this app yet." else null
                        )
                    } else {
                        // Without an MFA challenge the existing form is kept unchanged.
                        current.form
                    }
                    current.copy(auth = auth, form = form)
                }
                if (status.mfa != null) {
                    // Whenever an MFA challenge is present, submitting is cleared.
                    viewModel.state.update { it.copy(auth = it.auth.copy(submitting = false)) }
                }
                if (userId != null && viewModel.walletData == null) {
                    val job = viewModel.loadJob
                    // A load is launched only when a user is signed in, no wallet data is held and
                    // no active load job exists; the generation is captured before launch.
                    if (job == null || !job.isActive) {
                        val generation = viewModel.generation
                        viewModel.loadJob = viewModel.viewModelScope.launch {
                            viewModel.loadWallet(generation)
                        }
                    }
                }
                viewModel.refreshUi()
            }
            6 -> {
                val state = value as y1.X_2
                // P_2 rethrows its stored value, c_2 forwards its value to the target collector,
                // and N_2 and Y_2 both end in an IllegalStateException.
                when (state) {
                    is y1.P_2 -> throw state.b
                    is y1.c_2 -> (target as FlowCollector<Any?>).emit(state.b)
                    is y1.N_2, is y1.Y_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            else -> {
                val store = target as y1.M_2
                if (store.p.o() !is y1.N_2) {
                    y1.M_2.d(store, true)
                }
            }
        }
    }
}
