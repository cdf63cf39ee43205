// Stand-in for kotlinx.serialization.internal.GeneratedSerializer under its shrunk name: a is typeParametersSerializers, c childSerializers.
package q5;

public interface D_2 extends GeneratedSerializer {
}
