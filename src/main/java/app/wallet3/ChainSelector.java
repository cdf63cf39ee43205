/*
 * A single shared, stateless function that maps its argument, cast to Network2, to that network's
 * label field.
 */
package app.wallet3;

public final class ChainSelector implements H4.c_2 {
    public static final ChainSelector INSTANCE = new ChainSelector();

    @Override
    public final Object i(Object o1) {
        Network2 network = (Network2) o1;
        I4.k_2.e(network, "it");
        return network.label;
    }
}
