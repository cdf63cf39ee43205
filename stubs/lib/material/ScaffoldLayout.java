// Stand-in for material3's Scaffold under another readable name: the members of Scaffolds.
package material;

public final class ScaffoldLayout extends Scaffolds {
    private ScaffoldLayout() {
    }
}
