// Stand-in for kotlin.jvm.functions.Function0 under its shrunk name: b is invoke.
package H4;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object>, t4.e_2 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
