package app.auth

import kotlinx.serialization.json.JsonBuilder

/** The settings of the Json the JWT parser reads token parts with: unknown keys are read past. */
class IndexedProvider(@Suppress("unused") private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
