// Stand-in for kotlin.jvm.functions.Function0 under another name; implementers write produce, get or invoke.
package functions;

public interface Provider2 extends H4.Function0 {
    @Override
    default Object b() {
        return produce();
    }

    default Object produce() {
        return get();
    }

    default Object get() {
        return invoke();
    }
}
