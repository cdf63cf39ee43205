package app.auth.session;

/** The serializer of TotpMfaMethod: type "totp". */
public final class TotpMfaMethodSerializer {
    public static final MfaMethodSerializer instance = new MfaMethodSerializer("totp", TotpMfaMethod::new);
}
