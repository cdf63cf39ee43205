/*
 * Returns the one shared ClearMfaRequestDataSerializer.INSTANCE instead of creating a serializer
 * per call.
 */
package app.wallet4;

public final class ClearMfaRequestDataCompanion {
    public final m5.a_2 serializer() {
        return ClearMfaRequestDataSerializer.INSTANCE;
    }
}
