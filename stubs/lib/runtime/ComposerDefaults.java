// Stand-in for Compose's Composer.Companion under another readable name: EMPTY and empty mark an
// unused slot.
package runtime;

public final class ComposerDefaults {
    public static final Object EMPTY = O.k_2.a;
    public static final Object empty = O.k_2.a;

    private ComposerDefaults() {
    }
}
