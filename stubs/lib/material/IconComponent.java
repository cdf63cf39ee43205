// Stand-in for material3's Icon under another readable name: the members of IconViews.
package material;

public final class IconComponent extends IconViews {
    private IconComponent() {
    }
}
