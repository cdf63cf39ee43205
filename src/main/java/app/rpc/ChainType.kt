package app.rpc

import app.auth.ProviderSwitch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A wallet's chain family; its wire names (ethereum, solana) come from the serializer ProviderSwitch builds. */
@Serializable(with = ChainTypeSerializer::class)
enum class ChainType { Ethereum, Solana }

@Suppress("UNCHECKED_CAST")
object ChainTypeSerializer : KSerializer<ChainType> by (ProviderSwitch(15).b() as KSerializer<ChainType>)
