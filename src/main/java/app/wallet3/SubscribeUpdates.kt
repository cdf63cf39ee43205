package app.wallet3

/**
 * Collects the state flow of [source]; never returns.
 */
class SubscribeUpdates(private val source: SignInClient, private val viewModel: TerminalViewModel) {

    /**
     * Only cancellation ends this; each emitted state is forwarded in order.
     */
    suspend fun invoke(): Nothing {
        source.stateView.collect { state -> viewModel.onSignInState(state) }
    }
}
