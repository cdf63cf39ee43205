/*
 * Declares the typed resource path the service uses to create a server wallet.
 */
package walletapi

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/** Creates a server wallet. */
@Serializable
@Resource(WalletCreateResource.PATH)
object WalletCreateResource {
    const val PATH = "wallets"
}
