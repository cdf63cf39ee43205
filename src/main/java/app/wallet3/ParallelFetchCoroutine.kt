package app.wallet3

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Starts all four lookups at once and collects their results in a fixed order.
suspend fun CrossChainDepositFlow.parallelFetch(): List<Boolean> = coroutineScope {
    val transferConfig = async {
        // A missing "enabled" flag counts as false.
        api.getJson("/api/account/transfers", null, true).getJSONObject("config").optBoolean("enabled", false)
    }
    val crossChain = async { crossChainEnabledFetcher.fetch() }
    val nativeNear = async { nativeNearEnabledFetcher.fetch() }
    val nativeNearCross = async { nativeNearCrossEnabledFetcher.fetch() }
    // The order is always transfers, crossChain, nativeNear, nativeNearCross. If any lookup fails,
    // coroutineScope cancels the rest.
    listOf(transferConfig.await(), crossChain.await(), nativeNear.await(), nativeNearCross.await())
}
