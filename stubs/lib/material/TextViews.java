// Stand-in for material3's Text under another readable name: the members of Texts.
package material;

public final class TextViews extends Texts {
    private TextViews() {
    }
}
