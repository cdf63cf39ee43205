// Stand-in for kotlinx.serialization.internal.BooleanSerializer under another package: INSTANCE is the real one, asked of the format.
package q5;

import kotlin.jvm.internal.BooleanCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class BooleanSerializer extends n0_2 {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();

    private BooleanSerializer() {
        super(BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE));
    }
}
