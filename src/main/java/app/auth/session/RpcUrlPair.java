package app.auth.session;

/**
 * A linked account as the auth API sends it; its "type" field picks the subtype
 * (LinkedAccountResponseCompanion lists them).
 */
public interface RpcUrlPair {
}
