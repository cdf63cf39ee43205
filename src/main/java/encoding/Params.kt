package encoding

import kotlinx.serialization.Serializable
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/** Bytes sent to the page, as base64. */
@OptIn(ExperimentalEncodingApi::class)
@Serializable
class ByteData private constructor(val base64: String) {
    constructor(bytes: ByteArray) : this(Base64.encode(bytes))
}

/** A signing request's one parameter. */
@Serializable
class SingleParam(val message: ByteData)
