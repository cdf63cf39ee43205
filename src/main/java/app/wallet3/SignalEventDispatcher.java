package app.wallet3;

import H4.Function0;
import H4.Function1;
import t4.Unit;

/**
 * Acts as a zero-argument callback that sends one signal about an activity to a sink, choosing the
 * signal type by kind.
 */
public final class SignalEventDispatcher implements Function0 {
    public final int kind;
    public final Function1 sink;
    public final ActivityUi source;

    public SignalEventDispatcher(Function1 sink, ActivityUi source, int kind) {
        this.kind = kind;
        this.sink = sink;
        this.source = source;
    }

    @Override // H4.Function0
    public final Object invoke() {
        // kind 0 emits ReconcileSignal; every other value, negatives included, emits
        // OpenTransactionSignal.
        switch (this.kind) {
            case 0:
                // activityId is read from source when the callback runs, not when the dispatcher
                // is created.
                this.sink.invoke(new ReconcileSignal(this.source.activityId));
                return Unit.INSTANCE;
            default:
                this.sink.invoke(new OpenTransactionSignal(this.source.activityId));
                return Unit.INSTANCE;
        }
    }
}
