package app.wallet3

/**
 * A single suspending operation.
 */
interface SuspendFunction {
    suspend fun checkSignIn(): Any?
}
