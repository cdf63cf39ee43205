/*
 * No-argument action with two kinds. When run, it hands a new job built from the drawer state to
 * T4.A_2.u in the given scope, then sends a navigation event to the callback.
 */
package app.wallet3;

public final class DispatchAction implements H4.Function0 {
  public final H4.c_2 callback;
  public final Enum action;
  public final androidx.compose.material3.DrawerState param;
  public final kotlinx.coroutines.CoroutineScope scope;
  public final int kind;

  public DispatchAction(kotlinx.coroutines.CoroutineScope scope, H4.c_2 callback, Enum action, androidx.compose.material3.DrawerState param, int n) {
    this.kind = n;
    this.scope = scope;
    this.callback = callback;
    this.action = action;
    this.param = param;
  }

  @Override
  public final Object b() {
    t4.y_2 a;
    Object tool;
    // Kind 0 expects action to be a NavTab and sends NavigatePage. Any other kind expects a
    // ToolKind and sends OpenTool. If action has the wrong type, the cast throws
    // ClassCastException after the job has already been handed over.
    switch(kind) {
      case 0:
        final StopJob stopJob = new StopJob(this.param, null);
        T4.A_2.u(this.scope, null, stopJob, 3);
        tool = new NavigatePage((NavTab) action);
        this.callback.i(tool);
        a = t4.y_2.a;
        break;
      default:
        final CancelJob cancelJob = new CancelJob(this.param, null);
        T4.A_2.u(this.scope, null, cancelJob, 3);
        tool = new OpenTool((ToolKind) action);
        this.callback.i(tool);
        a = t4.y_2.a;
        break;
    }
    return a;
  }
}
