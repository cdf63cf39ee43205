package persistence

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A store whose file could not be read starts again empty (one of the SDK's three stores: kind 2, 4 or 7). */
class EmptyPreferences(@Suppress("unused") private val kind: Int) : (CorruptionException) -> Preferences {
    override fun invoke(exception: CorruptionException): Preferences = emptyPreferences()
}

object PreferenceStores {
    /** A preferences DataStore on the file [produceFile] gives, replaced with [handler]'s data when corrupt. */
    @JvmStatic
    fun create(handler: ReplaceFileCorruptionHandler<Preferences>, produceFile: () -> File): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(handler, emptyList(), CoroutineScope(Dispatchers.IO + SupervisorJob()), produceFile)
}
