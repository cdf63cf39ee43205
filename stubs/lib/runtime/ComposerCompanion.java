// Stand-in for Compose's Composer.Companion under a readable name: Empty marks an unused slot.
package runtime;

public final class ComposerCompanion {
    public static final Object Empty = O.k_2.a;

    private ComposerCompanion() {
    }
}
