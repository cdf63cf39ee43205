/*
 * Deferred submit action for a NativeForm. b builds a SubmitForm from the form's id, passes it to
 * callback.i and returns t4.y_2.a.
 */
package app.wallet3;

public final class ReviewCallback implements H4.a_2 {
    /**
     * Constructor argument order fixes mode: (callback, form) sets 0 and (form, callback) sets 1.
     */
    public final int mode;

    public final H4.c_2 callback;

    public final NativeForm review;

    public ReviewCallback(final H4.c_2 callback, final NativeForm nativeForm) {
        this.mode = 0;
        this.callback = callback;
        this.review = nativeForm;
    }

    public ReviewCallback(final NativeForm nativeForm, final H4.c_2 callback) {
        this.mode = 1;
        this.review = nativeForm;
        this.callback = callback;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0: {
                final SubmitForm submitForm = new SubmitForm(this.review.id);
                this.callback.i(submitForm);
                return t4.y_2.a;
            }

            // Mode 1 does nothing for a null review. Mode 0 expects a non-null review because it
            // reads review.id directly.
            default: {
                final NativeForm review = this.review;
                if (review != null) {
                    final SubmitForm submitForm = new SubmitForm(review.id);
                    this.callback.i(submitForm);
                }
                return t4.y_2.a;
            }
        }
    }
}
