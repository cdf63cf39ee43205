// Stand-in for kotlin.jvm.functions.Function0 under another name; implementers write provide, create or b.
package provider;

public interface Provider2 extends H4.a_2 {
    @Override
    default Object b() {
        return provide();
    }

    default Object provide() {
        return create();
    }

    default Object create() {
        return b();
    }
}
