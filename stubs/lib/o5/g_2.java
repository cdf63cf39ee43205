// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor under its shrunk name.
package o5;

public interface g_2 extends SerialDescriptor {
}
