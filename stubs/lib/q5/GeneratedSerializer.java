// Stand-in for kotlinx.serialization.internal.GeneratedSerializer under another package, with the shrunk members beside the real ones: a is typeParametersSerializers, c childSerializers.
package q5;

import m5.KSerializer;

public interface GeneratedSerializer extends m5.a_2, kotlinx.serialization.internal.GeneratedSerializer<Object> {
    default KSerializer[] a() {
        return a0_2.b;
    }

    default KSerializer[] c() {
        return (KSerializer[]) childSerializers();
    }

    @Override
    default kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
        return a();
    }

    @Override
    default kotlinx.serialization.KSerializer<?>[] childSerializers() {
        return c();
    }
}
