package app.screen

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import servers.BackendServer
import xyz.sanvio.app.MainActivity

/**
 * The start command (README): runs MainActivity with the service stand-ins, prints the screen, then
 * performs the actions of -Dstart.actions (tap:<text|tag>, type:<text|tag>=<value>, back; separated
 * by ";"), printing the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val backend = BackendServer.start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val screen = ScreenDriver(activity)
            screen.idle()
            println("== start\n" + screen.screen())
            for (action in System.getProperty("start.actions", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                when {
                    action == "back" -> screen.back()
                    action.startsWith("tap:") -> screen.tap(action.removePrefix("tap:"))
                    action.startsWith("type:") -> action.removePrefix("type:").split('=', limit = 2).let { screen.type(it[0], it[1]) }
                    else -> error("Unknown action $action")
                }
                println("== $action\n" + screen.screen())
            }
        } finally {
            backend.stop()
        }
    }
}
