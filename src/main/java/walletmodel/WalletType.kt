package walletmodel

/** Where a wallet's key lives: on this device (reached through the wallet page) or in the service's enclave. */
enum class WalletType { OnDevice, TEE }
