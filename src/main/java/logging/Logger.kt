package logging

import android.util.Log

/** The sign-in SDK's log, written to logcat under one tag. */
class Logger(val tag: String) {
    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun info(message: String) {
        Log.i(tag, message)
    }
}

fun Logger.error(message: String) {
    Log.e(tag, message)
}
