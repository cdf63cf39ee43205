// Stand-in for kotlinx.serialization.json's JsonArray serializer under its shrunk name: b is its descriptor.
package r5;

public final class h_2 {
    public static final kotlinx.serialization.descriptors.SerialDescriptor b = kotlinx.serialization.json.JsonArray.Companion.serializer().getDescriptor();

    private h_2() {
    }
}
