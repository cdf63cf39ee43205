package app.auth.session;

/** The serializer of ConversionRequest: type "email". */
public final class ConversionRequestSerializer {
    public static final MfaMethodSerializer instance = new MfaMethodSerializer("email", ConversionRequest::new);
}
