// Stand-in for material3's surface defaults under a readable name: the tonal elevation a bar
// uses, and the content colour that reads on a container colour.
package material;

public final class SurfaceDefaults {
    public static final float TONAL_ELEVATION = 0f;

    private SurfaceDefaults() {
    }

    public static long contentColorFor(long containerColor, androidx.compose.runtime.Composer composer) {
        return (Long) compose.Real.call(androidx.compose.material3.ColorSchemeKt.class, "contentColorFor", containerColor, composer, 0);
    }
}
