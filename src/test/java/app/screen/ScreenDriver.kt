package app.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import android.content.ContextWrapper
import app.wallet3.AuthStateListener
import app.wallet3.SessionTokenParser
import app.wallet3.SessionTokenRefresher
import app.wallet3.SignInClient
import java.io.File
import xyz.sanvio.app.R
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import xyz.sanvio.app.MainActivity
import xyz.sanvio.app.NativeApplication

/** Reads and drives a Compose screen through its semantics tree: by text, description or test tag. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class ScreenDriver(private val activity: Activity) {
    /** Runs frames; layout runs after each, since Robolectric draws nothing that would ask for it. */
    fun idle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
        windows().forEach { root(it)?.measureAndLayoutForTest() }
    }

    /** The activity's window, then the dialog shown over it (a dialog draws in a window of its own). */
    private fun windows(): List<View> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(): List<SemanticsNode> =
        windows().mapNotNull { root(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun SemanticsNode.text() = (config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        ?: config.getOrNull(SemanticsProperties.EditableText)?.text).orEmpty()

    private fun SemanticsNode.describe(): String = listOfNotNull(
        config.getOrNull(SemanticsProperties.TestTag)?.let { "#$it" },
        config.getOrNull(SemanticsProperties.Heading)?.let { "heading" },
        text().takeIf { it.isNotEmpty() }?.let { "\"$it\"" },
        config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" },
        config.getOrNull(SemanticsProperties.Selected)?.takeIf { it }?.let { "selected" },
        config.getOrNull(SemanticsProperties.Disabled)?.let { "disabled" },
        config.getOrNull(SemanticsActions.OnClick)?.let { "[tap]" },
    ).joinToString(" ")

    /** The nodes on screen (a closed drawer lies outside it). */
    private fun visible(): List<SemanticsNode> {
        val view = activity.window.decorView
        return nodes().filter { it.boundsInWindow.right > 0f && it.boundsInWindow.left < view.width && it.boundsInWindow.bottom > 0f }
    }

    /** The screen as text: one line a node that shows or does something. */
    fun screen(): String = visible().map { it.describe() }.filter { it.isNotBlank() && it != "[tap]" }.joinToString("\n")

    /** The texts of the headings on screen, top first: the first is the page title in the top bar. */
    fun headings(): List<String> = visible().filter { it.config.getOrNull(SemanticsProperties.Heading) != null }
        .sortedBy { it.boundsInWindow.top }.map { it.text() }

    /** The node tagged target, else the topmost (last drawn) one showing or described by it, else one whose text starts with it. */
    private fun match(nodes: List<SemanticsNode>, target: String): SemanticsNode? =
        nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == target }
            ?: nodes.lastOrNull { it.text() == target || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(target) == true }
            ?: nodes.lastOrNull { it.text().startsWith(target) }

    /** The target on screen, scrolled into view when it lies further down a scrolling list. */
    private fun find(target: String): SemanticsNode {
        match(visible(), target)?.let { return it }
        val hidden = match(nodes(), target)
        val list = hidden?.let { node -> generateSequence(node.parent) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } }
        if (hidden != null && list != null) {
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, hidden.positionInRoot.y - list.positionInRoot.y)
            idle()
            match(visible(), target)?.let { return it }
        }
        // Further down a lazy list, the target is not composed yet: the list scrolls a screen at a time.
        repeat(10) {
            val list = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } ?: return@repeat
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.size.height * 0.8f)
            idle()
            match(visible(), target)?.let { return it }
        }
        error("Nothing on screen is \"$target\":\n${screen()}")
    }

    /** Whether anything on screen shows or is described by target. */
    fun shows(target: String): Boolean = visible().any {
        it.text() == target || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(target) == true
    }

    fun tap(target: String) {
        val node = generateSequence(find(target)) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        check(node.config[SemanticsActions.OnClick].action!!.invoke()) { "\"$target\" did not take the tap" }
        idle()
    }

    /** Chooses a select field's option: its picker opened, the option tapped. */
    fun choose(field: String, option: String) {
        tap(field)
        tap(option)
    }

    fun type(target: String, text: String) {
        val node = find(target)
        check(node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))) { "\"$target\" did not take the text" }
        idle()
    }

    /** Idles the screen until done holds, while calls run on their own threads; false after 15 s. */
    fun awaitUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() >= end) return false
            Thread.sleep(20)
            idle()
        }
        return true
    }

    /** Idles until [done] holds, failing with the screen after 15 s. */
    fun waitFor(what: String, done: () -> Boolean) = check(awaitUntil(done)) { "Timed out waiting for $what:\n${screen()}" }

    /** Signs in on the wallets page with the code the sign-in service sent to [email] ([sentCode]). */
    fun signIn(email: String, sentCode: () -> String) {
        tap("nav-wallets")
        waitFor("the sign-in button") { shows("Sign in") }
        tap("Sign in")
        type("field-sign-in-email", email)
        tap("Continue")
        // The code field, not the sent notice: a late response of the previous account may replace that notice.
        waitFor("the code field") { screen().contains("#field-sign-in-code ") }
        type("field-sign-in-code", sentCode())
        tap("Verify code")
        waitFor("the signed-in card") { shows("YOUR ACCOUNT") }
    }

    /** The SDK's entry object of the app's next start, over a copy of this start's files. */
    fun nextStart(listener: AuthStateListener): SessionTokenRefresher {
        val files = File(activity.filesDir.parentFile, "next-start")
        activity.filesDir.resolve("datastore").copyRecursively(files.resolve("datastore"))
        val context = object : ContextWrapper(activity.application) {
            override fun getFilesDir() = files
            override fun getApplicationContext() = this
        }
        return SessionTokenRefresher(context, SessionTokenParser(activity.getString(R.string.sdk_app_id), activity.getString(R.string.sdk_app_client_id), listener))
    }

    /** Runs a call of the app's sign-in client and waits for its outcome. */
    fun app(call: suspend SignInClient.() -> Any?): Result<Any?> {
        val client = (activity.application as NativeApplication).signInClient!!
        var outcome: Result<Any?>? = null
        (activity as ComponentActivity).lifecycleScope.launch { outcome = runCatching { client.call() } }
        waitFor("the call") { outcome != null }
        return outcome!!
    }

    /** Runs a call of the app's SDK entry object (its sign-in client's) and waits for its outcome. */
    fun sdk(call: suspend SessionTokenRefresher.() -> Any?): Result<Any?> = app { sessionApi.call() }

    /**
     * The browser's part of an OAuth sign-in: starts the redirect activity the app opened, loads the
     * provider's page it sends to the browser (consenting as loginHint), and returns the page's
     * redirect to that activity. False while the app has opened nothing yet.
     */
    fun completeOAuthInBrowser(loginHint: String): Boolean {
        val app = shadowOf(activity.application)
        val opened = app.nextStartedActivity ?: return false
        launch(opened)
        val page = URL(app.nextStartedActivity.data.toString() + "&login_hint=" + loginHint).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        launch(Intent(opened).setData(Uri.parse(page.getHeaderField("Location"))))
        idle()
        return true
    }

    /** The address of the next link the app opened in the browser, or null while it opened none. */
    fun openedLink(): String? = shadowOf(activity.application).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    /** Waits for the next link the app opens in the browser and gives it. */
    fun awaitOpenedLink(what: String): String {
        var link: String? = null
        waitFor(what) { openedLink().also { link = it } != null }
        return link!!
    }

    /** Starts the activity the intent names (one of the app's own). */
    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    fun back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    companion object {
        /**
         * Robolectric drops the main looper's pending messages between tests, but Compose's
         * main-thread dispatcher (a static) still believes the dispatch it posted is coming and
         * would never run a later test's frames: its stale queue and flags are cleared first.
         */
        private fun resetComposeDispatcher() {
            val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
            fun field(name: String) = dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }
            synchronized(field("lock").get(dispatcher)) {
                (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
                (field("toRunOnFrame").get(dispatcher) as MutableCollection<*>).clear()
                field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
                field("scheduledFrameDispatch").setBoolean(dispatcher, false)
            }
        }

        /** Starts MainActivity for a test that signs in. */
        fun start(): MainActivity {
            resetComposeDispatcher()
            // Robolectric makes an application per test, but androidx keeps the first in a static view
            // model factory: cleared, each test's view model reads its own application's sign-in client.
            ViewModelProvider.AndroidViewModelFactory::class.java
                .getMethod("access\$set_instance\$cp", ViewModelProvider.AndroidViewModelFactory::class.java).invoke(null, null)
            // With animations off, a spinner holds still instead of asking for frames without end.
            Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            return Robolectric.buildActivity(MainActivity::class.java).setup().get()
        }
    }
}
