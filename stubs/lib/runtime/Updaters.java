// Stand-in for Compose's node Updater under another readable name: the members of Updater.
package runtime;

public final class Updaters extends Updater {
    private Updaters() {
    }
}
