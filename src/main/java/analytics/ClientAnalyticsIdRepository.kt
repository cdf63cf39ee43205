package analytics

import analyticsstore.RealClientAnalyticsIdDataStore

/** The SDK's client analytics id, kept in its own store; the network client is given it. */
class ClientAnalyticsIdRepository(@JvmField val store: RealClientAnalyticsIdDataStore)
