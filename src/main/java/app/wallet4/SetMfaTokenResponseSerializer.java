/*
 * Converts SetMfaTokenResponse to and from a structure named "privy:mfa:set-token" with one
 * required string element keyed "id". Decoding tracks which elements arrived in a bitmask and
 * leaves the required-field check to the response constructor. Encoding writes the request id at
 * index 0.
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

public final class SetMfaTokenResponseSerializer implements GeneratedSerializer {
   public static final SetMfaTokenResponseSerializer INSTANCE = new SetMfaTokenResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The serial name differs from the class name, and the element is "id" while the field is
      // requestId.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("privy:mfa:set-token", INSTANCE, 1);
      serialDescriptor.addElement("id", false);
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
      boolean reading = true;
      int seen = 0;

      while(reading) {
         // The loop ends at -1, and an index other than 0 throws UnknownFieldException.
         int index = composite.decodeElementIndex(desc);
         if(index == -1) {
            reading = false;
         } else {
            if(index != 0) {
               throw new UnknownFieldException(index);
            }

            requestId = composite.decodeStringElement(desc, 0);
            seen |= 1;
         }
      }

      // The structure is closed before the constructor runs. A message without "id" reaches it
      // with seen 0 and requestId null, and the constructor throws.
      composite.endStructure(desc);
      return new SetMfaTokenResponse(requestId, seen);
   }

   @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      SetMfaTokenResponse response = (SetMfaTokenResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      composite.encodeStringElement(desc, 0, response.requestId);
      composite.endStructure(desc);
   }
}
