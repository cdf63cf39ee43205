package app.task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * A {@link FutureTask} that runs a {@link WorkerCallable} for a {@link BackgroundTask}.
 */
public final class TaskFuture extends FutureTask<Object> {

    public final BackgroundTask task;

    /**
     * Creates a {@code TaskFuture} with the given {@code Callable} operation.
     *
     * @param callable the callable task
     */
    public TaskFuture(BackgroundTask task, WorkerCallable callable) {
        super(callable);
        this.task = task;
    }

    /**
     * @noinspection CatchMayIgnoreException
     */
    @Override
    public final void done() {
        try {
            Object result = get();
            if (!task.started.get()) {
                task.postResult(result);
            }
        } catch (InterruptedException ignored) {
        } catch (ExecutionException e) {
            // A failure inside the callable is rethrown unchecked, with the original cause kept.
            throw new RuntimeException("An error occurred while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            if (!task.started.get()) {
                task.postResult((Object) null);
            }
        } catch (Throwable t) {
            throw new RuntimeException("An error occurred while executing "
                    + "doInBackground()", t);
        }
    }
}
