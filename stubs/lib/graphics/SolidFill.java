// Stand-in for Compose's SolidColor brush under a readable name.
package graphics;

public class SolidFill extends ui.graphics.canvas.K_2 {
    public SolidFill(long color) {
        super(color);
    }
}
