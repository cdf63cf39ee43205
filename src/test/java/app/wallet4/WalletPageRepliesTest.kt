/*
 * Checks that the serializers for wallet page replies decode each JSON reply to the expected type
 * and encode it back unchanged, and that malformed replies raise SerializationException. roundTrip
 * decodes with the given serializer and re-encodes the value. It compares both texts as parsed
 * JSON trees and hands back the value cast to the type the caller names. The serializer from
 * DepositLeg.INSTANCE chooses the reply type by the event field, whose string DepositLeg.event
 * builds from a name. RPC and error replies carry no event and use their own serializers.
 */
package app.wallet4

import app.wallet.sign.SolanaSignMessageResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class WalletPageRepliesTest {
    // The wallet controller's configuration.
    private val json = Json { allowSpecialFloatingPointValues = true }

    /**
     * The serializer is widened to Any? so one helper serves every reply type. A wrong T surfaces
     * as a ClassCastException where the caller stores the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> roundTrip(serializer: KSerializer<*>, text: String): T {
        val value = json.decodeFromString(serializer as KSerializer<Any?>, text)
        // Comparing JsonElement trees ignores key order and spacing, but any field that is added
        // or dropped on encoding fails the test.
        assertEquals(json.parseToJsonElement(text), json.parseToJsonElement(json.encodeToString(serializer, value)))
        return value as T
    }

    @Test
    fun eachReplyKindDecodesByItsEventAndEncodesBack() {
        val replies = DepositLeg.INSTANCE.serializer()
        val ready: IFrameReadyResponse = roundTrip(replies, """{"event":"${DepositLeg.event("iframe:ready")}","id":"r1"}""")
        assertEquals("r1", ready.requestId)
        val created: CreateEthereumWalletResponse =
            roundTrip(replies, """{"event":"${DepositLeg.event("wallet:create")}","id":"r2","data":{"address":"0xabc"}}""")
        assertEquals("0xabc", created.data.address)
        val connected: ConnectWalletResponse =
            roundTrip(replies, """{"event":"${DepositLeg.event("wallets:connect")}","id":"r3","data":{"entropyId":"e1"}}""")
        assertEquals("e1", connected.data.entropyId)

        // The generic RPC reply needs the serializer of its inner response; the outer JSON has
        // only id and data.
        val rpc: WalletRpcResponse<*> = roundTrip(
            WalletRpcResponse.Companion.serializer<Any>(SolanaSignMessageResponse.Companion.serializer()),
            """{"id":"r4","data":{"response":{"signature":"c2ln"}}}"""
        )
        assertEquals(SolanaSignMessageResponse("c2ln"), rpc.data.response)

        val failed: IframeErrorResponse =
            roundTrip(IframeErrorResponseSerializer.INSTANCE, """{"error":{"code":"wallet_not_on_device","message":"no wallet"}}""")
        assertEquals("wallet_not_on_device", failed.error.code)
    }

    @Test
    fun malformedRepliesFailWithTheLibrarysError() {
        val replies = DepositLeg.INSTANCE.serializer()
        // the data of a created wallet is required
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(replies, """{"event":"${DepositLeg.event("wallet:create")}","id":"r2"}""")
        }
        // an event the page never sends
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(replies, """{"event":"nothing","id":"r5"}""")
        }
        assertThrows(SerializationException::class.java) {
            // An error without its message is refused, so message is a required field.
            json.decodeFromString(IframeErrorResponseSerializer.INSTANCE, """{"error":{"code":"x"}}""")
        }
    }
}
