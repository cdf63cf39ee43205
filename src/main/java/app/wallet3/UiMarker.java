package app.wallet3;

/**
 * Marker interface with no members; its implementers are actions like any other.
 */
public interface UiMarker extends UiAction {
}
