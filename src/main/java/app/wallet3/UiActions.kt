package app.wallet3

/** The actions that carry nothing but themselves, sent by the shell's buttons. */
object Dismiss : UiAction
object Refresh : UiAction
object Logout : UiAction
object OpenReceive : UiAction
object Back : UiAction
object ActivityTab : UiAction
object Reset : UiAction
object Confirm : UiAction
object Retry : UiAction
object Close : UiAction
object PrimaryEvent : UiAction
object SecondaryEvent : UiAction
