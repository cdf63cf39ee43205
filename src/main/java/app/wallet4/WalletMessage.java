/*
 * Marks the message types exchanged with the wallet, and the "event" key carries the JSON subtype
 * tag.
 */
package app.wallet4;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

@Serializable
@JsonClassDiscriminator(
   discriminator = "event"
)
public interface WalletMessage {
   DepositLeg Companion = DepositLeg.INSTANCE;
}
