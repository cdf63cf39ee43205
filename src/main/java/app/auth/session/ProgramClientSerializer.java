package app.auth.session;

/** The serializer of ProgramClient: type "sms". */
public final class ProgramClientSerializer {
    public static final MfaMethodSerializer instance = new MfaMethodSerializer("sms", ProgramClient::new);
}
