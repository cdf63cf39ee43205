/*
 * Couples a TaskHost with a WorkerCallable wrapped in a TaskFuture. The worker calls awaitFinish
 * and then postResult, which queues a message for the mode 0 TaskHandler on the main looper. That
 * handler either hands the result to the host or, for a cancelled task, starts the host's next
 * pending task, and then releases doneLatch.
 */
package app.task;

import android.os.Looper;

import app.auth4.TaskHost;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the host's background work and posts the result to the main thread.
 */
public final class BackgroundTask implements Runnable {

    /**
     * With a bounded queue of 10, threads beyond the 5 core ones start only once the queue is
     * full. With 128 threads busy and the queue full, the default policy rejects new work with
     * RejectedExecutionException.
     */
    public static final ThreadPoolExecutor EXECUTOR =
            new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(10), new TaskThreadFactory(0));

    public static TaskHandler mainHandler = null;

    public final TaskHost host;

    /**
     * Starts at 1 and is set to 3 by TaskHandler after the posted result is handled.
     */
    public volatile int state = 1;

    /**
     * Indicates whether the task has been set as cancelled.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean();

    /**
     * Indicates whether the task has started its execution.
     */
    public final AtomicBoolean started = new AtomicBoolean();

    public final WorkerCallable worker;
    public final TaskFuture future;

    public final CountDownLatch doneLatch = new CountDownLatch(1);

    private static TaskHandler getMainHandler() {
        synchronized (BackgroundTask.class) {
            // The handler is created lazily under the class lock, so concurrent first callers
            // share a single main-looper handler.
            if (mainHandler == null) {
                mainHandler = new TaskHandler(Looper.getMainLooper(), 0, false);
            }
            return mainHandler;
        }
    }

    public BackgroundTask(TaskHost host) {
        this.host = host;
        this.worker = new WorkerCallable(this);
        this.future = new TaskFuture(this, worker);
    }

    @Override
    public final void run() {
        host.executePendingTask();
    }

    public final void awaitFinish() {
        Iterator iterator = host.taskItems.iterator();
        // Any item in host.taskItems makes this throw, which WorkerCallable turns into a cancelled
        // task.
        if (iterator.hasNext()) {
            iterator.next();
            // Pending items are not supported here.
            throw new UnsupportedOperationException();
        }

        try {
            host.semaphore.tryAcquire(0, 5, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
            // Restores the interrupt flag rather than dropping it.
            Thread.currentThread().interrupt();
        }
    }

    public final void postResult(Object result) {
        getMainHandler()
                .obtainMessage(TaskHandler.MESSAGE_POST_RESULT, new TaskMessage(this, result))
                .sendToTarget();
    }
}
