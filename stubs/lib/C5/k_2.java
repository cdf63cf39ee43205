// Stand-in for an R8 group of click lambdas under its shrunk name: each kind sends one action with
// its item: 1 review a signal, 2 open a pool, 3 open a page, 4 open a tool.
package C5;

import app.wallet3.NavTab;
import app.wallet3.NavigatePage;
import app.wallet3.OpenPool;
import app.wallet3.OpenTool;
import app.wallet3.PoolUi;
import app.wallet3.ReviewSignal;
import app.wallet3.SignalUi;
import app.wallet3.ToolKind;

public final class k_2 implements H4.a_2 {
    private final int kind;
    private final H4.c_2 onAction;
    private final Object item;

    public k_2(int kind, H4.c_2 onAction, Object item) {
        this.kind = kind;
        this.onAction = onAction;
        this.item = item;
    }

    @Override
    public Object b() {
        switch (kind) {
            case 1:
                return onAction.i(new ReviewSignal(((SignalUi) item).id));
            case 2:
                return onAction.i(new OpenPool(((PoolUi) item).id));
            case 3:
                return onAction.i(new NavigatePage((NavTab) item));
            default:
                return onAction.i(new OpenTool((ToolKind) item));
        }
    }
}
