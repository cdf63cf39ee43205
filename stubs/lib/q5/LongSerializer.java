// Stand-in for kotlinx.serialization.internal.LongSerializer under another package: INSTANCE is the real one, asked of the format.
package q5;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class LongSerializer extends n0_2 {
    public static final LongSerializer INSTANCE = new LongSerializer();

    private LongSerializer() {
        super(BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));
    }
}
