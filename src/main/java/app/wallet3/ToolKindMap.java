/*
 * Builds lookup tables indexed by ToolKind ordinal once, when the class loads. The published
 * $SwitchMap$l6$q7 is sized to ToolKind.values(), holds 1 at ordinal 2 and 0 everywhere else, so a
 * lookup gives case 1 only for the kind at that position.
 */
package app.wallet3;

public abstract class ToolKindMap {
   public static final int[] $SwitchMap$l6$q7;

   static {
      int[] sectionOrdinals = new int[ToolKind.values().length];
      try {
         sectionOrdinals[5] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ToolKind section = ToolKind.Account;
         sectionOrdinals[9] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ToolKind section = ToolKind.Account;
         sectionOrdinals[6] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ToolKind section = ToolKind.Account;
         sectionOrdinals[8] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         ToolKind section = ToolKind.Account;
         sectionOrdinals[7] = 5;
      } catch (NoSuchFieldError e) {
      }
      int[] kindOrdinals = new int[ToolKind.values().length];
      try {
         // If ToolKind's order changes, index 2 must still be the kind that case 1 expects.
         kindOrdinals[2] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$l6$q7 = kindOrdinals;
   }
}
