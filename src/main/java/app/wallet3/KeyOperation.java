package app.wallet3;

/** What the wallet key page is opened for, by its action value. */
public enum KeyOperation {
    IMPORT("import"),
    EXPORT("export");

    public final String action;

    KeyOperation(String action) {
        this.action = action;
    }
}
