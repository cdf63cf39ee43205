/*
 * No-argument click callback that turns a fixed index, chosen when the handler is built, into one
 * action object and passes it to onAction. This lets a single class back many buttons. Nothing is
 * shared between instances, and each call sends exactly one action.
 */
package app.wallet3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationClickHandler implements functions.Callback {

    /**
     * The index is only read inside invoke, so the action is fixed for the handler's lifetime.
     */
    public final int index;
    public final Function1 onAction;

    public NavigationClickHandler(Function1 onAction, int index) {
        this.index = index;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // Several indices send the same action: 1 and 7 both send Dismiss, and 4 and 5 both send
        // OpenReceive. Any index outside 0 to 19, negative ones included, falls to the default and
        // sends Close.
        switch (this.index) {
            case 0:
                this.onAction.invoke(new NavigatePage(NavTab.Markets));
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(Logout.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.onAction.invoke(OpenReceive.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.onAction.invoke(OpenReceive.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                // The provider is passed as a plain string, here "google", and at index 14
                // "email". The string is not checked here.
                this.onAction.invoke(new AuthenticateWith("google"));
                return Unit.INSTANCE;
            case 7:
                this.onAction.invoke(Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.onAction.invoke(new NavigatePage(NavTab.Rwa));
                return Unit.INSTANCE;
            case 9:
                this.onAction.invoke(Back.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.onAction.invoke(new OpenTool(ToolKind.AskAi));
                return Unit.INSTANCE;
            case 11:
                this.onAction.invoke(new NavigatePage(NavTab.Wallets));
                return Unit.INSTANCE;
            case 12:
                this.onAction.invoke(ActivityTab.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.onAction.invoke(new OpenTool(ToolKind.Account));
                return Unit.INSTANCE;
            case 14:
                this.onAction.invoke(new AuthenticateWith("email"));
                return Unit.INSTANCE;
            case 15:
                this.onAction.invoke(new OpenTool(ToolKind.Rebalance));
                return Unit.INSTANCE;
            case 16:
                this.onAction.invoke(new NavigatePage(NavTab.Activity));
                return Unit.INSTANCE;
            case 17:
                this.onAction.invoke(Reset.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.onAction.invoke(Confirm.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.onAction.invoke(Retry.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(Close.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
