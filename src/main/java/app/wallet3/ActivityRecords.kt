package app.wallet3

import app.auth4.AuthBridge
import app.wallet.ApiClient
import cache.Holder
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

// Turns stored orders, launches, transfers and liquidity records into activity rows and review forms.
internal class ActivityRecords(
    private val api: ApiClient,
    private val signer: AuthBridge,
    private val config: Holder,
    private val conditionalTradeHandler: TradeHandoffService,
    sign: ApproveTransferJob,
) {
    private val api2 = IntentBuilder(api, signer, config, sign)
    private val clock = CrossChainDepositFlow(api, signer, config, sign)
    private val launchHandler = AccountRepository(api, signer, config, sign)
    private val launchService = ConditionalOrderScheduler(api, signer, config, conditionalTradeHandler)
    private val mutex = Mutex()
    private val lock = Any()
    private val sequence = AtomicLong()
    private val pendingReviews = LinkedHashMap<String, PendingReview>()
    private val formKinds = LinkedHashMap<String, ActionKind>()
    private val pending = LinkedHashMap<String, Function1<*, *>>()
    private val callbacks = LinkedHashMap<String, Function1<*, *>>()
    private val listeners = LinkedHashMap<String, Function1<*, *>>()
    private val bindingsById = LinkedHashMap<String, List<LaunchWalletBinding>>()

    // Runs the block and turns any failure other than cancellation into null.
    private suspend fun <T> invokeOrNull(block: suspend () -> T): T? =
        try {
            block()
        } catch (error: CancellationException) {
            // Rethrowing keeps coroutine cancellation working, since kotlinx.coroutines'
            // CancellationException is this same JVM type. Swallowing it would turn a cancelled
            // block into a null result. Only Exception is caught, so Errors still propagate.
            throw error
        } catch (_: Exception) {
            null
        }


    companion object {
        /**
         * Accepts only unsigned plain decimals: either "0" or a number with no leading zero, with
         * an optional fraction of at least one digit. "1.", ".5", "+1" and exponents never match.
         */
        private val NUMBER_PATTERN = Regex("^(0|[1-9][0-9]*)(\\.[0-9]+)?$")
        private val ADDRESS_PATTERN = Regex("^[1-9A-HJ-NP-Za-km-z]{32,44}$")

        // Rebuilds a stored conditional order request from its JSON form.
        private fun parseOrder(json: JSONObject): NativeConditionalRequest =
            NativeConditionalRequest(
                chain = Chain.entries.first { it.value == json.getString("chain") },
                walletId = json.getString("walletId"),
                walletAddress = json.getString("walletAddress"),
                kind = ConditionalKind.entries.first { it.value == json.getString("kind") },
                side = Side.entries.first { it.value == json.getString("side") },
                amount = json.getString("amount"),
                minutes = json.getInt("minutes"),
                limitPrice = json.optionalString("limitPrice"),
                takeProfit = json.optionalString("takeProfit"),
                stopLoss = json.optionalString("stopLoss"),
                minimumProfit = json.optionalString("minimumProfit"),
                intermediateMint = json.optionalString("intermediateMint"),
                assetId = json.optionalString("assetId"),
                acceptIssuerControls = json.optBoolean("acceptIssuerControls"),
                nonceAddress = json.optionalString("nonceAddress"),
                displayedTokenAddress = json.optionalString("displayedTokenAddress"),
                requestId = json.getString("requestId")
            )

        /**
         * The type prefix keeps ids from different record kinds apart, giving keys like
         * "reserved:<chain value>:<id>". Transfer keys carry no chain part.
         */
        private fun reservedKey(transaction: PreparedNativeSchedule): String =
            "reserved:${transaction.request.chain.value}:${transaction.id}"

        private fun conditionalTradeKey(transaction: PreparedNativeTrade): String =
            "conditional-trade:${transaction.request.chain.value}:${transaction.id}"

        private fun transferKey(transaction: PreparedNativeTransfer): String =
            "transfer:${transaction.id}"

        /**
         * Matching is exact and case-sensitive. Any other string fails with InvalidStateException.
         */
        private fun recordedNetwork(value: String): Network =
            when (value) {
                "ethereum" -> Network.Ethereum
                "solana" -> Network.Solana
                "near" -> Network.Near
                "robinhood" -> Network.Robinhood
                else -> fail("Unsupported recorded network.")
            }

        // Builds the activity row for a recorded action, with an explorer link when a hash is known.
        private fun activityRow(id: String, activity: RecordedActivity): ActivityRow {
            val title: String
            val network: Network
            val state: String
            val detail: String?
            val hash: String?
            when (activity) {
                is LiquidityActivity -> {
                    val liquidity = activity.liquidity
                    network = recordedNetwork(liquidity.request.chain.value)
                    state = liquidity.state
                    detail = liquidity.detail
                    hash = transactionHash(liquidity.receipt)
                    title = "Liquidity transaction"
                }
                is TransferActivity -> {
                    val transfer = activity.transfer
                    title = "Transfer " + transfer.request.asset.symbol
                    network = recordedNetwork(transfer.request.asset.network)
                    state = transfer.state
                    detail = transfer.detail
                    hash = transactionHash(transfer.receipt)
                }
                is CrossChainActivity -> {
                    // first throws NoSuchElementException if the plan has no leg with the recorded
                    // id. The same holds for the launch target below.
                    val leg = activity.plan.legs.first { it.id == activity.legId }
                    val source = leg.source
                    title = "${source.value} to ${leg.destination.value}"
                    network = recordedNetwork(source.value)
                    state = leg.state
                    detail = leg.detail
                    hash = leg.hash
                }
                is LaunchActivity -> {
                    val plan = activity.plan
                    val target = plan.targets.first { it.platform == activity.platform }
                    title = "Launch " + plan.launch.symbol
                    network = activity.platform.network
                    state = target.state
                    detail = target.detail
                    hash = target.hash
                }
                is TargetActivity -> {
                    val request = activity.request
                    title = request.kind.value + " target"
                    network = recordedNetwork(request.chain.value)
                    val status = activity.status
                    // optString returns "" for a missing key, so target and external rows get
                    // empty strings rather than null for state and detail.
                    state = status.optString("state")
                    detail = status.optString("detail")
                    hash = transactionHash(status)
                }
                is ReservedActivity -> {
                    val schedule = activity.schedule
                    title = "Reserved " + schedule.request.kind.value
                    network = recordedNetwork(schedule.request.chain.value)
                    state = schedule.state
                    detail = JSONObject(schedule.receipt).optString("detail")
                    val receipt = JSONObject(schedule.receipt)
                    // Picks the hash at the "selected" index, defaulting to 0. An out-of-range
                    // index or a missing entry yields "", which the blank check below turns into
                    // no hash.
                    hash = receipt.optJSONArray("hashes")?.optString(receipt.optInt("selected", 0))
                }
                is NonceActivity -> {
                    network = Network.Solana
                    state = activity.state
                    title = "Owned Solana nonce"
                    detail = "Nonce setup and invalidation receipts remain recorded."
                    hash = null
                }
                is TriggeredTradeActivity -> {
                    val trade = activity.trade
                    network = recordedNetwork(trade.request.chain.value)
                    state = trade.state
                    detail = trade.detail
                    hash = transactionHash(trade.receipt)
                    title = "Triggered conditional trade"
                }
                is ExternalActivity -> {
                    title = activity.title
                    network = activity.network
                    val status = activity.status
                    state = status.optString("state")
                    detail = status.optString("detail")
                    hash = transactionHash(status)
                }
            }
            // Blank hashes count as absent, so a row gets neither a hash nor an explorer link from
            // an empty value.
            val shownHash = hash?.takeUnless { it.isBlank() }
            val explorerUrl = shownHash?.let { value ->
                val base = when (network) {
                    Network.Solana -> "https://solscan.io/tx/"
                    Network.Ethereum -> "https://etherscan.io/tx/"
                    Network.Robinhood -> "https://robinhoodchain.blockscout.com/tx/"
                    Network.Near -> "https://nearblocks.io/txns/"
                }
                base + value
            }
            return ActivityRow(id, title, network, state, detail, null, shownHash, true, explorerUrl)
        }

        // Builds the editable fields of an order form for its network, type and asset.
        private fun orderFormFields(form: OrderForm): List<FormField> {
            val values = form.values
            val walletOptions = form.wallets.values.map { wallet ->
                wallet.id to "${wallet.label} \u00b7 ${wallet.address.take(8)}\u2026"
            }
            val fields = mutableListOf(selectField(values, "walletId", "Order wallet", walletOptions))
            val network = form.network
            // Only Solana and Ethereum get order fields. For any other network the form is just
            // the wallet select.
            if (network in setOf(Network.Solana, Network.Ethereum)) {
                val type = form.type
                if (type == OrderType.Limit) {
                    // The side select appears only for Limit orders. Other types still read
                    // values["side"] for the amount label.
                    fields.add(selectField(values, "side", "Side", listOf("buy" to "Buy", "sell" to "Sell")))
                }
                val assetId = form.assetId
                // Any asset or a buy side means a USDC input. In the label below, Arbitrage wins
                // first, then a buy side gives "USDC input", then an asset gives the asset
                // quantity, and otherwise the native quantity is used.
                val usdcInput = assetId != null || values["side"] == "buy"
                val nativeUnit = if (network == Network.Solana) "SOL" else "ETH"
                val assetUnit = if (network == Network.Ethereum) "wrapped RWA share" else "raw RWA token"
                fields.add(
                    decimalField(
                        values,
                        "amount",
                        when {
                            type == OrderType.Arbitrage -> "Cycle input in " + (if (assetId != null) "USDC" else nativeUnit)
                            usdcInput && values["side"] == "buy" -> "USDC input"
                            assetId != null -> "$assetUnit quantity"
                            else -> "$nativeUnit quantity"
                        }
                    )
                )
                when (type) {
                    OrderType.Limit ->
                        fields.add(decimalField(values, "limitPrice", "Target USDC price per " + (if (assetId != null) assetUnit else nativeUnit)))
                    OrderType.OneCancelsOther -> {
                        fields.add(decimalField(values, "takeProfit", "Take profit in USDC per " + (if (assetId != null) assetUnit else nativeUnit)))
                        fields.add(decimalField(values, "stopLoss", "Stop loss in USDC per " + (if (assetId != null) assetUnit else nativeUnit)))
                    }
                    OrderType.Arbitrage -> {
                        fields.add(decimalField(values, "minimumProfit", "Minimum profit in " + (if (assetId != null) "USDC" else nativeUnit)))
                        if (network == Network.Solana) {
                            fields.add(
                                FormField(
                                    "intermediateMint",
                                    "Exact intermediate SPL mint",
                                    values["intermediateMint"] ?: form.intermediateMint,
                                    hint = "The server verifies the same token and an encoded return floor."
                                )
                            )
                        }
                    }
                    else -> Unit
                }
                fields.add(
                    selectField(
                        values, "minutes", "Order duration",
                        listOf("30" to "30 minutes", "60" to "1 hour", "360" to "6 hours", "1440" to "1 day")
                    )
                )
                fields.add(
                    selectField(
                        values, "delivery", "Execution approval",
                        listOf("monitor" to "Review and sign when triggered", "reserved" to "Sign exact future transactions now")
                    )
                )
                // The nonce field appears only for reserved delivery on Solana. Leaving it blank
                // leads to reviewing a new nonce setup first.
                if (values["delivery"] == "reserved" && network == Network.Solana) {
                    fields.add(
                        FormField(
                            "nonceAddress",
                            "Owned durable nonce address (optional)",
                            values["nonceAddress"] ?: "",
                            FieldType.Text,
                            hint = "Leave blank to review a new rent-funded nonce setup first."
                        )
                    )
                }
                if (assetId != null) {
                    fields.add(
                        FormField(
                            "issuer",
                            "I reviewed current issuer controls and raw token units",
                            values["issuer"] ?: "false",
                            FieldType.Toggle
                        )
                    )
                }
            }
            return fields
        }

        private fun decimalField(values: LinkedHashMap<String, String>, key: String, label: String): FormField =
            FormField(key, label, values[key] ?: "", FieldType.Decimal, hint = null)

        private fun selectField(
            values: LinkedHashMap<String, String>,
            key: String,
            label: String,
            options: List<Pair<String, String>>
        ): FormField {
            // An unset key shows as an empty value. The value is not checked against the options.
            val value = values[key] ?: ""
            return FormField(
                key,
                label,
                value,
                FieldType.Select,
                options.map { option -> SelectOption(option.first, option.second) }
            )
        }

        private fun liquidityKey(transaction: PreparedNativeLiquidity): String =
            "liquidity:${transaction.request.chain.value}:${transaction.id}"

        private fun transactionHash(json: JSONObject): String? =
            json.optionalString("hash") ?: json.optionalString("signature")

        private fun tokenDetails(
            launch: LaunchInput,
            bindings: List<LaunchWalletBinding>
        ): List<NativeReviewLine> = buildList {
            add(NativeReviewLine("Token", "${launch.name} (${launch.symbol})"))
            add(NativeReviewLine("Description", launch.description))
            add(NativeReviewLine("Public token image", launch.image))
            bindings.forEach { binding ->
                add(NativeReviewLine("${binding.chain.network.value} launch wallet", binding.address))
            }
            val platforms = launch.platforms
            val buys = launch.buys
            val taxes = launch.taxes
            // Developer buy and tax lines appear only for the platforms included in the launch.
            // Robinhood shows the creator tax, and NEAR shows the buy and sell taxes.
            if (SignalRequest.SOLANA in platforms) add(NativeReviewLine("Solana developer buy", "${buys.solana} SOL"))
            if (SignalRequest.ROBINHOOD in platforms) {
                add(NativeReviewLine("Robinhood developer buy", "${buys.robinhood} ETH"))
                add(NativeReviewLine("Pons creator tax", "${taxes.creatorPercent}%"))
            }
            if (SignalRequest.NEAR in platforms) {
                add(NativeReviewLine("NEAR developer buy", "${buys.near} NEAR"))
                add(NativeReviewLine("NEAR buy tax", "${taxes.buyPercent}%"))
                add(NativeReviewLine("NEAR sell tax", "${taxes.sellPercent}%"))
            }
            val website = launch.website
            // Blank links are left out of the review.
            if (website.isNotBlank()) add(NativeReviewLine("Website", website))
            val x = launch.x
            if (x.isNotBlank()) add(NativeReviewLine("X", x))
            val telegram = launch.telegram
            if (telegram.isNotBlank()) add(NativeReviewLine("Telegram", telegram))
        }

        // Returns the field as a plain positive decimal of at most 40 characters, or fails.
        private fun requirePositiveField(form: LinkedHashMap<String, String>, field: String): String {
            // The length cap and the pattern run before BigDecimal, so the constructor never sees
            // an unparsable or huge string. A signum check then rejects zero values. For example,
            // "12.50" passes, while "0.00" (zero), "012" (leading zero), "-1", "1e5" and any
            // string over 40 characters fail.
            val value = form[field]?.takeIf { it.length <= 40 && it.matches(NUMBER_PATTERN) && BigDecimal(it).signum() > 0 }
            return value ?: fail("Set a positive plain $field value.")
        }

        /**
         * Returns Nothing, so callers can use it after an elvis or as a when branch. It always
         * throws InvalidStateException.
         */
        private fun fail(message: String): Nothing = throw InvalidStateException(message)

        private fun orderDetails(request: NativeConditionalRequest): List<NativeReviewLine> = buildList {
            add(NativeReviewLine("Network", request.chain.value))
            add(NativeReviewLine("Owned wallet", request.walletAddress))
            add(NativeReviewLine("Target", request.kind.value))
            add(NativeReviewLine("Input quantity", request.amount))
            // Ethereum assets are priced per wrapped share, and assets on other chains per raw
            // token. Without an asset, Solana uses SOL and every other chain uses ETH.
            val assetUnit = when {
                request.assetId != null && request.chain == Chain.ETHEREUM -> "wrapped RWA share"
                request.assetId != null -> "raw RWA token"
                request.chain == Chain.SOLANA -> "SOL"
                else -> "ETH"
            }
            request.limitPrice?.let { add(NativeReviewLine("Limit price", "$it USDC per $assetUnit")) }
            request.takeProfit?.let { add(NativeReviewLine("Take profit", "$it USDC per $assetUnit")) }
            request.stopLoss?.let { add(NativeReviewLine("Stop loss", "$it USDC per $assetUnit")) }
            request.minimumProfit?.let {
                // Profit is in USDC for assets, otherwise in the chain's native unit, with ETH for
                // every chain except Solana.
                val profitUnit = when {
                    request.assetId != null -> "USDC"
                    request.chain == Chain.SOLANA -> "SOL"
                    else -> "ETH"
                }
                add(NativeReviewLine("Minimum profit", "$it $profitUnit"))
            }
            request.assetId?.let {
                add(NativeReviewLine("Official RWA product", it))
                add(NativeReviewLine("Issuer controls", "Accepted for this product; rechecked when the transaction is prepared."))
            }
            add(NativeReviewLine("Duration", "${request.minutes} minutes"))
            add(NativeReviewLine("Signing", "Owner approval of a fresh exact transaction when the target is met."))
        }

        /**
         * Missing keys, JSON null and blank strings all become null. Non-string values come back
         * through optString's string conversion.
         */
        private fun JSONObject.optionalString(key: String): String? = if (has(key) && !isNull(key)) optString(key).takeIf { value -> value.isNotBlank() } else null
    }

}
