package model

import app.rpc.AccountState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A new server wallet of a chain. */
@Serializable
class WalletRequest(@SerialName("chain_type") val accountType: AccountState)

/** A wallet the wallet API made: its id and address ([value]). */
@Serializable
class CreatedWallet(val id: String, @SerialName("address") val value: String)
