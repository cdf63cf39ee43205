/*
 * Cancels a scheduled task by removing its callbacks from the holder's handler; calling cancel
 * again simply repeats the removal.
 */
package app.callbacks;

import async.Cancellable;
import async.PendingTask;

public final class CallbackCanceller implements Cancellable {
  public final HandlerHolder host;

  public final PendingTask task;

  public CallbackCanceller(HandlerHolder host, PendingTask task) {
    this.host = host;
    this.task = task;
  }

  @Override
  public final void cancel() {
    this.host.handler.removeCallbacks(this.task);
  }
}
