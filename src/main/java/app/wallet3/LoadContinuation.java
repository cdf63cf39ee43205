/*
 * Continuation object for TerminalViewModel.loadTelegramStatus. It holds a timestamp slot and the
 * resume label, and re-enters that method when it resumes.
 */
package app.wallet3;

import java.util.Set;

import continuation.Continuation;

public final class LoadContinuation extends Continuation {

    public long timestamp;

    public Object result;

    public int label;

    public final TerminalViewModel viewModel;

    public LoadContinuation(TerminalViewModel terminalViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = terminalViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark as resumed so the suspend function continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // Reads the companion field executableTools, which makes sure TerminalViewModel's static
        // state is loaded before the call.
        Set set = TerminalViewModel.executableTools;
        // Resumes loadTelegramStatus with this continuation, so the method picks up at the saved
        // label.
        return this.viewModel.loadTelegramStatus(this);
    }
}
