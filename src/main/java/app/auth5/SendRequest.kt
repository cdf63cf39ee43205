package app.auth5

/** Posts [payload] to the wallet page as a message event (DispatchMessageEvent's script); run on the main thread. */
class SendRequest(private val controller: AuthWebController, private val payload: String) {
    operator fun invoke() {
        DispatchMessageEvent(controller, payload, null).invokeSuspend(Unit)
    }
}

typealias PostEthereumRequest = SendRequest
typealias PostSolanaRequest = SendRequest
typealias WalletTarget = SendRequest
typealias AccountFormStore = SendRequest
typealias ConnectResult = SendRequest
typealias SendQueryRequest = SendRequest
typealias SendListRequest = SendRequest
