package app.wallet3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import xyz.sanvio.app.NativeApplication

/** The terminal's state and what its actions do to it. */
class TerminalViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val app: NativeApplication = application as NativeApplication

    @JvmField val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    /** The screen reads the state under this name. */
    @JvmField val tradeActions: StateFlow<UiState> = uiState

    /** Links the screen asks the activity to open. */
    @JvmField val externalLinks: MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 8)

    fun handle(action: UiAction) {
        when (action) {
            is NavigatePage -> uiState.update { it.copy(page = action.page, tool = if (action.page == NavTab.Tool) it.tool else null) }
            is OpenTool -> uiState.update { it.copy(page = NavTab.Tool, tool = action.tool) }
            // The back key sends Dismiss with the drawer closed: an open dialog closes first, then
            // any page returns to Markets.
            Dismiss -> uiState.update {
                when {
                    it.review != null || it.authForm != null -> it.copy(review = null, authForm = null)
                    else -> it.copy(page = NavTab.Markets, tool = null)
                }
            }
            Close -> uiState.update { it.copy(review = null, authForm = null) }
            ActivityTab -> uiState.update { it.copy(page = NavTab.Activity, tool = null) }
            // The top bar's refresh button sends Back; nothing is loaded yet, so a refresh clears
            // the last error and notice.
            Back, Refresh -> uiState.update { it.copy(refreshing = false, error = null, message = null) }
            else -> Unit
        }
    }
}
