package ethereumrpc

import app.auth.ProviderSwitch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** How a personal_sign message is written: as text or as hex (wire names from ProviderSwitch 22). */
@Serializable(with = EthereumMessageEncodingSerializer::class)
enum class EthereumMessageEncoding { UTF8, HEX }

@Suppress("UNCHECKED_CAST")
object EthereumMessageEncodingSerializer :
    KSerializer<EthereumMessageEncoding> by (ProviderSwitch(22).b() as KSerializer<EthereumMessageEncoding>)
