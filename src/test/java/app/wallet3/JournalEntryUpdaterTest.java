package app.wallet3;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JournalEntryUpdaterTest {
    private static JSONObject entry(String subject, String kind, String id, String phase) throws Exception {
        return new JSONObject().put("subject", subject).put("kind", kind).put("id", id).put("phase", phase);
    }

    @Test
    public void upsertReplacesOnlyTheSameSubjectKindAndIdAndAppendsACopy() throws Exception {
        JSONObject root = new JSONObject().put("journal", new JSONArray()
                .put(entry("s1", "trade", "a", "prepared"))
                .put(entry("s1", "trade", "b", "prepared"))
                .put(entry("s2", "trade", "a", "prepared")));
        JSONObject body = new JSONObject().put("hash", "0x1");

        new JournalEntryUpdater("s1", "trade", "a", "sent", body).i(root);
        body.put("hash", "changed later");

        JSONArray journal = root.getJSONArray("journal");
        assertEquals(3, journal.length());
        assertEquals("b", journal.getJSONObject(0).getString("id"));
        assertEquals("s2", journal.getJSONObject(1).getString("subject"));
        JSONObject fresh = journal.getJSONObject(2);
        assertEquals("sent", fresh.getString("phase"));
        assertEquals("0x1", fresh.getJSONObject("body").getString("hash"));

        JSONObject empty = new JSONObject();
        new JournalEntryUpdater("s1", "trade", "a", "sent", body).i(empty);
        assertEquals(1, empty.getJSONArray("journal").length());
    }
}
