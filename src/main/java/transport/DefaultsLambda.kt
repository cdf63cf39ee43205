package transport

/** A numbered value the sign-in graph hands to the session store and the user session; neither calls it. */
class DefaultsLambda(@JvmField val kind: Int)
