// Stand-in for kotlinx.serialization.json's JsonNull serializer under its shrunk name: b is its descriptor.
package r5;

public final class y_2 {
    public static final kotlinx.serialization.descriptors.SerialDescriptor b = kotlinx.serialization.json.JsonNull.INSTANCE.serializer().getDescriptor();

    private y_2() {
    }
}
