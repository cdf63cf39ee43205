package app.wallet4;

public final class IframeErrorResponseCompanion {
    /** Returns the one shared serializer. */
    public final m5.a_2 serializer() {
        return IframeErrorResponseSerializer.INSTANCE;
    }
}
