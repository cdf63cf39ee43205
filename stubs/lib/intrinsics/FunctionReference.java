// Stand-in for kotlin.jvm.internal.FunctionReference under a readable name: a reference to a named
// function of a bound receiver.
package intrinsics;

public abstract class FunctionReference {
    protected final Object receiver;
    protected final String name;

    protected FunctionReference(Object receiver, String name) {
        this.receiver = receiver;
        this.name = name;
    }
}
