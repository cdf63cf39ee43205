// Stand-in for Compose's materializeModifier under another readable name: the members of ComposedModifiers.
package ui;

public final class ModifierMaterializer extends ComposedModifiers {
    private ModifierMaterializer() {
    }
}
