// Stand-in for kotlin.jvm.functions.Function0 under another name; implementers write either b or invoke.
package H4;

public interface Function0 extends a_2 {
    @Override
    default Object b() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return b();
    }
}
