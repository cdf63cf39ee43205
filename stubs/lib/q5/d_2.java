// Stand-in for kotlinx.serialization.internal.ArrayListSerializer under its shrunk name.
package q5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class d_2 extends n0_2 {
    public d_2(KSerializer element, int kind) {
        super(new ArrayListSerializer(element));
    }
}
