package app.wallet3

/*
 * The forms as the Kotlin jobs build them: by name, with defaults. A form's summary here is the
 * text under its title (NativeForm.description) and its results are the lines it shows
 * (NativeForm.summary); a field's helpText is its supporting text.
 */

fun NativeForm(
    id: String,
    title: String,
    summary: String? = null,
    fields: Collection<*> = emptyList<Any>(),
    results: Collection<*> = emptyList<Any>(),
    submitLabel: String = "Submit",
    canSubmit: Boolean = false,
    message: String? = null,
    error: String? = null,
): NativeForm = NativeForm(id, title, summary, fields.toList(), results.toList(), submitLabel, canSubmit, message, error)

/** The form with the given parts replaced. */
fun NativeForm.copy(
    fields: Collection<*> = this.fields,
    results: Collection<*> = this.summary,
    canSubmit: Boolean = this.canSubmit,
    message: String? = this.message,
    error: String? = this.error,
): NativeForm = NativeForm(id, title, description, fields.toList(), results.toList(), submitLabel, canSubmit, message, error, footnote, googleAvailable)

fun NativeField(
    id: String,
    label: String,
    value: String = "",
    kind: FieldType = FieldType.Text,
    options: Collection<*> = emptyList<Any>(),
    helpText: String? = null,
    error: String? = null,
    enabled: Boolean = true,
): NativeField = NativeField(id, label, value, kind, options.toList(), helpText, error, enabled)
