/*
 * Function contract that authorizes given a scope, a runner and a continuation.
 */
package app.auth2;

import auth.ComposeRunner;
import z0.Function3;
import z0.Scope;
import z4.Continuation;

public interface Authorizer extends Function3 {
    Object authorize(Scope scope, ComposeRunner runner, Continuation continuation);
}
