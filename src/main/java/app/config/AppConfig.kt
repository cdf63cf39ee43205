package app.config

import kotlinx.serialization.Serializable

/** How the app makes its users' wallets: on the device, or only as user-controlled server wallets. */
@Serializable
enum class WalletCreationMode { OnDevice, UserControlledServerWalletsOnly }

/** The app's settings the service keeps. */
@Serializable
class AppConfig(val walletConfig: WalletCreationMode)
