/*
 * Completes Google OAuth through a fixed app URL scheme, returning session details or throwing on
 * failure.
 */
package app.wallet3

import oauth.OAuthProvider

suspend fun SignInClient.oauthLogin(): PrivySessionDetails = sessionApi.quinary.completeOAuth(
    provider = OAuthProvider.Google,
    appUrlScheme = "exampleauth://privy",
).getOrThrow()
