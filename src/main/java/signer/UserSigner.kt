package signer

import app.crypto.UserSignerKey
import java.util.Base64
import org.bouncycastle.crypto.hpke.HPKE
import org.bouncycastle.crypto.util.SubjectPublicKeyInfoFactory
import keystore.UserSignerKeyStore
import logging.Logger
import logging.error
import signing.SignerRequests

/**
 * The user signer's key: kept while it is valid, otherwise asked of the wallet API sealed to a
 * fresh HPKE key pair, opened and kept. The container fills the fields.
 */
class UserSigner {
    @JvmField var requests: SignerRequests? = null
    @JvmField var keyStore: UserSignerKeyStore? = null
    @JvmField var logger: Logger? = null

    /** The key for the wallet [walletId] the user signs for, fetched with the user's [token]. */
    suspend fun fetchSignerKey(walletId: String?, token: String): Result<UserSignerKey> {
        val store = keyStore!!
        store.loadSignerKey()?.takeIf { it.expiresAtMs > System.currentTimeMillis() }?.let { return Result.success(it) }
        val hpke = SealedKeyOpener()
        val response = requests!!.authenticateWallet(token, hpke.publicKeyBase64, null).getOrElse {
            logger?.error("UserSigner: signer key request for $walletId failed - ${it.message}")
            return Result.failure(it)
        }
        return runCatching {
            val sealed = response.encryptedAuthorizationKey
            UserSignerKey(hpke.decrypt(sealed.ciphertext, sealed.encapsulatedKey), response.expiresAt)
        }.onSuccess { store.saveSignerKey(it) }
    }
}

/**
 * Opens the key the service seals to this device with BouncyCastle's HPKE: base mode, DHKEM(P-256,
 * HKDF-SHA256), HKDF-SHA256, ChaCha20-Poly1305, empty info and associated data. The key pair is
 * made per request; its public key goes out as base64 DER SubjectPublicKeyInfo.
 */
private class SealedKeyOpener {
    private val hpke = HPKE(HPKE.mode_base, HPKE.kem_P256_SHA256, HPKE.kdf_HKDF_SHA256, HPKE.aead_CHACHA20_POLY1305)
    private val keyPair = hpke.generatePrivateKey()
    val publicKeyBase64: String =
        Base64.getEncoder().encodeToString(SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyPair.public).encoded)

    /** The sealed text as UTF-8 (a base64 PKCS#8 key). */
    fun decrypt(ciphertextBase64: String, encapsulatedKeyBase64: String): String {
        val decoder = Base64.getDecoder()
        val opened = hpke.open(decoder.decode(encapsulatedKeyBase64), keyPair, ByteArray(0), ByteArray(0), decoder.decode(ciphertextBase64), null, null, null)
        return String(opened, Charsets.UTF_8)
    }
}
