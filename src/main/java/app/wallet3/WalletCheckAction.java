/*
 * A zero-argument action that branches on a DrawerState. When the drawer is open, it wraps the
 * drawer in a ConnectionJob and passes it, with the scope and flag 3, to T4.A_2.u. Otherwise it
 * reports Dismiss.INSTANCE to onResult. Either way it returns Unit.
 */
package app.wallet3;

import androidx.compose.material3.DrawerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class WalletCheckAction implements H4.Function0 {
    public final DrawerState wallet;
    public final CoroutineScope scope;
    public final Function1 onResult;

    public WalletCheckAction(DrawerState wallet, CoroutineScope scope, Function1 onResult) {
        this.wallet = wallet;
        this.scope = scope;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        DrawerState wallet = this.wallet;
        if (wallet.isOpen()) {
            ConnectionJob job = new ConnectionJob(wallet, null);
            T4.A_2.u(scope, null, job, 3);
        } else {
            Dismiss dismiss = Dismiss.INSTANCE;
            onResult.invoke(dismiss);
        }
        return Unit.INSTANCE;
    }
}
