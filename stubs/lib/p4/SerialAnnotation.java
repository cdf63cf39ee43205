// Stand-in for a shrunk kotlinx.serialization.json.JsonClassDiscriminator instance under another name.
package p4;

public class SerialAnnotation extends b_2 {
    public SerialAnnotation(int kind) {
        super(kind);
    }
}
