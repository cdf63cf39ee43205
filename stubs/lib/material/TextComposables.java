// Stand-in for material3's Text under another readable name: the members of Texts.
package material;

public final class TextComposables extends Texts {
    private TextComposables() {
    }
}
