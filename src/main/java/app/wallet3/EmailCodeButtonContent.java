/*
 * Supplies the content of a button row. When showEmailField is set, it finds the first field in
 * options.fields whose id is "method" and, if that field's value is "email", emits an icon and an
 * 8-unit spacer before the label. The label reads "Continue" while pendingCode is null and "Verify
 * code" otherwise. The row scope goes through I4.k_2.e but is not otherwise used.
 */
package app.wallet3;

import java.util.Iterator;

public final class EmailCodeButtonContent implements H4.f {
   public final boolean showEmailField;
   public final NativeForm options;
   public final NativeField pendingCode;

   public EmailCodeButtonContent(boolean showEmailField, NativeForm options, NativeField pendingCode) {
      this.showEmailField = showEmailField;
      this.options = options;
      this.pendingCode = pendingCode;
   }

   @Override
   public final Object g(Object p1, Object p2, Object p3) {
      androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) p1;
      O.o_2 composer = (O.o_2) p2;
      int changed = ((Number) p3).intValue();
      I4.k_2.e(rowScope, "$this$Button");
      // 0x11 is 17, so the skip test needs bit 4 set and bit 0 clear. For example, 16 and 48 may
      // skip, while 17 always emits.
      if ((changed & 0x11) == 16 && composer.x()) {
         composer.N();
      } else {
         composer.S(197372489);
         if (showEmailField) {
            Iterator iterator = options.fields.iterator();
            Object candidate;
            // This is a first-match search. candidate ends as null when the list runs out, so
            // methodField is null when no field has the id "method".
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!I4.k_2.a(((NativeField) candidate).id, "method"));

            NativeField methodField = (NativeField) candidate;
            // A mail icon precedes the label when the sign-in method is email
            if (I4.k_2.a(methodField != null ? methodField.value : null, "email")) {
               L.Y0_2.a(androidx.compose.foundation.layout.c_2.g(androidx.compose.ui.Modifier.Companion, 18), MarketScreens.buttonContentColor, 2, 0L, 0, composer, 438, 24);
               x.d_2.b(composer, androidx.compose.foundation.layout.c_2.j(8));
            }
         }

         // The group opened by S before the if is closed here on both paths, whether or not the
         // icon was emitted.
         composer.p(false);
         L.x1_2.b(pendingCode == null ? "Continue" : "Verify code", null, 0L, 0L, O0.t_2.o, null, 0L, null, 0L, 0, false, 0, 0,
                 null, composer, 196608, 0, 131038);
      }

      return t4.y_2.a;
   }
}
