// Stand-in for kotlinx.serialization.SealedClassSerializer under its shrunk name: the format runs the real sealed serializer, so the class discriminator applies.
package m5;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

public final class f extends q5.n0_2 {
    public f(String serialName, KClass baseClass, KClass[] subclasses, KSerializer[] serializers, Annotation[] annotations) {
        super(new SealedClassSerializer(serialName, baseClass, subclasses, serializers, annotations));
    }
}
