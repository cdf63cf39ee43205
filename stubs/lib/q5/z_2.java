// Stand-in for kotlinx.serialization.internal.ObjectSerializer under its shrunk name: the format runs the real object serializer.
package q5;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

public final class z_2 extends n0_2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public z_2(String serialName, Object objectInstance, Annotation[] annotations) {
        super(new ObjectSerializer(serialName, objectInstance, annotations));
    }
}
