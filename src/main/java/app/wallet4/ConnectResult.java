package app.wallet4;

/**
 * The outcome of a request to the wallet page: the reply it sent, or the error it (or the bridge)
 * reported.
 */
public sealed interface ConnectResult permits Error, Success {
}
