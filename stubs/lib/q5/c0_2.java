// Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under its shrunk name: m is addElement, n pushClassAnnotation.
package q5;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class c0_2 extends PluginGeneratedSerialDescriptor implements o5.g_2 {
    public c0_2(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public final void m(String name, boolean optional) {
        addElement(name, optional);
    }

    public final void n(Annotation annotation) {
        pushClassAnnotation(annotation);
    }
}
