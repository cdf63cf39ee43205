package app.wallet3;

/**
 * Anything that supplies display text for a list item.
 */
public interface Labeled {
   String getText();
}
