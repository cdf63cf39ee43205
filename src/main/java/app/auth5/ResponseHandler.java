/*
 * Adapts AuthWebController.isRecoverableError into a one-argument function over a ConnectResult,
 * bound to one controller. The index picks a switch branch, but every branch casts the argument,
 * checks it is not null and returns that call's result. So all indices behave the same.
 */
package app.auth5;

import app.wallet4.ConnectResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseHandler implements Function1 {
    /**
     * Branch selector; any value outside 0 to 9 falls to the default branch, which does the same
     * as the numbered ones.
     */
    public final int index;
    /**
     * Controller passed as the first argument to isRecoverableError on each call.
     */
    public final AuthWebController owner;

    public ResponseHandler(AuthWebController authWebController, int i) {
        this.index = i;
        this.owner = authWebController;
    }

    /**
     * The argument must be a non-null ConnectResult. The Kotlin check rejects null under the name
     * response, and any other type fails the cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                ConnectResult it = (ConnectResult) obj;
                Intrinsics.checkNotNullParameter(it, "response");
                // The result is returned as is, typed Object, so its runtime type is whatever
                // isRecoverableError returns.
                return AuthWebController.isRecoverableError(this.owner, it);
            case 1:
                ConnectResult it2 = (ConnectResult) obj;
                Intrinsics.checkNotNullParameter(it2, "response");
                return AuthWebController.isRecoverableError(this.owner, it2);
            case 2:
                ConnectResult it3 = (ConnectResult) obj;
                Intrinsics.checkNotNullParameter(it3, "response");
                return AuthWebController.isRecoverableError(this.owner, it3);
            case 3:
                ConnectResult it4 = (ConnectResult) obj;
                Intrinsics.checkNotNullParameter(it4, "response");
                return AuthWebController.isRecoverableError(this.owner, it4);
            case 4:
                ConnectResult response = (ConnectResult) obj;
                Intrinsics.checkNotNullParameter(response, "response");
                return AuthWebController.isRecoverableError(this.owner, response);
            case 5:
                ConnectResult response2 = (ConnectResult) obj;
                Intrinsics.checkNotNullParameter(response2, "response");
                return AuthWebController.isRecoverableError(this.owner, response2);
            case 6:
                ConnectResult response3 = (ConnectResult) obj;
                Intrinsics.checkNotNullParameter(response3, "response");
                return AuthWebController.isRecoverableError(this.owner, response3);
            case 7:
                ConnectResult response4 = (ConnectResult) obj;
                Intrinsics.checkNotNullParameter(response4, "response");
                return AuthWebController.isRecoverableError(this.owner, response4);
            case 8:
                ConnectResult response5 = (ConnectResult) obj;
                Intrinsics.checkNotNullParameter(response5, "response");
                return AuthWebController.isRecoverableError(this.owner, response5);
            case 9:
                ConnectResult response6 = (ConnectResult) obj;
                Intrinsics.checkNotNullParameter(response6, "response");
                return AuthWebController.isRecoverableError(this.owner, response6);
            // Covers index 10 and any other value not listed above.
            default:
                ConnectResult response7 = (ConnectResult) obj;
                Intrinsics.checkNotNullParameter(response7, "response");
                return AuthWebController.isRecoverableError(this.owner, response7);
        }
    }
}
