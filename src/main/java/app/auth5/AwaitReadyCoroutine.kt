package app.auth5

/**
 * awaitReady's Result is not passed on, so callers cannot see a readiness timeout.
 */
internal suspend fun AuthWebController.awaitReadyCoroutine() {
    awaitReady()
}
