/*
 * A generic wallet message answering an RPC request: a request id and a WalletRpcData whose
 * payload type T is set by the serializer passed to serializer(). WalletRpcResponseSerializer
 * decodes the fields with a presence bitmask and calls the constructor here. Equality and hash
 * cover both fields.
 */
package app.wallet4;

import I4.Intrinsics;
import kotlinx.serialization.Serializable;
import q5.PluginGeneratedSerialDescriptor;
import q5.a0_2;

@Serializable
public final class WalletRpcResponse<T> implements WalletMessage {
   public static final WalletRpcResponseCompanion Companion = new WalletRpcResponseCompanion();

   /** The serializer of a reply whose response is a T. */
   @SuppressWarnings("unchecked")
   public static <T> kotlinx.serialization.KSerializer<WalletRpcResponse<T>> serializer(kotlinx.serialization.KSerializer<T> typeSerial0) {
      return (kotlinx.serialization.KSerializer) new WalletRpcResponseSerializer(typeSerial0);
   }
   /**
    * This static descriptor has the same serial name and elements as each serializer's own
    * descriptor, but no serializer attached. The constructor uses it when reporting missing
    * fields.
    */
   public static final PluginGeneratedSerialDescriptor descriptor;
   public final String requestId;
   public final WalletRpcData data;

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("privy:wallets:rpc", null, 2);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("data", false);
      descriptor = serialDescriptor;
   }

   /**
    * Bits 1 (id) and 2 (data) must both be set in seen. Seen 2, for example, has data but no id,
    * fails the check against 3, and throws.
    */
   public WalletRpcResponse(int seen, String requestId, WalletRpcData data) {
      if(3 != (seen & 3)) {
         a0_2.throwMissingFieldException(seen, 3, descriptor);
         throw null;
      }

      this.requestId = requestId;
      this.data = data;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(!(other instanceof WalletRpcResponse)) {
         return false;
      }

      WalletRpcResponse response = (WalletRpcResponse)other;
      if(!Intrinsics.areEqual(this.requestId, response.requestId)) {
         return false;
      }

      if(!Intrinsics.areEqual(this.data, response.data)) {
         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // The requestId hash times 31 plus the data hash; both fields must be non-null.
      int result = this.requestId.hashCode() * 31;
      return this.data.hashCode() + result;
   }

   @Override
   public String toString() {
      return "WalletRpcResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
   }
}
