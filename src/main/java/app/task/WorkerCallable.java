/*
 * Runs on an executor thread. It marks the task started, lowers the thread priority, waits through
 * awaitFinish, and posts a null result to the main thread.
 */
package app.task;

import android.os.Binder;
import android.os.Process;

import java.util.concurrent.Callable;

/**
 * The actual operation that will be executed.
 * It calls {@link BackgroundTask#postResult(Object)} when finished, to deliver the result.
 */
public final class WorkerCallable implements Callable<Object> {

    public final BackgroundTask task;

    public WorkerCallable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        // Set first so that TaskFuture.done sees it and does not post a second result.
        task.started.set(true);

        Object result = null;
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            task.awaitFinish();

            Binder.flushPendingCommands();
        } catch (Throwable tr) {
            // Any failure marks the task cancelled, posts null through the finally block and
            // rethrows, so TaskHandler takes its cancelled branch.
            try {
                task.cancelled.set(true);
                throw tr;
            } finally {
                task.postResult(result);
            }
        }

        task.postResult(result);
        return result;
    }
}
