/*
 * A checked exception whose message is also kept in publicMessage. The two-argument constructor
 * delegates to the one-argument one, so both reject a null message.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

public final class PublicMessageException extends Exception {
   public final String publicMessage;

   public PublicMessageException(String publicMessage) {
      super(publicMessage);
      Intrinsics.checkNotNullParameter(publicMessage, "publicMessage");
      this.publicMessage = publicMessage;
   }

   public PublicMessageException(String publicMessage, int mask) {
      this(publicMessage);
   }
}
