/*
 * Static initialisation checks that an HTTP client engine container can be built and found,
 * failing class initialisation otherwise, and then exposes S2.a_2.a as ENGINE.
 */
package app.plugin;

import O2.g_2;

import io.ktor.client.engine.okhttp.OkHttpEngineContainer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * Resolves the HTTP engine factory, requiring a bundled engine implementation.
 */
public abstract class HttpEngineLoader {
    public static final S2.a_2 ENGINE;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new g_2[]{new OkHttpEngineContainer()}).iterator();
        } catch (Throwable error) {
            // Any failure while constructing the container is rethrown as
            // ServiceConfigurationError, keeping the cause.
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
        Iterator engines = ((P4.a_2) P4.j_2.U(iterator)).iterator();
        // Only a missing or null first element fails; which engine was found does not affect
        // ENGINE.
        if ((!engines.hasNext() ? null : engines.next()) == null) {
            throw new IllegalStateException("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html");
        }
        ENGINE = S2.a_2.a;
    }
}
