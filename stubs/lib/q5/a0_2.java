// Stand-in for shrunk kotlinx.serialization plugin helpers: l (and throwMissingFieldException) is throwMissingFieldException, b (and EMPTY_SERIALIZER_ARRAY) the empty serializer array, e createMarkedEnumSerializer.
package q5;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class a0_2 {
    public static final m5.a_2[] b = new m5.a_2[0];
    public static final m5.KSerializer[] EMPTY_SERIALIZER_ARRAY = b;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.serialization.KSerializer e(String serialName, Enum[] values, String[] names, java.lang.annotation.Annotation[][] annotations) {
        return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer(serialName, values, names, annotations);
    }

    public static void l(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        l(seen, goldenMask, descriptor);
    }
}
