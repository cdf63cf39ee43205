/*
 * Draws the sign-in screen for one NativeForm in two stages chosen by challenge. While challenge
 * is null, the screen shows the account field and, if the form's "method" field lists a "google"
 * option, an "or" divider and a Google button. Once challenge is set, the account field is locked,
 * the challenge is drawn by MarketScreens.FormField, and a back button takes the Google option's
 * place. The content nests a full-size box, an inner column, a header column and an optional field
 * column. Every handler built here receives onSubmit.
 */
package app.wallet3;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;
import java.util.List;

/**
 * Called with the padding, the composer and change flags. All fields are final, so a different
 * screen state needs a new instance.
 */
public final class AuthScreenContent implements H4.f {
   public final NativeField account;
   /**
    * When non-null, the screen is in its code-entry stage: both headings change, the account field
    * is disabled, the challenge field is drawn and the back button replaces the Google option.
    */
   public final NativeField challenge;
   public final NativeForm flow;
   public final boolean isBusy;
   /**
    * Shown in the chip in preference to flow.error; when both are null, no chip is drawn.
    */
   public final String notice;
   public final H4.c_2 onSubmit;
   /**
    * Passed with onSubmit into the keyboard done handler and the continue handler, and given as
    * the third argument of the continue button call.
    */
   public final boolean title;

   /**
    * The argument order differs from the field order: onSubmit comes first and notice second, so
    * callers must follow this signature, not the field list.
    */
   public AuthScreenContent(H4.c_2 onSubmit, String notice, NativeField account, NativeField challenge, NativeForm flow, boolean title, boolean isBusy) {
      this.account = account;
      this.challenge = challenge;
      this.notice = notice;
      this.flow = flow;
      this.title = title;
      this.onSubmit = onSubmit;
      this.isBusy = isBusy;
   }

