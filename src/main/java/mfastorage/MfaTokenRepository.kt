package mfastorage

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.auth5.AuthWebController
import auth2.InternalAuthManager
import kotlinx.coroutines.flow.first
import persistence.AuthSessionDataStoreHolder

/**
 * The MFA token the user got by passing a second factor: kept with the auth session and handed to
 * the wallet page, which sends it with the user's later wallet requests.
 */
class MfaTokenRepository(
    private val store: AuthSessionDataStoreHolder,
    private val webController: Lazy<AuthWebController>,
    @Suppress("unused") private val authManager: Lazy<InternalAuthManager>,
) {
    suspend fun currentToken(): String? = store.dataStore.data.first()[MFA_TOKEN]

    suspend fun saveToken(mfaToken: String) {
        store.dataStore.edit { it[MFA_TOKEN] = mfaToken }
        webController.value.submitMfaToken(mfaToken)
    }

    suspend fun clear() {
        store.dataStore.edit { it.remove(MFA_TOKEN) }
    }

    private companion object {
        val MFA_TOKEN = stringPreferencesKey("mfa_token")
    }
}

typealias RealMfaTokenRepository = MfaTokenRepository
