// Stand-in for kotlin.jvm.functions.Function3 under another name; implementers write either g or invoke.
package H4;

public interface Function3 extends f {
    @Override
    default Object g(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return g(p1, p2, p3);
    }
}
