/*
 * Each failed check throws WalletException with a message for the user. Identity is checked first,
 * then the shape of the inputs, then the decoded request, and signing comes last.
 */
package app.wallet3

import android.util.Base64
import app.auth.UserSession
import org.json.JSONObject

// Re-checks the signed-in account, validates the reviewed NEAR authorization request
// against the reviewed wallet and hash, and signs it with the current session.
internal suspend fun verifyNearAuthCoroutine(
  accountId: String,
  owner: SignInClient,
  walletId: String,
  hashValue: String,
  hash: String,
  authorization: String,
  account: UserSession,
): String {
  // The account that was passed in must still match the reviewed account before it is refreshed.
  if (account.accountId() != accountId) {
    throw WalletException("Your account changed. Review the action again.")
  }
  // A failed refresh rethrows its error instead of going on with stale state.
  account.refresh().getOrThrow()
  val session = owner.sessionApi.fetchSession()
    ?: throw WalletException("Sign in to approve this NEAR action.")
  // The account is compared again after the refresh, so a switch during the refresh is caught.
  if (session.accountId() != accountId) {
    throw WalletException("Your account changed. Review the action again.")
  }

  if (session.walletVerifications().isNotEmpty()) {
    throw WalletException("Use your web account for NEAR signing with wallet verification enabled.")
  }

  // The regexes match the whole string: hashValue is 64 lowercase hex characters, hash is the same
  // with a 0x prefix, and authorization is 100 to 8192 base64 characters.
  if (!walletId.matches("""[A-Za-z0-9_-]{1,150}""".toRegex()) ||
    !hashValue.matches("""[0-9a-f]{64}""".toRegex()) ||
    !hash.matches("""0x[0-9a-f]{64}""".toRegex()) ||
    authorization.length !in 100..8192 ||
    !authorization.matches("""[A-Za-z0-9+/]+={0,2}""".toRegex())
  ) {
    throw WalletException("The reviewed NEAR authorization is invalid.")
  }
  val bodyBytes = Base64.decode(authorization, Base64.NO_WRAP)
  // Re-encoding must give back the input exactly, so only the canonical base64 form passes.
  if (Base64.encodeToString(bodyBytes, Base64.NO_WRAP) != authorization) {
    throw WalletException("The reviewed NEAR authorization is invalid.")
  }
  val authenticatedRequest = String(bodyBytes, Charsets.UTF_8)
  val payload = JSONObject(authenticatedRequest)
  // getJSONObject throws JSONException, not WalletException, when a section is missing.
  val headers = payload.getJSONObject("headers")
  val body = payload.getJSONObject("body")
  val params = body.getJSONObject("params")
  // An expiry that is absent or not a number becomes null and fails the check below.
  val expiresAt = headers.optString("privy-request-expiry").toLongOrNull()
  // The key sets must match exactly at every level, so any extra field fails. The expiry must be
  // later than now and at most 60,000 ms ahead; an expiry 90,000 ms ahead is rejected.
  if (payload.keys().asSequence().toSet() != setOf(
      "version",
      "method",
      "url",
      "headers",
      "body",
    ) ||
    payload.getInt("version") != 1 ||
    payload.getString("method") != "POST" ||
    payload.getString("url") != "https://api.privy.io/v1/wallets/$walletId/raw_sign" ||
    headers.keys().asSequence().toSet() != setOf(
      "privy-app-id",
      "privy-idempotency-key",
      "privy-request-expiry",
    ) ||
    headers.getString("privy-app-id") != owner.clientId ||
    !headers.getString("privy-idempotency-key").matches(
      """demoapp-native-near(?:-cross|-launch)?-[0-9a-f-]{36}""".toRegex(),
    ) ||
    expiresAt == null ||
    expiresAt <= System.currentTimeMillis() ||
    expiresAt > System.currentTimeMillis() + 60_000 ||
    body.keys().asSequence().toSet() != setOf("params") ||
    params.keys().asSequence().toSet() != setOf("hash") ||
    params.getString("hash") != hash
  ) {
    throw WalletException("The NEAR authorization differs from your reviewed transfer.")
  }

  // Signs the exact bytes that were just validated.
  val signature = session.sign(bodyBytes).getOrThrow()
  if (signature.length !in 88..192 || !signature.matches("""[A-Za-z0-9+/]+={0,2}""".toRegex())) {
    throw WalletException("The account returned an invalid authorization.")
  }
  return signature
}
