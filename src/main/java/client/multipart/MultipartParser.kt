/*
 * Converts multipart bodies and fields by trying registered part parsers in order and falling back
 * to the client's serializer. Reads decode the remaining body text, and writes encode the value as
 * text content.
 */
package client.multipart

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import java.nio.charset.Charset
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class MultipartParser(private val client: AppClient) {

    private val parsers = PartParserRegistry.getParsers().map { MultipartPartParser(client) }

    suspend fun parse(
        charset: Charset,
        typeInfo: TypeInfo,
        body: ByteReadChannel,
    ): Any? {
        // map is lazy, so parsers after the first match are never run, and a closed body also
        // stops the search.
        val parsed = parsers.asFlow()
            .map { it.deserialize(charset, typeInfo, body) }
            .firstOrNull { it != null || body.isClosedForRead }
        // With no parsers, or an open body and no match, the whole remaining body is decoded,
        // while a closed body with no match returns null.
        if (parsers.isNotEmpty() && (parsed != null || body.isClosedForRead)) {
            return parsed
        }

        val serializer = partProducer(client.serializersModule, typeInfo)
        val bodyPacket = body.readRemaining()
        val entity = try {
            client.decode(bodyPacket.decodeText(charset), serializer)
        } catch (e: Throwable) {
            throw IllegalInputException("Illegal input: ${e.message}", e)
        }

        return entity
    }

    suspend fun parseField(
        contentType: ContentType,
        charset: Charset,
        typeInfo: TypeInfo,
        value: Any?,
    ): Any? {
        val field = parsers.asFlow()
            .map { it.serialize(contentType, charset, typeInfo, value) }
            .firstOrNull { it != null }
        if (field != null) {
            return field
        }

        val serializer = try {
            partProducer(client.serializersModule, typeInfo)
        } catch (e: SerializationException) {
            // A SerializationException for this type switches to a serializer chosen from the
            // value.
            fallbackContext(value, client.serializersModule)
        }

        val encoded = client.encode(serializer, value)
        return TextContent(encoded, formDataFlow(contentType, charset))
    }
}
