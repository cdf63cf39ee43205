// Stand-in for kotlinx.serialization.json's JsonObject serializer under its shrunk name: b is its descriptor.
package r5;

public final class C_2 {
    public static final kotlinx.serialization.descriptors.SerialDescriptor b = kotlinx.serialization.json.JsonObject.Companion.serializer().getDescriptor();

    private C_2() {
    }
}
