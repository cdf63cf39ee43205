// Stand-in for foundation's WindowInsetsHolder.current under a readable name: the system-bar insets
// of this composition's view.
package layout;

public final class InsetsHolders {
    private InsetsHolders() {
    }

    public static InsetsHolder current(androidx.compose.runtime.Composer composer) {
        androidx.compose.foundation.layout.WindowInsetsHolder holder = androidx.compose.foundation.layout.WindowInsetsHolder.Companion.current(composer, 0);
        return InsetsHolder.byView.computeIfAbsent(holder, key -> new InsetsHolder(holder.getSystemBars()));
    }
}
