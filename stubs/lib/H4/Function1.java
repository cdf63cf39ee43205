// Stand-in for kotlin.jvm.functions.Function1 under another name; implementers write either i or invoke.
package H4;

public interface Function1 extends c_2 {
    @Override
    default Object i(Object p1) {
        return invoke(p1);
    }

    @Override
    default Object invoke(Object p1) {
        return i(p1);
    }
}
