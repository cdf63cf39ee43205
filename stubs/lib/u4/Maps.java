// Stand-in for kotlin.collections.EmptyMap under another name.
package u4;

import java.util.Map;

public final class Maps {
    public static final Map EMPTY = kotlin.collections.MapsKt.emptyMap();
}
