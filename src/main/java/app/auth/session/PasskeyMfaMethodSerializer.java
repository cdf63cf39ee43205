package app.auth.session;

/** The serializer of PasskeyMfaMethod: type "passkey". */
public final class PasskeyMfaMethodSerializer {
    public static final MfaMethodSerializer instance = new MfaMethodSerializer("passkey", PasskeyMfaMethod::new);
}
