package app.auth

/**
 * The sign-in state the SDK reports to the app: NotReady, Unauthenticated, AuthenticatedUnverified
 * or Authenticated. An interface, not a sealed one: two of its states are Java classes.
 */
interface AssetType

typealias AuthState = AssetType

object NotReady : AssetType

object Unauthenticated : AssetType