   @Override
   public final Object g(Object paddingArg, Object composerArg, Object changedArg) {
      androidx.compose.foundation.layout.PaddingValues padding = (androidx.compose.foundation.layout.PaddingValues)paddingArg;
      O.o_2 composer = (O.o_2)composerArg;
      // changed is a bit set. When neither bit 2 nor bit 4 is set, the test below adds 4 or 2
      // depending on composer.g(padding). For changed = 16 and a false result that gives 18, whose
      // 0x13 mask is 18, so skipping depends on composer.x(). For changed = 0 the masked value is
      // 4 or 2, so the body always runs.
      int changed = ((Number)changedArg).intValue();
      I4.k_2.e(padding, "padding");
      // Skip the whole body when nothing changed and recomposition may be skipped
      if ((((changed & 6) == 0 ? changed | (composer.g(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.x()) {
         composer.N();
      } else {
         androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
         Modifier fillMaxSize = androidx.compose.foundation.layout.c_2.c;
         androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.b_2.g(fillMaxSize, padding);
         kotlin.jvm.functions.Function1 insets = x.g0_2.a;
         androidx.compose.ui.Modifier boxModifier = a0.a_2.a(a0.a_2.a(paddedModifier, new E.F0_2(5, padding)), new x.h0_2(3));
         androidx.compose.ui.layout.MeasurePolicy boxPolicy = x.p_2.d(a0.c_2.j, false);
         // The column, header, field and divider-row nodes below repeat this same sequence: read
         // the hash and locals, materialize the modifier, open the node, then apply the measure
         // policy, locals, hash and modifier. Each node is later matched by a composer.p(true).
         int boxHash = composer.P_3;
         O.k0_2 boxLocals = composer.m();
         androidx.compose.ui.Modifier boxMaterialized = a0.a_2.c(composer, boxModifier);
         z0.i_2.h.getClass();
         // nodeFactory serves every node in this method except the divider row, which reads its
         // own rowFactory from the same z0.h_2.b.
         kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;
         // Emit the outer box layout node
         composer.V();
         if (composer.O_3) {
            composer.l(nodeFactory);
         } else {
            composer.f0();
         }

         kotlin.jvm.functions.Function2 setMeasurePolicy = z0.h_2.e;
         O.b_2.s(setMeasurePolicy, composer, boxPolicy);
         kotlin.jvm.functions.Function2 setLocals = z0.h_2.d;
         O.b_2.s(setLocals, composer, boxLocals);
         kotlin.jvm.functions.Function2 setCompositeHash = z0.h_2.f;
         // The hash setter runs only when composer.O_3 holds or the stored value fails I4.k_2.a
         // against boxHash; the other nodes use the same guard with their own hash.
         if (composer.O_3 || !I4.k_2.a(composer.H(), boxHash)) {
            n0.F_2.n(boxHash, composer, boxHash, setCompositeHash);
         }

         kotlin.jvm.functions.Function2 setModifier = z0.h_2.c;
         O.b_2.s(setModifier, composer, boxMaterialized);
         androidx.compose.ui.Modifier scrollModifier = g0.a_2.V(androidx.compose.foundation.layout.c_2.k(440).then(fillMaxSize), g0.a_2.U(composer), true);
         float contentPadding = 24;
         // The inner column wraps scrollModifier, which is built from a fixed 440 combined with
         // fillMaxSize. It takes 24 for both padding arguments, and its policy spaces children 18
         // apart, start-aligned.
         androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.b_2.i(scrollModifier, contentPadding, contentPadding);
         androidx.compose.foundation.layout.Arrangement.Horizontal topArrangement = x.l_2.a;
         x.i_2 columnSpacing = new x.i_2(18);
         androidx.compose.ui.Alignment.Horizontal startAlignment = a0.c_2.t;
         androidx.compose.ui.layout.MeasurePolicy columnPolicy = x.u_2.a(columnSpacing, startAlignment, composer, 6);
         int columnHash = composer.P_3;
         O.k0_2 columnLocals = composer.m();
         androidx.compose.ui.Modifier columnMaterialized = a0.a_2.c(composer, columnModifier);
         composer.V();
         if (composer.O_3) {
            composer.l(nodeFactory);
         } else {
            composer.f0();
         }

         O.b_2.s(setMeasurePolicy, composer, columnPolicy);
         O.b_2.s(setLocals, composer, columnLocals);
         if (composer.O_3 || !I4.k_2.a(composer.H(), columnHash)) {
            n0.F_2.n(columnHash, composer, columnHash, setCompositeHash);
         }

         O.b_2.s(setModifier, composer, columnMaterialized);
         // The header column stacks the heading and subtitle with 10 spacing, using the same start
         // alignment as the outer column.
         androidx.compose.ui.layout.MeasurePolicy headerPolicy = x.u_2.a(new x.i_2(10), startAlignment, composer, 6);
         int headerHash = composer.P_3;
         O.k0_2 headerLocals = composer.m();
         androidx.compose.ui.Modifier headerMaterialized = a0.a_2.c(composer, modifier);
         composer.V();
         if (composer.O_3) {
            composer.l(nodeFactory);
         } else {
            composer.f0();
         }

         O.b_2.s(setMeasurePolicy, composer, headerPolicy);
         O.b_2.s(setLocals, composer, headerLocals);
         if (composer.O_3 || !I4.k_2.a(composer.H(), headerHash)) {
            n0.F_2.n(headerHash, composer, headerHash, setCompositeHash);
         }

         O.b_2.s(setModifier, composer, headerMaterialized);
         NativeField challenge = this.challenge;
         String heading;
         // The heading and subtitle both switch on challenge: null gives the welcome pair, and a
         // set challenge gives the email-code pair.
         if (challenge == null) {
            heading = "Welcome to Lumora";
         } else {
            heading = "Check your email";
         }

         long headingSize = D5.l_2.D(26);
         long headingLineHeight = D5.l_2.D(34);
         androidx.compose.ui.text.font.FontWeight headingWeight = O0.t_2.o;
         composer.S(1849434622);
         Object cachedSemantics = composer.H();
         Object emptyMarker = O.k_2.a;
         // The semantics object depends on no field, so it is built only while composer.H()
         // returns emptyMarker and is reused on later passes.
         if (cachedSemantics == emptyMarker) {
            cachedSemantics = new X3.o_2(19);
            composer.c0(cachedSemantics);
         }

         H4.c_2 semantics = (H4.c_2)cachedSemantics;
         composer.p(false);
         L.x1_2.b(heading, H0.k_2.a(modifier, false, semantics), 0L, headingSize, headingWeight, null, 0L, null, headingLineHeight, 0, false, 0, 0, null, composer, 199680, 6, 130004);
         String subtitle;
         if (challenge == null) {
            subtitle = "Sign in or create your account.";
         } else {
            subtitle = "Enter the six-digit code sent to your email address.";
         }

         long textColor = MarketScreens.textColor;
         L.x1_2.b(subtitle, null, textColor, D5.l_2.D(13), null, null, 0L, null, D5.l_2.D(20), 0, false, 0, 0, null, composer, 3456, 6, 130034);
         // This balances the composer.V() that opened the header column, so the spacer and field
         // group that follow sit directly in the inner column.
         composer.p(true);
         x.d_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, 4));
         // This group wraps the optional account field. Its composer.p(false) comes after the if
         // block, so the group stays balanced whether or not account is null.
         composer.S(-1353129854);
         NativeField account = this.account;
         NativeForm flow = this.flow;
         boolean title = this.title;
         H4.c_2 onSubmit = this.onSubmit;
         boolean isBusy = this.isBusy;
         // The account field gets its own column with 9 spacing, holding its label above the text
         // field.
         if (account != null) {
            androidx.compose.ui.layout.MeasurePolicy fieldPolicy = x.u_2.a(new x.i_2(9), startAlignment, composer, 6);
            int fieldHash = composer.P_3;
            O.k0_2 fieldLocals = composer.m();
            androidx.compose.ui.Modifier fieldMaterialized = a0.a_2.c(composer, modifier);
            composer.V();
            if (composer.O_3) {
               composer.l(nodeFactory);
            } else {
               composer.f0();
            }

            O.b_2.s(setMeasurePolicy, composer, fieldPolicy);
            O.b_2.s(setLocals, composer, fieldLocals);
            if (composer.O_3 || !I4.k_2.a(composer.H(), fieldHash)) {
               n0.F_2.n(fieldHash, composer, fieldHash, setCompositeHash);
            }

            O.b_2.s(setModifier, composer, fieldMaterialized);
            long labelSize = D5.l_2.D(13);
            androidx.compose.ui.text.font.FontWeight labelWeight = O0.t_2.n;
            L.x1_2.b(account.label, null, 0L, labelSize, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
            boolean fieldEnabled;
            // The field is editable only when not busy, account.enabled is true and no challenge
            // is pending. For example, isBusy false and account.enabled true still give a locked
            // field once challenge is set, so the account cannot change during the code stage.
            if (!isBusy && account.enabled && challenge == null) {
               fieldEnabled = true;
            } else {
               fieldEnabled = false;
            }

            E.b0_2 keyboardOptions = new E.b0_2(6, 113);
            composer.S(-1633490746);
            // A change in title or onSubmit rebuilds the done handler; otherwise the stored
            // instance is reused, as is every cached handler in this method.
            boolean doneChanged = composer.h(title) | composer.g(onSubmit);
            Object cachedDone = composer.H();
            if (doneChanged || cachedDone == emptyMarker) {
               cachedDone = new g3.a_2(onSubmit, title);
               composer.c0(cachedDone);
            }

            H4.c_2 doneHandler = (H4.c_2)cachedDone;
            composer.p(false);
            E.a0_2 keyboardActions = new E.a0_2(doneHandler, 62);
            // The test tag joins "field-", flow.id, "-" and account.id, so the same account id in
            // two flows yields different tags.
            androidx.compose.ui.Modifier fieldModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.a, A.o_2.r("field-", flow.id, "-").append(account.id).toString());
            String fieldError = account.error;
            boolean hasError;
            if (fieldError != null) {
               hasError = true;
            } else {
               hasError = false;
            }

            androidx.compose.foundation.shape.RoundedCornerShape fieldShape = D.e_2.a(12);
            composer.S(132376213);
            W.d_2 supportingText;
            // Supporting text exists only when account.error is set, the same test as hasError, so
            // the error flag and the message always agree.
            if (fieldError == null) {
               supportingText = null;
            } else {
               supportingText = W.j_2.d(-1011025181, new BrandLogoContent(fieldError, 0), composer);
            }

            composer.p(false);
            composer.S(-1746271574);
            // The value handler is keyed on flow and account as well as onSubmit, so replacing
            // either object rebuilds it.
            boolean valueChanged = composer.g(onSubmit) | composer.g(flow) | composer.g(account);
            Object cachedValueChange = composer.H();
            if (valueChanged || cachedValueChange == emptyMarker) {
               cachedValueChange = new LazyColumnContent(onSubmit, flow, account);
               composer.c0(cachedValueChange);
            }

            H4.c_2 valueChangeHandler = (H4.c_2)cachedValueChange;
            composer.p(false);
            W.d_2 fieldLabel = LambdaCache.cachedLambda36;
            L.R0_2.a(account.value, valueChangeHandler, fieldModifier, fieldEnabled, null, null, fieldLabel, null, supportingText, hasError, null, keyboardOptions, keyboardActions, true, 0, 0, fieldShape, null, composer, 12582912, 12582912, 6049648);
            composer.p(true);
         }

         composer.p(false);
         composer.S(-1353093319);
         // The challenge field is drawn in the inner column, after the account column has closed,
         // and receives flow.id, isBusy and onSubmit.
         if (challenge != null) {
            MarketScreens.FormField(flow.id, challenge, isBusy, onSubmit, composer, 0);
         }

         composer.p(false);
         String notice = this.notice;
         // this.notice takes precedence over flow.error. For example, a null notice with
         // flow.error set shows the flow error, and both null draw no chip.
         if (notice == null) {
            notice = flow.error;
         }

         composer.S(-1353090259);
         if (notice != null) {
            MarketScreens.TagChip(notice, true, composer, 48, 0);
         }

         composer.p(false);
         String footnote = flow.footnote;
         composer.S(-1353087830);
         // The footnote is optional and uses the subtitle's secondary color at size 12.
         if (footnote != null) {
            L.x1_2.b(footnote, null, textColor, D5.l_2.D(12), null, null, 0L, null, D5.l_2.D(18), 0, false, 0, 0, null, composer, 3456, 6, 130034);
         }

         composer.p(false);
         Modifier fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
         float buttonHeight = 52;
         // The continue button spans the full width, is 52 high and is tagged auth-email-continue.
         // Its content receives isBusy, flow and challenge.
         androidx.compose.ui.Modifier emailButtonModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.d(fillMaxWidth, buttonHeight, 0.0F, 2), "auth-email-continue");
         float cornerSize = 12;
         androidx.compose.foundation.shape.RoundedCornerShape buttonShape = D.e_2.a(cornerSize);
         composer.S(-1633490746);
         // Same keys as the done handler, but this builds a FlagAction with 3.
         boolean continueChanged = composer.h(title) | composer.g(onSubmit);
         Object cachedContinue = composer.H();
         if (continueChanged || cachedContinue == emptyMarker) {
            cachedContinue = new FlagAction(3, onSubmit, title);
            composer.c0(cachedContinue);
         }

         H4.a_2 continueHandler = (H4.a_2)cachedContinue;
         composer.p(false);
         boolean busy;
         // busy keeps isBusy for the Google and back sections below.
         L.a1_2.b(continueHandler, emailButtonModifier, title, buttonShape, null, null, null, null, W.j_2.d(-1930518731, new EmailCodeButtonContent(busy = isBusy, flow, challenge), composer), composer, 805306416, 496);
         googleSection: {
            // The Google option is searched for only in the account stage; a set challenge skips
            // straight to the back-button check.
            if (challenge == null) {
               Iterator fieldIterator = flow.fields.iterator();

               Object candidate;
               // Finds the first field whose id passes the "method" check. candidate ends as null
               // when none passes, and any later "method" fields are never inspected.
               do {
                  if (!fieldIterator.hasNext()) {
                     candidate = null;
                     break;
                  }

                  candidate = fieldIterator.next();
               } while (!I4.k_2.a(((NativeField)candidate).id, "method"));

               NativeField methodField = (NativeField)candidate;
               optionScan: {
                  if (methodField != null) {
                     List options = methodField.options;
                     // A missing method field, a null or empty options list, or no "google" value
                     // all leave optionScan without drawing anything. Control then reaches the
                     // challenge check below, which takes its empty else group.
                     if (options != null && !options.isEmpty()) {
                        Iterator optionIterator = options.iterator();

                        // Google sign-in is offered only when the method field lists it
                        do {
                           if (!optionIterator.hasNext()) {
                              break optionScan;
                           }
                        } while (!I4.k_2.a(((FormOption)optionIterator.next()).value, "google"));

                        composer.S(1004874776);
                        Modifier fillWidth = androidx.compose.foundation.layout.c_2.a;
                        // The divider row centers its children vertically with 16 spacing.
                        androidx.compose.ui.Modifier dividerRowModifier = androidx.compose.foundation.layout.b_2.j(fillWidth, 0.0F, 5, 1);
                        androidx.compose.ui.Alignment.Vertical centerVertically = a0.c_2.s;
                        androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = x.l_2.a;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = x.W_2.a(new x.i_2(16), centerVertically, composer, 54);
                        int rowHash = composer.P_3;
                        O.k0_2 rowLocals = composer.m();
                        androidx.compose.ui.Modifier rowMaterialized = a0.a_2.c(composer, dividerRowModifier);
                        z0.i_2.h.getClass();
                        kotlin.jvm.functions.Function0 rowFactory = z0.h_2.b;
                        composer.V();
                        if (composer.O_3) {
                           composer.l(rowFactory);
                        } else {
                           composer.f0();
                        }

                        O.b_2.s(z0.h_2.e, composer, rowPolicy);
                        O.b_2.s(z0.h_2.d, composer, rowLocals);
                        kotlin.jvm.functions.Function2 rowSetHash = z0.h_2.f;
                        if (composer.O_3 || !I4.k_2.a(composer.H(), rowHash)) {
                           n0.F_2.n(rowHash, composer, rowHash, rowSetHash);
                        }

                        O.b_2.s(z0.h_2.c, composer, rowMaterialized);
                        if (!(1.0F > 0.0)) {
                           y.a_2.a("invalid weight; must be greater than zero");
                        }

                        // Both divider lines take weight 1, so they share the row's leftover width
                        // equally around the "or" label.
                        LayoutWeightElement leftWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        long dividerColor = MarketScreens.borderColor;
                        L.a1_2.d(leftWeight, 0.0F, dividerColor, composer, 384, 2);
                        L.x1_2.b("or", null, MarketScreens.textColor, D5.l_2.D(12), null, null, 0L, null, D5.l_2.D(18), 0, false, 0, 0, null, composer, 3462, 6, 130034);
                        if (!(1.0F > 0.0)) {
                           y.a_2.a("invalid weight; must be greater than zero");
                        }

                        L.a1_2.d(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 0.0F, dividerColor, composer, 384, 2);
                        composer.p(true);
                        boolean googleEnabled;
                        // The Google button is drawn whenever the option exists, but it is enabled
                        // only when flow.googleAvailable is true and not busy. A form listing
                        // google with googleAvailable false shows a disabled button.
                        if (flow.googleAvailable && !busy) {
                           googleEnabled = true;
                        } else {
                           googleEnabled = false;
                        }

                        androidx.compose.ui.Modifier googleModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.d(fillWidth, buttonHeight, 0.0F, 2), "auth-google-continue");
                        androidx.compose.foundation.shape.RoundedCornerShape googleShape = D.e_2.a(cornerSize);
                        androidx.compose.foundation.layout.PaddingValues defaultPadding = L.s_2.a;
                        long containerColor = ui.graphics.canvas.E_2.d(4279440148L);
                        long contentColor = ui.graphics.canvas.E_2.d(4293125091L);
                        long disabledColor = h0.q_2.g;
                        L.r_2 googleColors = L.s_2.b((L.C_2)composer.k(L.E_2.a)).a(containerColor, contentColor, disabledColor, disabledColor);
                        long strokeColor = ui.graphics.canvas.E_2.d(4287533455L);
                        s.u_2 googleBorder = new s.u_2(1, new ui.graphics.canvas.K_2(strokeColor));
                        float verticalPadding = 14;
                        float horizontalPadding;
                        // The padding is 12 horizontal, reusing cornerSize, and 14 vertical.
                        androidx.compose.foundation.layout.PaddingValues googlePadding = new x.Q_2(horizontalPadding = cornerSize, verticalPadding, horizontalPadding, verticalPadding);
                        composer.S(5004770);
                        boolean googleChanged = composer.g(onSubmit);
                        Object cachedGoogle = composer.H();
                        if (googleChanged || cachedGoogle == emptyMarker) {
                           // The Google and back handlers share NavigationClickHandler and
                           // onSubmit and are told apart only by 6 and 7.
                           cachedGoogle = new NavigationClickHandler(onSubmit, 6);
                           composer.c0(cachedGoogle);
                        }

                        H4.a_2 googleHandler = (H4.a_2)cachedGoogle;
                        composer.p(false);
                        L.a1_2.f(googleHandler, googleModifier, googleEnabled, googleShape, googleColors, googleBorder, googlePadding, W.j_2.d(1210594936, new OutlinedButtonContent(busy, flow, 0), composer), composer, 819462192, 288);
                        composer.p(false);
                        // Leaving googleSection here skips the back-button branch, so the Google
                        // button and the back button never appear together.
                        break googleSection;
                     }
                  }
               }
            }

            // Reached when challenge is null with no google option, or when challenge is set. Only
            // the latter draws the 44-high back button, which is enabled when not busy.
            if (challenge != null) {
               composer.S(1006880290);
               boolean backEnabled;
               if (!busy) {
                  backEnabled = true;
               } else {
                  backEnabled = false;
               }

               androidx.compose.ui.Modifier backModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.a, 44, 0.0F, 2);
               composer.S(5004770);
               boolean backChanged = composer.g(onSubmit);
               Object cachedBack = composer.H();
               if (backChanged || cachedBack == emptyMarker) {
                  cachedBack = new NavigationClickHandler(onSubmit, 7);
                  composer.c0(cachedBack);
               }

               H4.a_2 backHandler = (H4.a_2)cachedBack;
               composer.p(false);
               L.a1_2.g(backHandler, backModifier, backEnabled, null, null, null, LambdaCache.cachedLambda37, composer, 805306416, 504);
               composer.p(false);
            } else {
               // An empty group with its own key, taken on the path that shows neither the Google
               // option nor the back button.
               composer.S(1007152253);
               composer.p(false);
            }
         }

         // These match the composer.V() calls of the inner column and the outer box.
         composer.p(true);
         composer.p(true);
      }

      return t4.y_2.a;
   }
}
