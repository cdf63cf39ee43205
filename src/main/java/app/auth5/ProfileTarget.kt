package app.auth5

import android.webkit.ValueCallback

/** The result callback of the scripts that post to the page; the value they return is not used. */
class ProfileTarget(private val controller: AuthWebController, private val kind: Int) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) = Unit
}
