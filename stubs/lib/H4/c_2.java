// Stand-in for kotlin.jvm.functions.Function1 under its shrunk name: i is invoke.
package H4;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1<Object, Object>, t4.e_2 {
    Object i(Object p1);

    @Override
    default Object invoke(Object p1) {
        return i(p1);
    }
}
