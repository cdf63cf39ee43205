// Stand-in for an R8 group of click lambdas under a readable name: kind 4 opens a page.
package handlers;

public final class ClickLambda implements functions.Provider2 {
    private final kotlin.jvm.functions.Function1<Object, Object> onAction;
    private final app.wallet3.NavTab tab;

    @SuppressWarnings("unchecked")
    public ClickLambda(int kind, Object onAction, app.wallet3.NavTab tab) {
        this.onAction = (kotlin.jvm.functions.Function1<Object, Object>) onAction;
        this.tab = tab;
    }

    @Override
    public Object b() {
        return onAction.invoke(new app.wallet3.NavigatePage(tab));
    }
}
