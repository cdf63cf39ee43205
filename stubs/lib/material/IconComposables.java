// Stand-in for material3's Icon under another readable name: the members of IconViews.
package material;

public final class IconComposables extends IconViews {
    private IconComposables() {
    }
}
