package app.screen

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.BackendServer
import servers.SignInServer

/**
 * The start command (README): runs MainActivity with the service stand-ins, prints the screen, then
 * performs the actions of -Dstart.actions (tap:<text|tag>, type:<text|tag>=<value>, back,
 * wait:<text> (until it shows; the run stops when it has not in 15 s), code:<text|tag>=<email> (types the code the sign-in stand-in sent to
 * email), browser:<email> (the browser's part of a Google sign-in, consenting as email), telegram
 * (Telegram's part of a connect link the app opened: pressing Start); separated
 * by ";"), printing the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val backend = BackendServer.start()
        val signIn = SignInServer.start()
        try {
            val activity = ScreenDriver.start()
            val screen = ScreenDriver(activity)
            screen.idle()
            println("== start\n" + screen.screen())
            for (action in System.getProperty("start.actions", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                when {
                    action == "back" -> screen.back()
                    action.startsWith("tap:") -> screen.tap(action.removePrefix("tap:"))
                    action.startsWith("type:") -> action.removePrefix("type:").split('=', limit = 2).let { screen.type(it[0], it[1]) }
                    action.startsWith("code:") -> action.removePrefix("code:").split('=', limit = 2).let { screen.type(it[0], signIn.lastCode(it[1])) }
                    action.startsWith("browser:") -> screen.awaitUntil { screen.completeOAuthInBrowser(action.removePrefix("browser:")) }
                    action.startsWith("wait:") -> action.removePrefix("wait:").let { text -> screen.waitFor("\"$text\"") { screen.shows(text) } }
                    action == "telegram" -> screen.openedLink().let { link -> check(link != null && backend.startTelegramChat(link)) { "No Telegram link was opened" } }
                    else -> error("Unknown action $action")
                }
                println("== $action\n" + screen.screen())
            }
        } finally {
            signIn.stop()
            backend.stop()
        }
    }
}
