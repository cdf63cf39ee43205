// Stand-in for an R8 group of click lambdas under a readable name: kind 6 opens an RWA asset.
package actions;

public final class BoundClick implements functions.Provider2 {
    private final kotlin.jvm.functions.Function1<Object, Object> onAction;
    private final app.wallet3.RwaUi asset;

    public BoundClick(int kind, kotlin.jvm.functions.Function1<Object, Object> onAction, app.wallet3.RwaUi asset) {
        this.onAction = onAction;
        this.asset = asset;
    }

    @Override
    public Object b() {
        return onAction.invoke(new app.wallet3.OpenRwa(asset.assetId));
    }
}
