/*
 * Converts UserSignerSignResponse to and from a two-element structure named
 * "privy:user-signer:sign": a string "id" and a "data" element handled by SignDataSerializer.
 * Decoding dispatches on each reported index, ORs a bit into seen per element, and lets the
 * response constructor reject input that lacks either bit. Encoding writes the elements in
 * descriptor order.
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
import q5.a0_2;

public final class UserSignerSignResponseSerializer implements GeneratedSerializer {
   public static final UserSignerSignResponseSerializer INSTANCE = new UserSignerSignResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Element order matters: index 0 is "id" and index 1 is "data" in both decoding and
      // encoding.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("privy:user-signer:sign", INSTANCE, 2);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("data", false);
      serialDescriptor.n(new SerialAnnotation(2));
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return a0_2.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      String requestId = null;
      SignData data = null;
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
            // Only index 1 remains valid here, and any other index throws UnknownFieldException.
            if(index != 1) {
               throw new UnknownFieldException(index);
            }

            // The current data value is passed to decodeSerializableElement. It is null on the
            // first occurrence, and a repeated data element is decoded with the earlier value
            // supplied. Bit 2 then marks data as present.
            data = (SignData)composite.decodeSerializableElement(desc, 1, SignDataSerializer.INSTANCE, data);
            seen |= 2;
         }
      }

      // With both elements read, seen is 1 | 2 = 3 and construction succeeds. Input with only "id"
      // gives seen 1 and the constructor throws.
      composite.endStructure(desc);
      return new UserSignerSignResponse(seen, requestId, data);
   }

   @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE, SignDataSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      UserSignerSignResponse response = (UserSignerSignResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      // The id is written at index 0 before data at index 1, matching the descriptor.
      composite.encodeStringElement(desc, 0, response.requestId);
      composite.encodeSerializableElement(desc, 1, SignDataSerializer.INSTANCE, response.data);
      composite.endStructure(desc);
   }
}
