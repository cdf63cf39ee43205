/*
 * Sealed interface allowing nine listed implementers, each giving a text through getText.
 */
package app.wallet3;

public sealed interface Labeled permits ReservedItem, TransferItem, TradeItem, ValueWrapper, CrossLeg, LaunchRequest, MonitoringRecord,
        Recorded, Nonce2 {
   String getText();
}
