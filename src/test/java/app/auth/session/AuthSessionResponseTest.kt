/*
 * Decodes and encodes the auth API's session and refresh-user responses with the JSON
 * configuration that JsonNormalizer(0) supplies. A sample user has one linked account of each of
 * three types and one TOTP method. The tests check the class each type decodes to, and that
 * encoding and decoding again gives an equal object. They also check that a missing mfa_methods
 * list decodes as empty, and that a missing token or an unknown account type throws.
 */
package app.auth.session

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AuthSessionResponseTest {
    // The auth API's configuration.
    private val json = JsonNormalizer(0).lazyAdapter.json

    /**
     * Cast to KSerializer<Any?> so the same json calls accept it; each result is cast back to its
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializer = RawAuthSessionResponse.Companion.serializer() as KSerializer<Any?>

    /**
     * The null latest_verified_at and wallet id check that those fields may be null.
     */
    private val user = """{"id":"u1","linked_accounts":[
        {"type":"custom_auth","custom_user_id":"c1","first_verified_at":1,"latest_verified_at":2},
        {"type":"email","address":"a@example.com","first_verified_at":3,"latest_verified_at":null},
        {"type":"wallet","id":null,"address":"0x1","chain_id":"eip155:1","wallet_index":0,"recovery_method":"device","imported":false}],
        "mfa_methods":[{"type":"totp","verified_at":4}]}"""

    @Test
    fun sessionResponseDecodesEveryLinkedAccountKindAndEncodesBack() {
        val text = """{"user":$user,"token":"t","refresh_token":"r","session_update_action":"set","identity_token":"i","expires":9}"""
        val session = json.decodeFromString(serializer, text) as RawAuthSessionResponse
        assertEquals("set", session.sessionUpdateAction)
        val accounts = session.user.linkedAccounts
        // The custom_auth, email and wallet types decode, in order, to CustomAuth, ActionOption
        // and ClientFactory.
        assertEquals(listOf(CustomAuth::class.java, ActionOption::class.java, ClientFactory::class.java), accounts.map { it!!::class.java })
        assertEquals("0x1", (accounts[2] as ClientFactory).address)
        assertEquals(4, (session.user.mfaMethods[0] as TotpMfaMethod).verifiedAt)

        // Round trip: the re-decoded object must equal the first one.
        val again = json.decodeFromString(serializer, json.encodeToString(serializer, session))
        assertEquals(session, again)
    }

    @Test
    fun userWithoutMfaMethodsGetsNoneAndBrokenOnesFail() {
        val refreshed = json.decodeFromString(
            RefreshUserResponse.Companion.serializer() as KSerializer<Any?>,
            """{"user":{"id":"u1","linked_accounts":[]},"identity_token":null}"""
        ) as RefreshUserResponse
        assertEquals(emptyList<Any>(), refreshed.user.mfaMethods)

        // a session without its token, and an account type the SDK does not know
        assertThrows(SerializationException::class.java) {
            // This body lacks token, so decoding must throw.
            json.decodeFromString(serializer, """{"user":$user,"refresh_token":"r","session_update_action":"set","identity_token":"i"}""")
        }
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(serializer, """{"user":{"id":"u1","linked_accounts":[{"type":"unknown"}]},"token":"t","refresh_token":null,"session_update_action":"set","identity_token":null}""")
        }
    }
}
