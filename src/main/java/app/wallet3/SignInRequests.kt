package app.wallet3

import app.auth.EmbeddedEthereumWalletAccount
import app.auth.EmbeddedSolanaWalletAccount
import app.auth.ExternalWalletAccount
import app.auth.UserSession
import app.auth.WalletAccount

/** The session a sign-in opened: the user and the tokens. */
typealias PrivySessionDetails = auth2.Wrapper

/** The address of a linked wallet account; null for an account that is no wallet (email, social). */
fun WalletAccount.toWalletAddress(): String? = when (this) {
    is EmbeddedEthereumWalletAccount -> address
    is EmbeddedSolanaWalletAccount -> address
    is ExternalWalletAccount -> address
    else -> null
}

/** The address as the service keys it: no surrounding spaces, lower case. */
fun normalizeEmail(email: String): String = email.trim().lowercase()

/** The digits of a typed one-time code, so "123 456" and "123-456" read as 123456. */
fun String.normalizeCode(): String = filter { it.isDigit() }

/** The key WalletNetworkSelector knows the network by. */
fun walletNetwork(network: Network2): String = network.value
