package app.wallet3;

/** What the screen asks the terminal to do; every control sends one to its action handler. */
public interface UiAction {
}
