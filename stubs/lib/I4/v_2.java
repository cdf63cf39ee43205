// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its shrunk name: i is element.
package I4;

public final class v_2 {
    public Object i;
}
