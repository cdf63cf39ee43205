// Stand-in for the kotlinx-serialization-json holder of the value the inlined JsonPrimitive long parse reads and drops.
package r5;

import q5.Algorithm;

public final class JsonConfig {
    public static final Algorithm instance = new Algorithm();

    private JsonConfig() {
    }
}
