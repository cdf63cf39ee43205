// Stand-in for kotlin.collections.EmptyList under its shrunk name: i is the instance.
package u4;

import java.util.List;

public final class t_2 {
    public static final List i = kotlin.collections.EmptyList.INSTANCE;
}
