/*
 * Emits one NativeField's text through L.x1_2.b, with mode choosing the source: mode 0 uses the
 * field's value and falls back to its label and then to the empty string, mode 1 uses the label,
 * and any other mode uses the label plus a value read through composer.k(L.F1_2.a).
 */
package app.wallet3;

public final class LabelContent implements H4.e_2 {
    public final int mode;

    public final NativeField field;

    public LabelContent(final NativeField formField, final int mode) {
        this.mode = mode;
        this.field = formField;
    }

    @Override
    public final Object h(final Object obj, Object changed) {
        // Each case starts with the same check on changed, and only its low two bits count. For
        // example, changed=6 gives 6&3=2, so the case ends in composer.N() when composer.x() is
        // true, while changed=3 gives 3 and always reaches L.x1_2.b.
        switch (this.mode) {
            case 0: {
                O.o_2 composer = (O.o_2) obj;
                // skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    NativeField formField = this.field;
                    String text = formField.value;
                    // The fallback order is value, then label, then "". For example, a null value
                    // with label "Fee" yields "Fee".
                    if (text == null) {
                        text = formField.label;
                        if (text == null) {
                            text = "";
                        }
                    }
                    L.x1_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return t4.y_2.a;
            }
            case 1: {
                O.o_2 composer = (O.o_2) obj;
                if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    L.x1_2.b(this.field.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            131070);
                }
                return t4.y_2.a;
            }
            default: {
                O.o_2 composer = (O.o_2) obj;
                if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    // This case differs from case 1 only in the value read via composer.k placed
                    // before composer and in its final constant.
                    L.x1_2.b(this.field.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((L.E1_2) composer.k(L.F1_2.a)).g, composer, 0, 0, 65534);
                }
                return t4.y_2.a;
            }
        }
    }
}
