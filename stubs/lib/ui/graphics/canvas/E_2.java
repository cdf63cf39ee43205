// Stand-in for Compose graphics helpers under their shrunk name: d turns ARGB into a Color (packed),
// a is the rectangle shape.
package ui.graphics.canvas;

public final class E_2 {
    public static final androidx.compose.ui.graphics.Shape a = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    private E_2() {
    }

    public static long d(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
