package solanarpc

import app.auth.ProviderSwitch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** How a Solana message to sign is written (wire name from ProviderSwitch 23). */
@Serializable(with = SolanaMessageEncodingSerializer::class)
enum class SolanaMessageEncoding { BASE64 }

@Suppress("UNCHECKED_CAST")
object SolanaMessageEncodingSerializer :
    KSerializer<SolanaMessageEncoding> by (ProviderSwitch(23).b() as KSerializer<SolanaMessageEncoding>)
