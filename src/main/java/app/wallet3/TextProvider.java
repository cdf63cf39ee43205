package app.wallet3;

/**
 * Supplies the display text for an item. Transfer returns its value's owner subject.
 */
public interface TextProvider {
   String getText();
}
