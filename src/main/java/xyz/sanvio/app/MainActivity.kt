package xyz.sanvio.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.wallet3.ActivityProvider
import app.wallet3.ScreenLambda
import app.wallet3.TerminalViewModel
import app.wallet3.observeLifecycleCoroutine
import kotlinx.coroutines.launch

/** The terminal's activity: its view model, and the screen (ScreenLambda kind 0) as its content. */
class MainActivity : ComponentActivity() {
    /** The view model, made on first use and kept across configuration changes. */
    @JvmField
    val viewModelState: Lazy<TerminalViewModel> = ViewModelLazy(
        TerminalViewModel::class,
        { viewModelStore },
        { ActivityProvider(this, 1).invoke() as androidx.lifecycle.ViewModelProvider.Factory },
        { ActivityProvider(this, 2).invoke() as androidx.lifecycle.viewmodel.CreationExtras },
    )

    @JvmField
    val viewModel: Lazy<TerminalViewModel> = viewModelState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = lambdas.RestartableLambda(0x4d41494e, ScreenLambda(0, this), true)
        setContent { root.h(currentComposer, 0) }
        // The links the terminal asks for are opened while the activity is started.
        lifecycleScope.launch { observeLifecycleCoroutine(this@MainActivity) }
    }
}
