// Stand-in for Compose's SolidColor brush under a readable name.
package color;

public class SolidBrush extends ui.graphics.canvas.K_2 {
    public SolidBrush(long color) {
        super(color);
    }
}
