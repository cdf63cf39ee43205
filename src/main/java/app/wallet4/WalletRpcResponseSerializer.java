/*
 * Converts WalletRpcResponse to and from a structure named "privy:wallets:rpc" for one payload
 * type, fixed by the dataSerializer given at construction. Each instance builds its own
 * descriptor. deserialize, childSerializers and serialize all wrap dataSerializer in
 * WalletRpcData's serializer for the data element. Decoding gathers id and data with a presence
 * bitmask and leaves the required-field check to the WalletRpcResponse constructor.
 */
package app.wallet4;

import I4.Intrinsics;
import m5.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import o5.SerialDescriptor;
import p4.SerialAnnotation;
import p5.CompositeDecoder;
import p5.CompositeEncoder;
import p5.Decoder;
import p5.Encoder;
import q5.GeneratedSerializer;
import q5.PluginGeneratedSerialDescriptor;
import q5.StringSerializer;

public final class WalletRpcResponseSerializer implements GeneratedSerializer {
   private final SerialDescriptor descriptor;
   public final kotlinx.serialization.KSerializer dataSerializer;

   /**
    * The descriptor is built per instance and attached to this serializer, with element 0 as "id"
    * and element 1 as "data".
    */
   public WalletRpcResponseSerializer(kotlinx.serialization.KSerializer dataSerializer) {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("privy:wallets:rpc", this, 2);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("data", false);
      serialDescriptor.n(new SerialAnnotation(2));
      this.descriptor = serialDescriptor;
      this.dataSerializer = dataSerializer;
   }

   /**
    * Returns the payload serializer as the only type-argument serializer.
    */
   @Override
   public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
      return new kotlinx.serialization.KSerializer[]{this.dataSerializer};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = this.descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      String requestId = null;
      WalletRpcData data = null;
      boolean reading = true;
      int seen = 0;

      while(reading) {
         int index = composite.decodeElementIndex(desc);
         if(index == -1) {
            reading = false;
         } else if(index == 0) {
            requestId = composite.decodeStringElement(desc, 0);
            seen |= 1;
         } else {
            if(index != 1) {
               throw new UnknownFieldException(index);
            }

            // Each data occurrence is decoded by a WalletRpcData serializer built from
            // dataSerializer, with the previous value passed in, and bit 2 is set.
            data = (WalletRpcData)composite.decodeSerializableElement(desc, 1, WalletRpcData.Companion.serializer(this.dataSerializer), data);
            seen |= 2;
         }
      }

      composite.endStructure(desc);
      // An object with both id and data gives seen 3 and builds. One that lacks data gives seen 1,
      // and the constructor throws.
      return new WalletRpcResponse<>(seen, requestId, data);
   }

   @Override
   public KSerializer[] childSerializers() {
      // Child serializers follow element order: the string serializer for id, then the wrapped
      // payload serializer for data.
      KSerializer dataRpcSerializer = WalletRpcData.Companion.serializer(this.dataSerializer);
      return new KSerializer[]{StringSerializer.INSTANCE, dataRpcSerializer};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      WalletRpcResponse response = (WalletRpcResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor desc = this.descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      composite.encodeStringElement(desc, 0, response.requestId);
      // Writing uses the same wrapping as reading, so output and input share one shape for a given
      // payload serializer.
      composite.encodeSerializableElement(desc, 1, WalletRpcData.Companion.serializer(this.dataSerializer), response.data);
      composite.endStructure(desc);
   }
}
