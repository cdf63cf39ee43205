package app.auth;

// Reads one value from the session, chosen by kind.
public final class DelegatingProvider implements H4.a_2 {
    public final int kind;
    public final UserSession source;

    public DelegatingProvider(UserSession delegate, int kind) {
        this.kind = kind;
        this.source = delegate;
    }

    @Override
    public final Object b() {
        // Kind 0 reads the state. Every other kind reads the snapshot.
        switch (kind) {
        case 0:
            return source.getState();
        default:
            return source.getSnapshot();
        }
    }
}
