/*
 * Posts data to the cache, keyed by the launch's subject, encoded chain and draft id, and tagged
 * hash-recorded.
 */
package app.wallet3

import org.json.JSONObject

internal suspend fun AccountRepository.recordHashCoroutine(owner: PreparedNativeLaunch, data: JSONObject) {
  cache.postJson(
    owner.ownerSubject,
    encodeBinding(owner.binding.chain),
    owner.draftId,
    "hash-recorded",
    data,
  )
}
