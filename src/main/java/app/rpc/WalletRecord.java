package app.rpc;

/** The record of a signing wallet; its companion is read and kept nowhere. */
public final class WalletRecord {
    public static final WalletCompanion Companion = new WalletCompanion();
}
