package app.client

object ClientUtils {
    /** Only a network known to be down counts as offline; an unknown state lets the request go. */
    @JvmStatic
    fun isOffline(connected: Boolean?): Boolean = connected == false
}
