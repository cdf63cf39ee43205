package app.auth5

/**
 * A failed Result from awaitReady is rethrown, so callers see a readiness timeout.
 */
internal suspend fun AuthWebController.awaitReadyCoroutine() {
    awaitReady().getOrThrow()
}
