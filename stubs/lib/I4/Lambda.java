// Stand-in for kotlin.jvm.internal.Lambda under another name.
package I4;

public abstract class Lambda extends l_2 {
    public Lambda(int arity) {
        super(arity);
    }
}
