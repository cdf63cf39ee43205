// Stand-in for a shrunk holder of library statics: Y is kotlinx.serialization's nullable serializer of the one given.
package f6;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class d_2 {
    public static m5.a_2 Y(kotlinx.serialization.KSerializer serializer) {
        return new q5.n0_2(BuiltinSerializersKt.getNullable(serializer));
    }
}
