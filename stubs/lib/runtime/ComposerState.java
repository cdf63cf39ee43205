// Stand-in for Compose's Composer under another readable name: the wrapper every alias casts to.
package runtime;

public final class ComposerState extends Composer {
    public ComposerState(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
