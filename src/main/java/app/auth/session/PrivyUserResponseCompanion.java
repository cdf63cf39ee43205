package app.auth.session;

public final class PrivyUserResponseCompanion {
    /** Returns the one shared serializer. */
    public final m5.a_2 serializer() {
        return ApiException.instance;
    }
}
