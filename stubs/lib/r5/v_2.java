// Stand-in for kotlinx.serialization.json's JsonElement serializer under its shrunk name: b is its descriptor.
package r5;

public final class v_2 {
    public static final kotlinx.serialization.descriptors.SerialDescriptor b = kotlinx.serialization.json.JsonElement.Companion.serializer().getDescriptor();

    private v_2() {
    }
}
