package app.screen

import org.junit.After
import org.junit.Before
import servers.BackendServer
import servers.SignInServer
import xyz.sanvio.app.MainActivity

/** A test of MainActivity against the service stand-ins, started before each test and stopped after it. */
abstract class StandInTest {
    protected lateinit var server: SignInServer
    protected lateinit var backend: BackendServer
    protected lateinit var activity: MainActivity
    protected lateinit var screen: ScreenDriver

    @Before
    fun startServices() {
        server = SignInServer.start()
        backend = BackendServer.start()
        activity = ScreenDriver.start()
        screen = ScreenDriver(activity)
        screen.idle()
    }

    /** Opens Activity, waits for the row and checks it: the status the service then gives. */
    protected fun checkInActivity(row: String, status: String) {
        screen.tap("Open navigation")
        screen.tap("Activity")
        screen.waitFor("the row $row") { screen.shows(row) }
        screen.tap("Check transaction")
        screen.waitFor(status) { screen.shows(status) }
    }

    @After
    fun stopServices() {
        server.stop()
        backend.stop()
    }
}
