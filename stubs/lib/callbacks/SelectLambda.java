// Stand-in for an R8 group of click lambdas under a readable name: kind 5 picks an option.
package callbacks;

public final class SelectLambda implements H4.a_2 {
    private final H4.c_2 onSelect;
    private final Object option;

    public SelectLambda(int kind, H4.c_2 onSelect, Object option) {
        this.onSelect = onSelect;
        this.option = option;
    }

    @Override
    public Object b() {
        return onSelect.i(option);
    }
}
