package app.screen

import android.app.Activity
import android.os.Looper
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
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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

    /** The node tagged target, else the topmost (last drawn) one showing or described by it. */
    private fun match(nodes: List<SemanticsNode>, target: String): SemanticsNode? =
        nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == target }
            ?: nodes.lastOrNull { it.text() == target || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(target) == true }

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

    fun type(target: String, text: String) {
        val node = find(target)
        check(node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))) { "\"$target\" did not take the text" }
        idle()
    }

    fun back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }
}
