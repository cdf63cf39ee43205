package app.auth

import app.auth.session.ActionOption
import app.auth.session.ClientFactory
import app.auth.session.ProfileTarget
import app.auth.session.RpcUrlPair
import app.auth.session.SettingsTarget
import app.rpc.ChainType

/** One of the user's linked accounts: an email, a social login, a custom auth id or a wallet. */
interface WalletAccount

/** The linked account the service describes, or null for a kind the app has no account type for. */
fun RpcUrlPair.toWalletAccount(): WalletAccount? = when (this) {
    is app.auth.session.CustomAuth -> CustomAuth(customUserId, firstVerifiedAt, latestVerifiedAt)
    is app.auth.session.DiscordOAuthAccount -> DiscordOAuthAccount(subject, username, email, firstVerifiedAt, latestVerifiedAt)
    is ActionOption -> EmailAccount(address)
    is ClientFactory -> EmbeddedEthereumWalletAccount(walletIndex, id, address, chainId, recoveryMethod, imported)
    is ProfileTarget -> EmbeddedSolanaWalletAccount(walletIndex, id, address, chainId, recoveryMethod, imported)
    is SettingsTarget -> ExternalWalletAccount(
        address, ChainType.entries.firstOrNull { it.name.equals(chainType, ignoreCase = true) },
        chainId, walletClientType, connectorType, firstVerifiedAt, latestVerifiedAt,
    )
    else -> null
}
