/*
 * Handles posted task results on its looper's thread when mode is 0; other modes fall back to the
 * default Handler behaviour.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.auth4.TaskHost;

import java.util.concurrent.CountDownLatch;

/**
 * Internal message handler.
 */
public class TaskHandler extends Handler {

    /**
     * This is the only what value that mode 0 acts on; other messages in that mode are ignored.
     */
    static final int MESSAGE_POST_RESULT = 0x1;

    public final int mode;

    public TaskHandler(Looper looper, int mode, boolean flag) {
        super(looper);
        this.mode = mode;
    }

    public TaskHandler(Looper looper, Handler.Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
    }

    public TaskHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        Looper.getMainLooper();
    }

    @Override
    public void handleMessage(final Message message) {
        switch (mode) {
            case 0: {
                final TaskMessage taskMessage = (TaskMessage) message.obj;
                if (message.what == MESSAGE_POST_RESULT) {
                    BackgroundTask task = taskMessage.task;
                    Object result = taskMessage.data[0];
                    // A cancelled task's result is dropped. If the host still holds this task as
                    // cancellingTask, that slot is cleared and the next pending task is started.
                    if (task.cancelled.get()) {
                        CountDownLatch latch = task.doneLatch;
                        try {
                            TaskHost host = task.host;
                            if (host.cancellingTask == task) {
                                SystemClock.uptimeMillis();
                                host.cancellingTask = null;
                                host.executePendingTask();
                            }
                        } finally {
                            // Counting down in finally releases any waiter on doneLatch even if
                            // the host call throws.
                            latch.countDown();
                        }
                    } else {
                        CountDownLatch latch = task.doneLatch;
                        try {
                            task.host.dispatchResult(task, result);
                        } finally {
                            latch.countDown();
                        }
                    }
                    // Reached only when the branch above completes, so an exception from the host
                    // leaves state unchanged.
                    task.state = 3;
                }
                return;
            }
            default:
                super.handleMessage(message);
        }
    }
}
