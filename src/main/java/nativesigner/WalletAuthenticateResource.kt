package nativesigner

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/** Asks the wallet API for the user signer's key. */
@Serializable
@Resource(WalletAuthenticateResource.PATH)
object WalletAuthenticateResource {
    const val PATH = "wallets/authenticate"
}
