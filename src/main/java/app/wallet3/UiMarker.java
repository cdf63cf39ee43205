package app.wallet3;

/**
 * Marker interface with no members. Implementing it requires nothing.
 */
public interface UiMarker {
}
