/*
 * Keeps plugins and their handlers keyed by plugin key, in insertion order, and chains every
 * handler installed for the same key.
 */
package app.plugin;

import java.util.LinkedHashMap;

public final class PluginRegistry {
    public boolean enabled;
    public final LinkedHashMap installed;
    public final LinkedHashMap handlers;
    public final LinkedHashMap cleanupHandlers;
    public final A3.Q_2 pendingQueue;
    public boolean initialized;
    public boolean validated;

    public PluginRegistry() {
        this.installed = new LinkedHashMap();
        this.handlers = new LinkedHashMap();
        this.cleanupHandlers = new LinkedHashMap();
        this.pendingQueue = new A3.Q_2(10);
        this.initialized = true;
        this.validated = true;
        // Reading the field makes sure its class is initialised.
        int v = n3.j_2.a;
    }

    /**
     * Each install wraps the handler already stored for the key in a kind 0 ActionRunner, so a
     * key's handlers run in install order, oldest first.
     */
    public final void install(U2.C_2 plugin, H4.c_2 handler) {
        H4.c_2 next = (H4.c_2) handlers.get(plugin.getKey());
        handlers.put(plugin.getKey(), new ActionRunner(0, next, handler));
        // Only the first install of a key records the plugin; later installs keep that entry and
        // only extend the handler chain.
        if (!installed.containsKey(plugin.getKey())) {
            installed.put(plugin.getKey(), new I4.A_2(1, plugin));
        }
    }
}
