/*
 * Releases an Android service connection and tolerates connections that can no longer be unbound.
 */
package app.service;

import android.content.Context;

import e2.A_2;

import java.util.NoSuchElementException;

public final class ServiceConnectionUnbinder {
    public static volatile ServiceConnectionUnbinder instance;
    public static final Object lock = new Object();

    /**
     * Each of the three caught exception types ends the call quietly, so callers need not track
     * whether the connection is still bound.
     */
    public final void unbind(Context context, A_2 connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
            // The connection was not bound or is already gone.
        }
    }
}
