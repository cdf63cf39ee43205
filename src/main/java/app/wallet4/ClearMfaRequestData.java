/*
 * Carries one userId string that ClearMfaRequestDataSerializer reads and writes; equals, hashCode
 * and toString look at userId and nothing else.
 */
package app.wallet4;

@m5.g_2
public final class ClearMfaRequestData {
    public static final ClearMfaRequestDataCompanion Companion = new ClearMfaRequestDataCompanion();

    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<ClearMfaRequestData> serializer() {
        // The companion returns an m5.a_2, so this raw cast to KSerializer throws
        // ClassCastException if that object is not a KSerializer.
        return (kotlinx.serialization.KSerializer) Companion.serializer();
    }
    public final String userId;

    /**
     * This constructor checks nothing, so a null userId is accepted here and later makes hashCode
     * throw NullPointerException.
     */
    public ClearMfaRequestData(String userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClearMfaRequestData)) {
            return false;
        }
        ClearMfaRequestData that = (ClearMfaRequestData) other;
        if (I4.k_2.a(this.userId, that.userId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.userId.hashCode();
    }

    @Override
    public final String toString() {
        return "ClearMfaRequestData(userId=" + this.userId + ")";
    }

    /**
     * The deserializer calls this with the mask of fields it saw. Bit 0 stands for userId, so a
     * mask of 0 never produces an object, while 1 does.
     */
    public ClearMfaRequestData(String userId, int seen1) {
        if ((seen1 & 1) != 1) {
            q5.a0_2.l(seen1, 1, ClearMfaRequestDataSerializer.INSTANCE.d());
            throw null;
        }
        this.userId = userId;
    }
}
