// Stand-in for kotlin.collections.MapsKt under its shrunk name: k0 is toMap.
package u4;

import java.util.Map;

public final class y_2 {
    public static Map k0(Map map) {
        return kotlin.collections.MapsKt.toMap(map);
    }
}
