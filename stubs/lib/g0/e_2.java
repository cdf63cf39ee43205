// Stand-in for a shrunk holder of library statics: k is kotlin.comparisons.compareValues, c a primitive string descriptor, s okhttp3.MediaType.get.
package g0;

public final class e_2 {
    public static int k(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }

    public static q5.g0_2 c(String serialName) {
        return new q5.g0_2(kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE));
    }

    public static v5.n_2 s(String mediaType) {
        return new v5.n_2(okhttp3.MediaType.get(mediaType));
    }
}
