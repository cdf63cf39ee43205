// Stand-in for kotlinx.serialization.KSerializer under its shrunk name (b deserialize, e serialize, d getDescriptor); m5.KSerializer carries the members.
package m5;

public interface a_2 extends KSerializer {
}
