// Stand-in for kotlin.jvm.functions.Function2 under another name; implementers write either h or invoke.
package H4;

public interface Function2 extends e_2 {
    @Override
    default Object h(Object p1, Object p2) {
        return invoke(p1, p2);
    }

    @Override
    default Object invoke(Object p1, Object p2) {
        return h(p1, p2);
    }
}
