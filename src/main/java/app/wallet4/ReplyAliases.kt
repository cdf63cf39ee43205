package app.wallet4

// The page's replies and request data under the names the senders give them.
typealias ErrorResponse = IframeErrorResponse
typealias IFrameResponseData = WalletMessage
typealias WalletResponse = UserSignerSignResponse
typealias AccountResponse = ClearMfaResponse
typealias CustomResponse = SetMfaTokenResponse
typealias WalletRequestPayload = app.auth5.UserSignerSignParams
