/*
 * An IllegalStateException that carries only a message; the one-argument constructor passes the
 * message to the superclass, then rejects null.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidStateException extends IllegalStateException {
   public InvalidStateException(String message) {
      super(message);
      Intrinsics.checkNotNullParameter(message, "message");
   }

   public InvalidStateException(String message, int mask) {
      super(message);
   }
}
