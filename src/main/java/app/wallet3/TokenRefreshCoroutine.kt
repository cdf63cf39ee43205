/*
 * Normalizes the account id and session token with TextFormat, signs in with them, and returns the
 * details or throws.
 */
package app.wallet3

import g0.TextFormat

suspend fun SignInClient.tokenRefresh(accountId: String, sessionToken: String): PrivySessionDetails = sessionApi.quaternary.signInWithToken(
    TextFormat.normalizeAccount(accountId),
    TextFormat.normalizeToken(sessionToken),
).getOrThrow()
