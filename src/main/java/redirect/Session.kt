package redirect

import android.content.Context

/** The context the OAuth flow starts the redirect activity from. */
class Session(val context: Context, @Suppress("unused") private val kind: Int)
