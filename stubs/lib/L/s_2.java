// Stand-in for material3's ButtonDefaults under its shrunk name: a the content padding, a(scheme)
// the filled button colours, b(scheme) the outlined ones.
package L;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.foundation.layout.PaddingValues;

public final class s_2 {
    public static final PaddingValues a = ButtonDefaults.INSTANCE.getContentPadding();

    private s_2() {
    }

    public static r_2 a(C_2 scheme) {
        return new r_2(ButtonDefaults.INSTANCE.getDefaultButtonColors$material3_release(scheme.scheme));
    }

    public static r_2 b(C_2 scheme) {
        return new r_2(ButtonDefaults.INSTANCE.getDefaultOutlinedButtonColors$material3_release(scheme.scheme));
    }
}
