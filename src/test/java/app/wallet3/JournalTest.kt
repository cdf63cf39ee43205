package app.wallet3

import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.SignInServer
import xyz.sanvio.app.NativeApplication

@RunWith(RobolectricTestRunner::class)
class JournalTest {
    /** The subject prefix the journal requires. */
    private val prefix: String = SignInServer.subjectPrefix()

    @Test
    fun entriesAreKeptPerSubjectAndReplacedBySubjectKindAndId() = runBlocking {
        val journal = (RuntimeEnvironment.getApplication() as NativeApplication).journal
        val body = JSONObject().put("hash", "0x1")
        journal.postJson(prefix + "a", "trade", "1", "prepared", body)
        journal.postJson(prefix + "b", "trade", "1", "prepared", JSONObject())
        journal.postJson(prefix + "a", "trade", "2", "prepared", JSONObject())
        journal.postJson(prefix + "a", "trade", "1", "sent", body)
        body.put("hash", "changed later")

        val entries = journal.loadAsync(prefix + "a")
        assertEquals(listOf("2", "1"), entries.map { it.getString("id") })
        assertEquals("sent", entries[1].getString("phase"))
        assertEquals("0x1", entries[1].getJSONObject("body").getString("hash"))
        assertEquals(1, journal.loadAsync(prefix + "b").size)
    }

    @Test
    fun aSubjectWithoutThePrefixIsRefused() {
        val journal = (RuntimeEnvironment.getApplication() as NativeApplication).journal
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { journal.postJson("guest", "trade", "1", "prepared", JSONObject()) }
        }
    }
}
