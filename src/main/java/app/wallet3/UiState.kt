package app.wallet3

/**
 * Snapshot of the screen state; a change goes through copy, which builds a new instance. The
 * fields are final, but the lists are stored as passed in, so mutating a list given here also
 * changes this state.
 */
data class UiState(
    @JvmField val page: NavTab = NavTab.Markets,
    @JvmField val network: Network2 = Network2.Solana,
    @JvmField val loading: Boolean = false,
    @JvmField val refreshing: Boolean = false,
    @JvmField val submitting: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val message: String? = null,
    @JvmField val pools: List<*> = emptyList<Any>(),
    @JvmField val candles: List<*> = emptyList<Any>(),
    @JvmField val wallets: List<*> = emptyList<Any>(),
    @JvmField val activity: List<*> = emptyList<Any>(),
    @JvmField val rwaAssets: List<*> = emptyList<Any>(),
    @JvmField val signals: List<*> = emptyList<Any>(),
    @JvmField val auth: AuthUi = AuthUi(null, 64),
    @JvmField val authForm: NativeForm? = null,
    @JvmField val selectedPoolId: String? = null,
    @JvmField val search: String = "",
    @JvmField val timeframe: String? = null,
    @JvmField val timeframes: List<*> = listOf("1m", "5m", "15m", "1h", "4h", "1d"),
    @JvmField val tradeMode: TradeMode = TradeMode.Market,
    @JvmField val tradeForm: NativeForm? = null,
    @JvmField val tool: ToolKind? = null,
    @JvmField val toolForm: NativeForm? = null,
    /** The Account tool's second form, the watchlist's, under its profile form. */
    @JvmField val watchlistForm: NativeForm? = null,
    @JvmField val review: Review? = null,
    @JvmField val telegram: TelegramUiState = TelegramUiState(false, false, null, 0),
    @JvmField val serviceSummary: String? = null,
    @JvmField val showArchivedWallets: Boolean = false,
    /** Whether a new embedded wallet can be made now, and whether one is being made. */
    @JvmField val walletStatus: WalletStatus = WalletStatus(),
    /** A transaction check of an Activity row is running. */
    @JvmField val checkingTransaction: Boolean = false,
    /** An account action (sign-in, settings, export) is running. */
    @JvmField val busy: Boolean = false,
)
