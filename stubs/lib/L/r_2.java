// Stand-in for material3's ButtonColors under its shrunk name: the real colours it wraps; a is copy.
package L;

import androidx.compose.material3.ButtonColors;
import compose.Real;

public final class r_2 implements compose.Wrapper {
    public final ButtonColors colors;

    public r_2(ButtonColors colors) {
        this.colors = colors;
    }

    public r_2 a(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        return new r_2((ButtonColors) Real.on(colors, "copy", containerColor, contentColor, disabledContainerColor,
                disabledContentColor));
    }

    @Override
    public Object real() {
        return colors;
    }
}
