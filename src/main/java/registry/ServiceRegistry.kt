package registry

import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK graph's shared instances, one per key: the first lookup of a key builds it with the
 * provider given, later lookups return it whatever provider they pass.
 */
class ServiceRegistry {
    @JvmField var instances: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /** Providers may look up other keys while they build; the lock is reentrant, so that nests. */
    fun getOrCreate(key: String, provider: () -> Any?): Any {
        instances[key]?.let { return it }
        synchronized(this) {
            return instances[key] ?: requireNotNull(provider()) { key }.also { instances[key] = it }
        }
    }

    fun d(key: String, provider: () -> Any?): Any = getOrCreate(key, provider)

    fun resolve(key: String, provider: () -> Any?): Any = getOrCreate(key, provider)
}
