// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor under another package; o5.g_2 is another name of it.
package o5;

public interface SerialDescriptor extends kotlinx.serialization.descriptors.SerialDescriptor {
}
