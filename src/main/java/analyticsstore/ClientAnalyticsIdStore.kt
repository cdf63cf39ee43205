package analyticsstore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The client analytics id's preferences file (DataStore variant 2). */
class ClientAnalyticsIdDataStoreHolder(@JvmField val dataStore: DataStore<Preferences>)

/** Reads and writes the client analytics id in its preferences file. */
class RealClientAnalyticsIdDataStore(@JvmField val holder: ClientAnalyticsIdDataStoreHolder)
