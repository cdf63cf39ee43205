// Stand-in for Compose's materializeModifier under a readable name.
package ui;

/**
 * Both static methods give the same call's result for the same composer and modifier.
 */
public class ComposedModifiers {
    protected ComposedModifiers() {
    }

    public static androidx.compose.ui.Modifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return a0.a_2.c(composer, modifier);
    }

    public static androidx.compose.ui.Modifier materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return a0.a_2.c(composer, modifier);
    }
}
