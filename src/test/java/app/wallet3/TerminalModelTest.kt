package app.wallet3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class TerminalModelTest {
    @Test
    fun networksAreFoundByExactIdAndOthersAreRefused() {
        assertSame(Asset.ROBINHOOD, Asset.findNetwork("robinhood"))
        val refused = assertThrows(PublicMessageException::class.java) { NetworkLookupKt.findNetwork("Robinhood") }
        assertEquals("Choose a supported network.", refused.publicMessage)
        assertTrue(Asset.ROBINHOOD.isEvm)
        assertFalse(Asset.NEAR.isEvm)
    }

    @Test
    fun enumOrderTheDispatchReliesOn() {
        assertEquals(listOf(ToolKind.Launch, ToolKind.Deposit, ToolKind.Cross, ToolKind.LiveQuotes, ToolKind.IntegrationStatus),
            ToolKind.entries.subList(2, 7))
        assertEquals(listOf(ToolKind.IntegrationDebugMenu, ToolKind.AskAi), ToolKind.entries.subList(8, 10))
        assertEquals(listOf("solana", "ethereum", "robinhood", "near"), Chain2.registry.map { it.id })
        assertEquals(9, NavTab.Tool.ordinal)
        assertEquals(3, Network2.Near.ordinal)
    }

    @Test
    fun copyingAFormWithoutItsLabelBitAsksToVerifyTheCode() {
        val form = NativeForm("f", "Sign in", null, arrayListOf<Any>(), arrayListOf<Any>(), "Continue", true, null, null)
        assertEquals("Verify code", NativeForm.copy(form, null, null, false, null, null, 24).submitLabel)
        assertEquals("Continue", NativeForm.copy(form, null, null, false, null, null, 56).submitLabel)
    }

    @Test
    fun eachTradeRequestDrawsItsOwnRequestId() {
        fun request() = TradingRequest(Chain.SOLANA, "w", "a", OrderKind.SPOT, Side.BUY, "1", null, false, null, null, null)
        assertNotEquals(request().requestId, request().requestId)
        assertNotEquals(request(), request())
    }

    @Test
    fun liquidityRequestsFixTheirVenueAndAnswerUnderEveryName() {
        val solana = SolanaLiquidityRequest("w1", "addr", "pool", SolanaAction.ADD, "5", 50, "r1")
        val robinhood = NativeRobinhoodLiquidityRequest("w2", "0xa", ClmmAction.MINT, null, null, null, null, null, null, null, "1", "r2")
        val requests: List<AssetDetails> = listOf(solana, robinhood)
        assertEquals(listOf(Chain2.SOLANA, Chain2.ROBINHOOD), requests.map { it.chain })
        assertEquals(listOf(Chain2.SOLANA, Chain2.ROBINHOOD), requests.map { it.type() })
        assertEquals(listOf("w1", "w2"), requests.map { it.walletId })
        assertEquals(listOf("addr", "0xa"), requests.map { it.walletAddress() })
        assertEquals(listOf("r1", "r2"), requests.map { it.requestId })
        assertEquals(solana, SolanaLiquidityRequest("w1", "addr", "pool", SolanaAction.ADD, "5", 50, "r1"))
        assertNotEquals(solana, SolanaLiquidityRequest("w1", "addr", "pool", SolanaAction.REMOVE, "5", 50, "r1"))
    }

    @Test
    fun identityPrintsWithoutItsToken() {
        val printed = NativeIdentity("subject-1", "secret-token").toString()
        assertTrue(printed.contains("subject-1"))
        assertFalse(printed.contains("secret-token"))
    }
}
