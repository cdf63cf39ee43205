package network

import kotlinx.serialization.json.Json
import r5.t_2

/** Makes the Json the user signer's key is stored with (kind 3 is the only kind the code makes). */
class NetworkTask(@Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = t_2(Json { ignoreUnknownKeys = true })
}
