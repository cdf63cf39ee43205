// Stand-in for kotlinx.serialization.internal.IntSerializer under its shrunk name: a is the instance.
package q5;

import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class K_2 extends n0_2 {
    public static final K_2 a = new K_2();

    private K_2() {
        super(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
    }
}
