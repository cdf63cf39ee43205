/*
 * Gives model classes the extra names the Kotlin code uses. A typealias adds no type, so each
 * alias and its target are one class, and several aliases share a target, such as Side behind both
 * OrderSide and NativeSide.
 */
package app.wallet3

import org.json.JSONObject

// Other names the Kotlin code gives the model's classes.
typealias Network = Network2
typealias WalletViewModel = TerminalViewModel
typealias NativeChain = Chain
/**
 * LiquidityVenue and LiquidityChain both name Chain2, so a value of either passes wherever the
 * other is expected.
 */
typealias LiquidityVenue = Chain2
typealias LiquidityChain = Chain2
typealias NativeConditionalKind = ConditionalKind
typealias OrderKind2 = ConditionalKind
typealias OrderSide = Side
typealias NativeSide = Side
typealias NativeTradeKind = OrderKind
typealias ConnectionState = KeyOperation
typealias FormField = NativeField
typealias SelectOption = FormOption
typealias WatchedAccount = WalletUi
typealias AccountAssets = RwaUi
typealias RwaProduct = OfficialAsset
typealias AssetOption = QuoteAsset
typealias OrderForm = ConditionalContext
typealias OrderRequest = NativeConditionalRequest
typealias NativeTradeRequest = TradingRequest
typealias ActivityRow = ActivityUi
/**
 * JsonValue is org.json's JSONObject itself, with all of its methods and behaviour.
 */
typealias JsonValue = JSONObject
typealias PendingReview = TextProvider
typealias ReservedReview = Reserved
typealias LaunchReview = LaunchMetadata
typealias LaunchNextReview = LaunchNext
typealias LaunchHandoffReview = LaunchLeg2
typealias TransferReview = Transfer
typealias CrossReview = CrossLeg2
typealias TradeReview = Trade
typealias LiquidityReview = LpResult
typealias ConditionalReview = MonitoringTarget
typealias NonceReviewRequest = Nonce
typealias LiquidityItem = ValueWrapper
typealias CrossChainActivity = CrossLeg
/**
 * LaunchOperation here and LaunchActivity below both name LaunchRequest, just as OrderOperation
 * and TargetActivity both name MonitoringRecord.
 */
typealias LaunchOperation = LaunchRequest
typealias OrderOperation = MonitoringRecord
typealias ScheduleActivity = ReservedItem
typealias NonceActivity = Nonce2
typealias ExternalActivity = Recorded
typealias AccountController = ActivityRecords
typealias ConditionalOrderScheduler = ProgramClient
typealias WalletApi = CrossChainDepositFlow
typealias ActionKind = ToolKind
typealias RecordedActivity = Labeled
/**
 * LiquidityActivity names ValueWrapper, the same class as LiquidityItem.
 */
typealias LiquidityActivity = ValueWrapper
typealias TransferActivity = TransferItem
typealias LaunchActivity = LaunchRequest
typealias TargetActivity = MonitoringRecord
typealias ReservedActivity = ReservedItem
typealias TriggeredTradeActivity = TradeItem
