/*
 * Holds the mutable parts of one HTTP request: the URL, method, body, headers, a Job, and an
 * Attributes map. takeFrom copies another builder into this one. HttpStatement uses it to execute
 * a copy rather than the builder it holds. The EthereumIntent.bodyTypeKey attribute goes through
 * setAttributeOrRemove, so a missing value removes the key instead of storing null.
 */
package request.builder

import http.AttributeHolder
import http.HeadersBuilder
import http.HttpMethod
import http.URLBuilder
import httputils.appendAll
import httputils.takeFrom
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import reflect.TypeInfo
import util.AttributeKey
import util.Attributes
import utils.EmptyContent

class RequestBuilder : AttributeHolder {

    /**
     * Request URL builder.
     */
    val url: URLBuilder = URLBuilder()

    /**
     * Request method. E.g. GET, POST etc.
     */
    var method: HttpMethod = HttpMethod.Get

    /**
     * Request body. It can have any type.
     */
    var body: Any = EmptyContent
    /**
     * Each new builder starts with its own SupervisorJob. takeFrom replaces it with the source's
     * Job, so a copy shares the source's job.
     */
    var bodyType: Job = SupervisorJob()
    /**
     * Request headers.
     */
    override val headers: HeadersBuilder = HeadersBuilder(0)

    fun takeFrom(builder: RequestBuilder) {
        bodyType = builder.bodyType
        method = builder.method
        // Only the reference is assigned, so the copy and the source share one body object.
        body = builder.body
        // If the source lacks this key, any value already here is removed. The loop below copies
        // the source's other attributes as well.
        setAttributeOrRemove(builder.extensions.getOrNull(EthereumIntent.bodyTypeKey))
        url.takeFrom(builder.url)
        url.pathSegments = url.pathSegments

        // Copy all headers from source builder.
        headers.appendAll(builder.headers)

        // Copy all attributes from source builder.
        for (key in builder.extensions.map.keys.toList()) {
            // The keys come out of the map without their type, so they are cast before they can be
            // put back.
            @Suppress("UNCHECKED_CAST")
            extensions.put(key as AttributeKey<Any>, builder.extensions.get(key))
        }
    }

    val extensions = Attributes()

    fun setAttributeOrRemove(value: TypeInfo?) {
        if (value != null) {
            extensions.put(EthereumIntent.bodyTypeKey, value)
        } else {
            // The entry is removed through the map directly, because this branch has no value to
            // put.
            extensions.map.remove(EthereumIntent.bodyTypeKey)
        }
    }
}
