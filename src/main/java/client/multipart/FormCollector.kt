/*
 * A flow collector that turns each emitted part parser into a form-data flow value for the
 * delegate, or into null when the target does not qualify.
 */
package client.multipart

import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FormCollector(
    private val delegate: FlowCollector<Any?>,
    private val contentType: ContentType,
    private val charset: Charset,
    private val typeInfo: TypeInfo,
    private val body: Any?
) : FlowCollector<MultipartPartParser> {

    override suspend fun emit(value: MultipartPartParser) {
        var matched: Any? = null
        // Only UTF-8 Flow values are written element by element
        if (charset == Charsets.UTF_8 && typeInfo.type == Flow::class) {
            val elementTypeInfo = typeInfo.argumentTypeInfo()
            val serializer = partProducer(value.client.serializersModule, elementTypeInfo)
            val formDataFlow = formDataFlow(contentType, charset)

            matched = FormDataFlow(MultipartPartsProducer(value, body, serializer, charset, null), formDataFlow)
        }
        delegate.emit(matched)
    }
}
