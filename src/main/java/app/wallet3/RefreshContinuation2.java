/*
 * Continuation object for TerminalViewModel.loadTool. It keeps a tool, a UI state and a timestamp
 * between suspensions, along with the resume label.
 */
package app.wallet3;

import java.util.Set;

import continuation.Continuation;

public final class RefreshContinuation2 extends Continuation {

    public ToolKind tool;

    public UiState uiState;

    public long timestamp;

    public Object result;

    public int label;

    public final TerminalViewModel viewModel;

    public RefreshContinuation2(TerminalViewModel terminalViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = terminalViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark as resumed so the suspend function continues from its saved state
        this.label |= Integer.MIN_VALUE;
        Set set = TerminalViewModel.executableTools;
        // The null tool argument is used because the call resumes from this continuation's saved
        // state.
        return this.viewModel.loadTool(null, this);
    }
}
