/*
 * Loads the token catalogue and the issuer asset catalogue in parallel, checks each list and
 * stores the results on the repository. Both fetches run as async children of one coroutineScope,
 * so if one throws, the other is cancelled and the exception propagates. Parsed tokens and
 * products replace api.assets and api.cachedRwaProducts. Either list is empty when its response or
 * array is missing. statusNote is set only when the token response is null.
 */
package app.wallet3

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray

suspend fun loadAssetCatalogue(api: NativeToolRepository) : Unit = coroutineScope {
        val tokenFeed = async { fetchTokens(api) }
        val rwaFeed = async { FetchRwaAssets(api).invoke() }
        // Both awaits finish before any field is assigned, so the repository is never updated from
        // a half-finished load.
        val tokenResponse = tokenFeed.await()
        val rwaResponse = rwaFeed.await()
        api.assets = tokenResponse?.optJSONArray("tokens")?.parseTokens().orEmpty()
        api.cachedRwaProducts = rwaResponse?.optJSONArray("assets")?.parseAssets().orEmpty()
        api.statusNote = if (tokenResponse == null) "The current cross-chain asset catalogue is unavailable. Try another quote type or refresh later." else null
    }

// Entries with an unknown chain, missing or out-of-range fields, or a repeated asset id are skipped.
private fun JSONArray.parseTokens(): List<AssetOption> {
    // An oversized array aborts the load with a public message rather than being truncated, and
    // nothing is assigned in that case.
    if (length() > 10000) throw PublicMessageException("The asset catalogue is too large to verify.")
    val seen = LinkedHashSet<String>()
    return (0 until length()).mapNotNull { index ->
        val item = optJSONObject(index) ?: return@mapNotNull null
        // Several aliases map to one network, e.g. "sol" and "solana" both give Solana.
        val network = when (item.optString("blockchain")) {
            "ethereum" -> Network.Ethereum
            "solana" -> Network.Solana
            "robinhood-chain" -> Network.Robinhood
            "eth" -> Network.Ethereum
            "sol" -> Network.Solana
            "hood" -> Network.Robinhood
            "near" -> Network.Near
            "robinhood" -> Network.Robinhood
            else -> return@mapNotNull null
        }
        // The as? String cast rejects numbers and other JSON types instead of converting them.
        val assetId = item.opt("assetId") as? String ?: return@mapNotNull null
        val symbol = item.opt("symbol") as? String ?: return@mapNotNull null
        // seen.add is checked last, so an entry that fails a length check does not claim its id.
        // For example, a first entry with an empty symbol is dropped, and a later entry with the
        // same id is kept.
        if (assetId.length !in 1..300 || symbol.length !in 1..64 || !seen.add(assetId)) return@mapNotNull null
        AssetOption(assetId, "$symbol \u00b7 ${network.label} \u00b7 ${NativeToolRepository.shortenId(assetId)}", network)
    }.toList()
}

// Only products from the accepted issuers are kept; repeated ids are skipped.
private fun JSONArray.parseAssets(): List<RwaProduct> {
    if (length() > 500) throw PublicMessageException("The issuer catalogue is too large to verify.")
    val seen = LinkedHashSet<String>()
    return (0 until length()).mapNotNull { index ->
        val item = optJSONObject(index) ?: return@mapNotNull null
        val chain = item.optString("chain")
        // The chain must equal an enum name in lowercase exactly, with no aliases as in the token
        // list.
        val network = Network.entries.firstOrNull { it.name.lowercase() == chain } ?: return@mapNotNull null
        val id = item.opt("id") as? String ?: return@mapNotNull null
        val symbol = item.opt("symbol") as? String ?: return@mapNotNull null
        val issuer = item.opt("issuer") as? String ?: return@mapNotNull null
        if (id.length !in 1..180 || symbol.length !in 1..64 || issuer !in setOf("xstocks", "robinhood") || !seen.add(id)) return@mapNotNull null
        RwaProduct(id, "$symbol \u00b7 $issuer \u00b7 ${network.label}", symbol, network)
    }.toList()
}
