package common

import kotlinx.coroutines.flow.MutableStateFlow

/** The wallet page's ready flag: false until the page answers a ready ping, and again after each reload. */
class StateStore(@Suppress("unused") private val kind: Int) {
    val flow = MutableStateFlow(false)
}
