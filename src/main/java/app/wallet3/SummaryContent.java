/*
 * Emits a NativeForm review in this order: optional title, optional description, one FormField per
 * field, a summary block when summary lines exist, message and error chips, and optionally a
 * submit control built through L.a1_2.b with a remembered ReviewCallback. Each conditional section
 * sits between composer.S with its own key and composer.p(false), and both calls run even when the
 * section emits nothing.
 */
package app.wallet3;

import java.util.List;

public final class SummaryContent implements H4.e_2 {

    public final boolean showTitle;

    public final NativeForm review;

    public final boolean showSummary;

    public final boolean compact;

    public final H4.c_2 callback;

    public SummaryContent(
            boolean showTitle,
            NativeForm nativeForm,
            boolean showSummary,
            boolean compact,
            H4.c_2 callback
    ) {
        this.showTitle = showTitle;
        this.review = nativeForm;
        this.showSummary = showSummary;
        this.compact = compact;
        this.callback = callback;
    }

    @Override
    public final Object h(Object obj, Object changed) {
        final O.o_2 composer = (O.o_2) obj;
        // skip when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            composer.S(-1929676144);
            final NativeForm review = this.review;
            if (this.showTitle) {
                L.x1_2.b(review.title, null, 0L, 0L, O0.t_2.o, null, 0L, null, 0L, 0, false, 0, 0,
                        ((L.E1_2) composer.k(L.F1_2.a)).h, composer, 196608, 0, 65502);
            }
            composer.p(false);
            String subtitle = review.description;
            composer.S(-1929671763);
            if (subtitle != null) {
                L.x1_2.b(subtitle, null, MarketScreens.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((L.E1_2) composer.k(L.F1_2.a)).k, composer, 384, 0, 65530);
            }
            composer.p(false);
            composer.S(-1929668667);
            // review.fields is cast unchecked to List<NativeField>, so an element of any other
            // type throws ClassCastException in the loop.
            for (NativeField formField : (List<NativeField>) review.fields) {
                MarketScreens.FormField(review.id, formField, this.compact, this.callback, composer, 0);
            }
            composer.p(false);
            composer.S(-1929666118);
            final List summary = review.summary;
            // summary must be non-null, and an empty list emits nothing. Otherwise one L.a1_2.d
            // call with MarketScreens.borderColor comes before one TwoColumnRow per ReviewLine.
            if (!summary.isEmpty()) {
                L.a1_2.d(null, 0.0F, MarketScreens.borderColor, composer, 384, 3);
                for (ReviewLine line : (List<ReviewLine>) summary) {
                    MarketScreens.TwoColumnRow(line.label, line.value, composer, 0);
                }
            }
            composer.p(false);
            composer.S(-1929660615);
            String note = review.message;
            if (note != null) {
                // Message chips pass false and error chips pass true as the second TagChip
                // argument.
                MarketScreens.TagChip(note, false, composer, 0, 2);
            }
            composer.p(false);
            composer.S(-1929659159);
            String warning = review.error;
            if (warning != null) {
                MarketScreens.TagChip(warning, true, composer, 48, 0);
            }
            composer.p(false);
            if (this.showSummary) {
                // The control is enabled only when the form allows submitting and the view is not
                // compact, so canSubmit true with compact true still gives false.
                final boolean enabled = review.canSubmit && !this.compact;
                androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.a, 50,
                        0.0F, 2);
                androidx.compose.foundation.shape.RoundedCornerShape shape = D.e_2.a(12);
                composer.S(-1633490746);
                final H4.c_2 callback = this.callback;
                // The non-short-circuit | makes composer.g run for both callback and review on
                // every pass, even when the first call returns true.
                boolean inputsChanged = composer.g(callback) | composer.g(review);
                Object remembered = composer.H();
                // A new mode-0 ReviewCallback replaces the stored value when either input changed
                // or composer.H returned O.k_2.a. Otherwise the stored instance is reused.
                if (inputsChanged || remembered == O.k_2.a) {
                    remembered = new ReviewCallback(callback, review);
                    composer.c0(remembered);
                }
                H4.a_2 onClick = (H4.a_2) remembered;
                composer.p(false);
                // Unlike the remembered callback, OutlinedButtonContent is built fresh on each
                // pass from compact and review.
                OutlinedButtonContent outlinedButtonContent = new OutlinedButtonContent(this.compact, review, 1);
                L.a1_2.b(onClick, modifier, enabled, shape, null, null, null, null,
                        W.j_2.d(-1887030684, outlinedButtonContent, composer), composer, 805306416, 496);
            }
        }
        return t4.y_2.a;
    }
}
