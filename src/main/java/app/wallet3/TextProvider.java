/*
 * Closed set of ten listed kinds, each exposing one text value.
 */
package app.wallet3;

public sealed interface TextProvider permits Reserved, LaunchMetadata, LaunchNext, LaunchLeg2, Transfer, CrossLeg2, Trade, LpResult,
        MonitoringTarget, Nonce {
   String getText();
}
