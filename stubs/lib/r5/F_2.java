// Stand-in for kotlinx.serialization.json's JsonPrimitive serializer under its shrunk name: b is its descriptor.
package r5;

public final class F_2 {
    public static final kotlinx.serialization.descriptors.SerialDescriptor b = kotlinx.serialization.json.JsonPrimitive.Companion.serializer().getDescriptor();

    private F_2() {
    }
}
