package app.wallet3;

/**
 * Click of an Activity row's button, chosen by kind: 0 checks the transaction, 1 opens its receipt.
 */
public final class ActivityAction implements H4.a_2 {
    public final H4.c_2 onEvent;
    public final ActivityUi activity;
    public final int kind;

    public ActivityAction(H4.c_2 onEvent, ActivityUi activity, int kind) {
        this.onEvent = onEvent;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        if (kind == 0) {
            return onEvent.i(new ReconcileSignal(activity.activityId));
        }
        return onEvent.i(new OpenTransactionSignal(activity.activityId));
    }
}
