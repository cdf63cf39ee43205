/*
 * Rebuilds a tool form from its session and fields and rejects it if its fields drifted or it
 * cannot be submitted. It then dispatches by tool ordinal and stores the returned form in the UI
 * state.
 */
package app.wallet3

import kotlinx.coroutines.flow.update

class SubmitToolForm(
    private val viewModel: TerminalViewModel,
    private val form: NativeForm
) {
    suspend operator fun invoke() {
        val session = viewModel.tools.getSession(form)
        val fields = viewModel.tools.toFieldMap(form)
        val formId = form.id
        val submittedForm = viewModel.tools.buildForm(formId, session, fields)
        // If the rebuilt form's fields differ from the given form's, a public message asks the
        // user to reopen the form.
        if (viewModel.tools.toFieldMap(form) != viewModel.tools.toFieldMap(submittedForm)) {
            throw PublicMessageException("Open the current tool form before continuing.")
        }

        if (!submittedForm.canSubmit) {
            throw IllegalArgumentException("Check the highlighted fields before continuing.")
        }

        // Tools are told apart by their declaration order in the tool kind enum
        val result = when (session.tool.ordinal) {
            // Only ordinals 5, 6, 8 and 9 have handlers, and any other tool throws a public
            // message.
            5 -> viewModel.tools.fetchQuote(submittedForm)
            6 -> viewModel.tools.fetchIntegrationStatus(submittedForm)
            8 -> viewModel.tools.submitReport(submittedForm)
            9 -> viewModel.tools.askAssistant(submittedForm, session)
            else -> throw PublicMessageException("This tool needs its supported native transaction adapter.")
        }

        viewModel.uiState.update { it.copy(toolForm = result.form) }
    }
}
