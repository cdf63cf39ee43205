/*
 * Callback that forwards an edited value as a SetField event for the captured form and field to
 * the previous callback: case 0 expects a Boolean and sends its text, "true" or "false"; every
 * other case expects a String and sends it unchanged.
 */
package app.wallet3;

public final class ValueEmitter implements H4.c_2 {
   public final H4.c_2 $prev;
   public final NativeField $field;
   public final String $formId;
   public final int $switch_field;

   public ValueEmitter(H4.c_2 prev, String formId, NativeField field, int switchField) {
      this.$switch_field = switchField;
      this.$prev = prev;
      this.$formId = formId;
      this.$field = field;
   }

   @Override
   public final Object i(Object value) {
      switch(this.$switch_field) {
      case 0:
         String flagText = String.valueOf(((Boolean)value).booleanValue());
         this.$prev.i(new SetField(this.$formId, this.$field.id, flagText));
         return t4.y_2.a;
      default:
         String text = (String)value;
         I4.k_2.e(text, "it");
         this.$prev.i(new SetField(this.$formId, this.$field.id, text));
         return t4.y_2.a;
      }
   }
}
