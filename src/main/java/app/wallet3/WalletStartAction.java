package app.wallet3;

import control.FlowController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * kind 0 launches BuildRoute and any other value launches ResumeJob. Both run in the given scope.
 */
public final class WalletStartAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final FlowController wallet;

    public WalletStartAction(CoroutineScope scope, FlowController wallet, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.wallet = wallet;
    }

    @Override
    public final Object invoke() {
        // The launched job is not kept, so invoke returns Unit right after starting it.
        switch (kind) {
            case 0: {
                BuildRoute route = new BuildRoute(wallet, null);
                BuildersKt.launch(scope, null, route, 3);
                return Unit.INSTANCE;
            }
            default: {
                ResumeJob resume = new ResumeJob(wallet, null);
                BuildersKt.launch(scope, null, resume, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
