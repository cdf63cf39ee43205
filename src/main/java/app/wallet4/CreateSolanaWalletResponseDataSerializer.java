/*
 * Converts CreateSolanaWalletResponseData to and from any kotlinx.serialization format as a
 * one-field structure keyed "publicKey". Decoding loops over the element indices the decoder
 * reports, records in a bitmask which fields arrived, and passes both to the data class
 * constructor, which enforces the required field. Encoding writes the single string element
 * between beginStructure and endStructure.
 */
package app.wallet4;

import I4.Intrinsics;
import m5.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import o5.SerialDescriptor;
import p5.CompositeDecoder;
import p5.CompositeEncoder;
import p5.Decoder;
import p5.Encoder;
import q5.GeneratedSerializer;
import q5.PluginGeneratedSerialDescriptor;
import q5.StringSerializer;
import q5.a0_2;

public final class CreateSolanaWalletResponseDataSerializer implements GeneratedSerializer {
   public static final CreateSolanaWalletResponseDataSerializer INSTANCE = new CreateSolanaWalletResponseDataSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The serial name and single required element fix the wire shape, and index 0 in the methods
      // below always refers to publicKey.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.CreateSolanaWalletResponseData", INSTANCE, 1);
      serialDescriptor.addElement("publicKey", false);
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
      String publicKey = null;
      boolean reading = true;
      int seen = 0;

      while(reading) {
         // An index of -1 ends the structure. Any index other than 0 is a field this type doesn't
         // know, and it aborts decoding with UnknownFieldException.
         int index = composite.decodeElementIndex(desc);
         if(index == -1) {
            reading = false;
         } else {
            if(index != 0) {
               throw new UnknownFieldException(index);
            }

            publicKey = composite.decodeStringElement(desc, 0);
            seen |= 1;
         }
      }

      // The structure is closed before the constructor checks seen. For example, input with no
      // publicKey leaves publicKey null and seen at 0, and the constructor then throws.
      composite.endStructure(desc);
      return new CreateSolanaWalletResponseData(publicKey, seen);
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
      CreateSolanaWalletResponseData response = (CreateSolanaWalletResponseData)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      composite.encodeStringElement(desc, 0, response.publicKey);
      composite.endStructure(desc);
   }
}
