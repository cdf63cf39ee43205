/*
 * Maps the auth session's DataStore preferences to a StoredSession and back. The flow rebuilds a
 * session whenever the preferences change, and save and clear rewrite or drop the same four string
 * keys within one edit transaction.
 */
package persistence

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.storage.StoredSession
import auth2.LoginMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The auth session's preferences file. */
class AuthSessionDataStoreHolder(@JvmField val dataStore: DataStore<Preferences>)

/** Reads and writes the stored session in the auth session's preferences. */
class RealAuthSessionDataStore(holder: AuthSessionDataStoreHolder) {
    private val dataStore = holder.dataStore

    /** The stored session, or null when none is stored or a part of it is missing. */
    val storedSession: Flow<StoredSession?> = dataStore.data.map { prefs ->
        val access = prefs[ACCESS_TOKEN] ?: return@map null
        val refresh = prefs[REFRESH_TOKEN] ?: return@map null
        // The login method is stored by enum name, so a name that matches no LoginMethod entry
        // makes the whole session read as null.
        val method = prefs[LOGIN_METHOD]?.let { name -> LoginMethod.entries.firstOrNull { it.name == name } } ?: return@map null
        // Only the identity token may be absent.
        StoredSession(access, refresh, method, prefs[IDENTITY_TOKEN])
    }

    suspend fun save(session: StoredSession) {
        dataStore.edit { prefs ->
            prefs[ACCESS_TOKEN] = session.accessToken
            prefs[REFRESH_TOKEN] = session.refreshToken
            prefs[LOGIN_METHOD] = session.loginMethod.name
            // A null identity token removes the key, so a token saved by an earlier session is not
            // read back.
            session.identityToken?.let { prefs[IDENTITY_TOKEN] = it } ?: prefs.remove(IDENTITY_TOKEN)
        }
    }

    suspend fun clear() {
        dataStore.edit { prefs -> SESSION_KEYS.forEach { prefs.remove(it) } }
    }

    private companion object {
        val ACCESS_TOKEN = stringPreferencesKey("access_token")
        val REFRESH_TOKEN = stringPreferencesKey("refresh_token")
        val LOGIN_METHOD = stringPreferencesKey("login_method")
        val IDENTITY_TOKEN = stringPreferencesKey("identity_token")
        val SESSION_KEYS = listOf(ACCESS_TOKEN, REFRESH_TOKEN, LOGIN_METHOD, IDENTITY_TOKEN)
    }
}
