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

    fun log(message: String) {
        Log.i(tag, message)
    }

    fun warn(message: String) {
        Log.w(tag, message)
    }
}

/** The SDK's log level setting. */
enum class LogLevel { NONE }

fun Logger.error(message: String) {
    Log.e(tag, message)
}
