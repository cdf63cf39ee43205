/*
 * Converts DelegateWalletsResponseData to and from a single-element structure keyed "success".
 * Decoding reads element indices until the end marker, keeps the boolean and a presence bitmask,
 * and hands both to the constructor to check that the field was present. Encoding writes the one
 * boolean element inside its own structure.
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
import q5.BooleanSerializer;
import q5.GeneratedSerializer;
import q5.PluginGeneratedSerialDescriptor;
import q5.a0_2;

public final class DelegateWalletsResponseDataSerializer implements GeneratedSerializer {
   public static final DelegateWalletsResponseDataSerializer INSTANCE = new DelegateWalletsResponseDataSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // One required element, so index 0 is "success" throughout this class.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.DelegateWalletsResponseData", INSTANCE, 1);
      serialDescriptor.addElement("success", false);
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
      boolean success = false;
      boolean reading = true;
      int seen = 0;

      while(reading) {
         // Reading stops at -1, and any index other than 0 throws UnknownFieldException rather
         // than being skipped.
         int index = composite.decodeElementIndex(desc);
         if(index == -1) {
            reading = false;
         } else {
            if(index != 0) {
               throw new UnknownFieldException(index);
            }

            success = composite.decodeBooleanElement(desc, 0);
            seen |= 1;
         }
      }

      // The constructor receives seen after the structure ends. Input like {} leaves seen 0 and
      // success false, and construction fails instead of yielding a false result.
      composite.endStructure(desc);
      return new DelegateWalletsResponseData(seen, success);
   }

   @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{BooleanSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      DelegateWalletsResponseData response = (DelegateWalletsResponseData)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      // The boolean is written at index 0, matching the order declared in the descriptor.
      composite.encodeBooleanElement(desc, 0, response.success);
      composite.endStructure(desc);
   }
}
