// Stand-in for kotlin.jvm.functions.Function3 under its shrunk name: g is invoke.
package H4;

import kotlin.jvm.functions.Function3;

public interface f extends Function3<Object, Object, Object, Object>, t4.e_2 {
    Object g(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return g(p1, p2, p3);
    }
}
