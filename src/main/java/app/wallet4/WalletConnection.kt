package app.wallet4

/** A wallet that is not connected to the wallet page (the other state of a wallet beside Connected). */
object KeyContinuation : AccountFormStore

/** A wallet the page has connected, with the access token it was connected under. */
class WalletConnection(val accessToken: String, val walletAddress: String)
