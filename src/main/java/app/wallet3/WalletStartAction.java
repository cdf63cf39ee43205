/*
 * A zero-argument action chosen by kind. Kind 0 wraps the DrawerState in a BuildRoute, and any
 * other kind wraps it in a ResumeJob. Both pass the result, with the captured scope and flag 3, to
 * T4.A_2.u and return Unit.
 */
package app.wallet3;

import androidx.compose.material3.DrawerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class WalletStartAction implements H4.Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final DrawerState wallet;

    public WalletStartAction(CoroutineScope scope, DrawerState wallet, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.wallet = wallet;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                BuildRoute route = new BuildRoute(wallet, null);
                T4.A_2.u(scope, null, route, 3);
                return Unit.INSTANCE;
            }
            default: {
                ResumeJob resume = new ResumeJob(wallet, null);
                T4.A_2.u(scope, null, resume, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
