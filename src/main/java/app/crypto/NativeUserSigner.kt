/*
 * Signs a byte payload with an EC private key fetched for the active wallet and returns the
 * signature as Base64. signPayload runs inside requestRunner.withActiveWallet, which supplies the
 * wallet, and then inside dispatcher.dispatch, which supplies a token. Both are passed to
 * apiClient.fetchSignerKey. The key arrives as Base64 PKCS#8, is decoded and used for SHA-256 with
 * ECDSA, and each failure is logged and returned as a failed Result.
 */
package app.crypto

import app.auth.ActiveWalletResolver
import logging.Logger
import logging.error
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class NativeUserSigner(
    private val apiClient: SessionKeyProvider,
    private val requestRunner: ActiveWalletResolver,
    private val dispatcher: SignerDispatcher,
    private val logger: Logger
) {
    @OptIn(ExperimentalEncodingApi::class)
    @JvmName("signPayload")
    suspend fun signPayload(payload: ByteArray): Result<String> {
        return requestRunner.withActiveWallet { auth ->
            // The dispatcher hands over the token that is sent with the wallet ID to fetch the signer key
            dispatcher.dispatch { token ->
                val walletId = auth.walletId
                val signerKeyResult = apiClient.fetchSignerKey(walletId, token)
                signerKeyResult.exceptionOrNull()?.let { error ->
                    logger.error(
                        "NativeUserSigner: Failed to get signer key - ${error.message}"
                    )
                    val errorResult: Result<String> = Result.failure(error)
                    // return@dispatch leaves only the dispatch lambda, so this failure becomes
                    // that lambda's result and the key-parsing steps below are skipped.
                    return@dispatch errorResult
                }
                 val signerKey = signerKeyResult.getOrThrow()
                return@dispatch try {
                    val privateKeyBytes = Base64.decode(
                        signerKey.privateKeyBase64
                    )
                    val keySpec = PKCS8EncodedKeySpec(privateKeyBytes)
                    // The PKCS#8 bytes must hold an EC key; malformed Base64 or another key type
                    // makes decode or generatePrivate throw, and the catch below turns that into a
                    // failure.
                    val keyFactory = KeyFactory.getInstance("EC")
                    val privateKey = keyFactory.generatePrivate(keySpec)
                    val signature = Signature.getInstance("SHA256withECDSA").apply {
                        initSign(privateKey)
                        update(payload)
                    }
                    // A JCA SHA256withECDSA signature is DER-encoded, so its length varies rather
                    // than being a fixed 64 bytes.
                    val signedBytes = signature.sign()
                    val encoded = Base64.encode(signedBytes)
                    logger.info("NativeUserSigner: Successfully signed payload")
                    Result.success(encoded)
                } catch (e: Exception) {
                    logger.error("NativeUserSigner: Signing failed - ${e.message}")
                    Result.failure(e)
                }
            }
        }
    }
}
