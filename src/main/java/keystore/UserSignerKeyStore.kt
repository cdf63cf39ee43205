package keystore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.auth.AuthException
import app.crypto.UserSignerKey
import datastore.StoreKey
import encryption.TinkDataEncryptor
import kotlinx.coroutines.flow.first
import logging.Logger
import logging.error as logError
import signer.StoredSignerKey

/**
 * Keeps the user signer's key in the signer preferences file, encrypted with the device's AEAD
 * (associated data user_signer_key_v1) when there is one, in plaintext otherwise. The container
 * fills the fields.
 */
class UserSignerKeyStore {
    @JvmField var encryptor: TinkDataEncryptor? = null
    @JvmField var logger: Logger? = null
    @JvmField var dataStore: DataStore<Preferences>? = null
    @JvmField var key: StoreKey? = null

    /** Gives the Json the key is written with. */
    @JvmField var valueSupplier: (() -> Any?)? = null

    /**
     * Removes the stored signer key.
     */
    suspend fun clearSignerKey() {
        dataStore!!.edit { it.remove(key!!.key) }
    }

    /**
     * Reads the stored signer key, decrypting it when a cipher is available.
     * A value that cannot be deserialized is removed and null is returned.
     */
    suspend fun loadSignerKey(): UserSignerKey? {
        val preferences = dataStore!!.data.first()
        // With no stored value this returns null before the cipher is touched.
        var stored = preferences[key!!.key] ?: return null
        val cipher = encryptor!!.cipher
        val decryptionAvailable = cipher != null
        val log = logger!!
        if (decryptionAvailable) {
            try {
                val activeCipher = cipher ?: throw AuthException(2, "Decryption not available", null)
                // The associated data must match the one used in saveSignerKey, or decryption
                // fails.
                val decrypted = activeCipher.decrypt(F4.c_2.a(F4.c_2.c, stored), "user_signer_key_v1".encodeToByteArray())
                stored = String(decrypted!!, Charsets.UTF_8)
            } catch (e: Exception) {
                // When decryption fails, the stored text is parsed as plaintext, so values saved
                // without a cipher still load.
                log.debug("UserSignerKeyStore: Decrypt failed, trying as plaintext - " + e.message)
            }
        }
        try {
            val storedKey = (valueSupplier!!.invoke() as r5.t_2).a(stored, StoredSignerKey.serializer())
            return UserSignerKey(storedKey.privateKeyBase64, storedKey.expiresAtMs)
        } catch (e: Exception) {
            log.logError("UserSignerKeyStore: Failed to deserialize - " + e.message)
            // A value that cannot be parsed is removed, so later loads do not parse it again.
            clearSignerKey()
            return null
        }
    }

    /**
     * Stores the signer key, encrypted when a cipher is available and in plaintext otherwise.
     */
    suspend fun saveSignerKey(signerKey: UserSignerKey) {
        val serializer = StoredSignerKey.serializer()
        val storedKey = StoredSignerKey(signerKey.privateKeyBase64, signerKey.expiresAtMs)
        var serialized = (valueSupplier!!.invoke() as r5.t_2).b(serializer, storedKey)
        val cipher = encryptor!!.cipher
        val encryptionAvailable = cipher != null
        val log = logger!!
        if (encryptionAvailable) {
            try {
                val activeCipher = cipher ?: throw AuthException(2, "Encryption not available", null)
                // The associated data here must match the one used in loadSignerKey.
                val encrypted = activeCipher.encrypt(serialized.encodeToByteArray(), "user_signer_key_v1".encodeToByteArray())
                serialized = F4.c_2.b(F4.c_2.c, encrypted!!)
            } catch (e: Exception) {
                // When encryption fails, the value is saved in plaintext. loadSignerKey reads it
                // through its plaintext fallback.
                log.logError("UserSignerKeyStore: Encryption failed, storing plaintext - " + e.message)
            }
        } else {
            log.debug("UserSignerKeyStore: Encryption unavailable, storing plaintext")
        }
        dataStore!!.edit { it[key!!.key] = serialized }
        logger!!.debug("UserSignerKeyStore: Saved signer key to disk")
    }
}
