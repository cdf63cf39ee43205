package app.wallet4;

import m5.Serializable;
import r5.JsonClassDiscriminator;

/**
 * Subtypes are told apart by a JSON "event" field that holds their serial name.
 */
@Serializable
@JsonClassDiscriminator(
   discriminator = "event"
)
public interface WalletMessage {
   DepositLeg Companion = DepositLeg.INSTANCE;
}
