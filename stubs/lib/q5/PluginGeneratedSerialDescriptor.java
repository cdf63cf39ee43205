// Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under another package, with the shrunk n beside the real names.
package q5;

import kotlinx.serialization.internal.GeneratedSerializer;

public class PluginGeneratedSerialDescriptor extends c0_2 {
    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
