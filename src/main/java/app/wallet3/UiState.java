package app.wallet3;

import java.util.ArrayList;
import java.util.List;

/**
 * Snapshot of the screen state; a change goes through copy, which builds a new instance. The
 * fields are final, but the lists are stored as passed in, so mutating a list given here also
 * changes this state.
 */
public final class UiState {
    public final NavTab page;
    public final Network2 network;
    public final boolean loading;
    public final boolean refreshing;
    public final boolean submitting;
    public final String error;
    public final String message;
    public final List pools;
    public final List candles;
    public final List wallets;
    public final List activity;
    public final List rwaAssets;
    public final List signals;
    public final AuthUi auth;
    public final NativeForm authForm;
    public final String selectedPoolId;
    public final String search;
    public final String timeframe;
    public final List timeframes;
    public final TradeMode tradeMode;
    public final NativeForm tradeForm;
    public final ToolKind tool;
    public final NativeForm toolForm;
    public final Review review;
    public final TelegramUiState telegram;
    public final String serviceSummary;
    public final boolean showArchivedWallets;

    public UiState(NavTab page, Network2 network, boolean loading, boolean refreshing, boolean submitting,
            String error, String message, List pools, List candles, List wallets, List activity, List rwaAssets,
            List signals, AuthUi auth, NativeForm authForm, String selectedPoolId, String search, String timeframe,
            List timeframes, TradeMode tradeMode, NativeForm tradeForm, ToolKind tool, NativeForm toolForm,
            Review review, TelegramUiState telegram, String serviceSummary, boolean showArchivedWallets) {
        // Only page, network, the six data lists and tradeMode go through I4.k_2.e here. Every
        // other reference is stored without it.
        I4.k_2.e(page, "page");
        I4.k_2.e(network, "network");
        I4.k_2.e(pools, "pools");
        I4.k_2.e(candles, "candles");
        I4.k_2.e(wallets, "wallets");
        I4.k_2.e(activity, "activity");
        I4.k_2.e(rwaAssets, "rwaAssets");
        I4.k_2.e(signals, "signals");
        I4.k_2.e(tradeMode, "tradeMode");
        this.page = page;
        this.network = network;
        this.loading = loading;
        this.refreshing = refreshing;
        this.submitting = submitting;
        this.error = error;
        this.message = message;
        this.pools = pools;
        this.candles = candles;
        this.wallets = wallets;
        this.activity = activity;
        this.rwaAssets = rwaAssets;
        this.signals = signals;
        this.auth = auth;
        this.authForm = authForm;
        this.selectedPoolId = selectedPoolId;
        this.search = search;
        this.timeframe = timeframe;
        this.timeframes = timeframes;
        this.tradeMode = tradeMode;
        this.tradeForm = tradeForm;
        this.tool = tool;
        this.toolForm = toolForm;
        this.review = review;
        this.telegram = telegram;
        this.serviceSummary = serviceSummary;
        this.showArchivedWallets = showArchivedWallets;
    }

    // Each set bit in mask keeps the value of state; the timeframes are always kept.
    public static UiState copy(UiState state, NavTab page, Network2 network, boolean loading, boolean refreshing,
            boolean submitting, String error, String message, List pools, List candles, List wallets,
            List activity, ArrayList rwaAssets, ArrayList signals, AuthUi auth, NativeForm authForm,
            String selectedPoolId, String search, String timeframe, TradeMode tradeMode, NativeForm tradeForm,
            ToolKind tool, NativeForm toolForm, Review review, TelegramUiState telegram, String serviceSummary,
            boolean showArchivedWallets, int mask) {
        // Mask bits, lowest first: page 1, network 2, loading 4, refreshing 8, submitting 0x10,
        // error 0x20, message 0x40, pools 0x80 through signals 0x1000, auth 0x2000, authForm
        // 0x4000, selectedPoolId 0x8000, search 0x10000, timeframe 0x20000.
        NavTab newPage;
        if ((mask & 1) != 0) {
            newPage = state.page;
        } else {
            newPage = page;
        }
        Network2 newNetwork;
        if ((mask & 2) != 0) {
            newNetwork = state.network;
        } else {
            newNetwork = network;
        }
        boolean newLoading = (mask & 4) != 0 ? state.loading : loading;
        boolean newRefreshing = (mask & 8) != 0 ? state.refreshing : refreshing;
        boolean newSubmitting = (mask & 0x10) != 0 ? state.submitting : submitting;
        String newError;
        if ((mask & 0x20) != 0) {
            newError = state.error;
        } else {
            newError = error;
        }
        String newMessage = (mask & 0x40) != 0 ? state.message : message;
        List newPools;
        if ((mask & 0x80) != 0) {
            newPools = state.pools;
        } else {
            newPools = pools;
        }
        List newCandles;
        if ((mask & 0x100) != 0) {
            newCandles = state.candles;
        } else {
            newCandles = candles;
        }
        List newWallets;
        if ((mask & 0x200) != 0) {
            newWallets = state.wallets;
        } else {
            newWallets = wallets;
        }
        List newActivity;
        if ((mask & 0x400) != 0) {
            newActivity = state.activity;
        } else {
            newActivity = activity;
        }
        List newRwaAssets;
        if ((mask & 0x800) != 0) {
            newRwaAssets = state.rwaAssets;
        } else {
            newRwaAssets = rwaAssets;
        }
        List newSignals;
        if ((mask & 0x1000) != 0) {
            newSignals = state.signals;
        } else {
            newSignals = signals;
        }
        AuthUi newAuth = (mask & 0x2000) != 0 ? state.auth : auth;
        NativeForm newAuthForm = (mask & 0x4000) != 0 ? state.authForm : authForm;
        String newSelectedPoolId = (mask & 0x8000) != 0 ? state.selectedPoolId : selectedPoolId;
        String newSearch;
        if ((mask & 0x10000) != 0) {
            newSearch = state.search;
        } else {
            newSearch = search;
        }
        String newTimeframe;
        if ((mask & 0x20000) != 0) {
            newTimeframe = state.timeframe;
        } else {
            newTimeframe = timeframe;
        }
        // Bit 0x40000 is never tested, so setting it changes nothing.
        List newTimeframes = state.timeframes;
        // tradeMode continues at 0x80000, then tradeForm 0x100000, tool 0x200000, toolForm
        // 0x400000, review 0x800000, telegram 0x1000000, serviceSummary 0x2000000.
        TradeMode newTradeMode;
        if ((mask & 0x80000) != 0) {
            newTradeMode = state.tradeMode;
        } else {
            newTradeMode = tradeMode;
        }
        NativeForm newTradeForm = (mask & 0x100000) != 0 ? state.tradeForm : tradeForm;
        ToolKind newTool = (mask & 0x200000) != 0 ? state.tool : tool;
        NativeForm newToolForm = (mask & 0x400000) != 0 ? state.toolForm : toolForm;
        Review newReview = (mask & 0x800000) != 0 ? state.review : review;
        TelegramUiState newTelegram;
        if ((mask & 0x1000000) != 0) {
            newTelegram = state.telegram;
        } else {
            newTelegram = telegram;
        }
        String newServiceSummary;
        if ((mask & 0x2000000) != 0) {
            newServiceSummary = state.serviceSummary;
        } else {
            newServiceSummary = serviceSummary;
        }
        // Bits 0x4000000 to 0x10000000 are never tested, and showArchivedWallets is 0x20000000.
        // For example, mask 0x20000020 keeps error and showArchivedWallets from state and takes
        // every other value from the arguments.
        boolean newShowArchivedWallets = (mask & 0x20000000) != 0 ? state.showArchivedWallets : showArchivedWallets;
        // search, timeframe and telegram also pass through I4.k_2.e here, which the constructor
        // does not do for them.
        I4.k_2.e(newPage, "page");
        I4.k_2.e(newNetwork, "network");
        I4.k_2.e(newPools, "pools");
        I4.k_2.e(newCandles, "candles");
        I4.k_2.e(newWallets, "wallets");
        I4.k_2.e(newActivity, "activity");
        I4.k_2.e(newRwaAssets, "rwaAssets");
        I4.k_2.e(newSignals, "signals");
        I4.k_2.e(newSearch, "search");
        I4.k_2.e(newTimeframe, "timeframe");
        I4.k_2.e(newTradeMode, "tradeMode");
        I4.k_2.e(newTelegram, "telegram");
        return new UiState(newPage, newNetwork, newLoading, newRefreshing, newSubmitting, newError, newMessage,
                newPools, newCandles, newWallets, newActivity, newRwaAssets, newSignals, newAuth, newAuthForm,
                newSelectedPoolId, newSearch, newTimeframe, newTimeframes, newTradeMode, newTradeForm, newTool,
                newToolForm, newReview, newTelegram, newServiceSummary, newShowArchivedWallets);
    }

    @Override
    public final boolean equals(Object other) {
        // page, network, tradeMode and tool are compared by reference. auth, search, timeframe,
        // timeframes and telegram have equals called on this instance's value, so they must be
        // non-null before states are compared.
        if (this != other) {
            if (other instanceof UiState) {
                UiState state = (UiState) other;
                NavTab page = state.page;
                if (this.page == page && network == state.network && loading == state.loading
                        && refreshing == state.refreshing && submitting == state.submitting
                        && I4.k_2.a(error, state.error) && I4.k_2.a(message, state.message)
                        && I4.k_2.a(pools, state.pools) && I4.k_2.a(candles, state.candles)
                        && I4.k_2.a(wallets, state.wallets) && I4.k_2.a(activity, state.activity)
                        && I4.k_2.a(rwaAssets, state.rwaAssets) && I4.k_2.a(signals, state.signals)
                        && auth.equals(state.auth) && I4.k_2.a(authForm, state.authForm)
                        && I4.k_2.a(selectedPoolId, state.selectedPoolId) && search.equals(state.search)
                        && timeframe.equals(state.timeframe) && timeframes.equals(state.timeframes)
                        && tradeMode == state.tradeMode && I4.k_2.a(tradeForm, state.tradeForm) && tool == state.tool
                        && I4.k_2.a(toolForm, state.toolForm) && I4.k_2.a(review, state.review)
                        && telegram.equals(state.telegram) && I4.k_2.a(serviceSummary, state.serviceSummary)
                        && showArchivedWallets == state.showArchivedWallets) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every field compared in equals feeds this hash. A field added to one must be added to
        // the other, or equal states stop hashing alike. page, network, auth, tradeMode and
        // telegram are dereferenced directly and must be non-null.
        int result = page.hashCode() * 31;
        int flags = n0.F_2.d(n0.F_2.d(n0.F_2.d((network.hashCode() + result) * 31, 31, loading), 31, refreshing), 31,
                submitting);
        String error = this.error;
        int withError = (flags + (error == null ? 0 : error.hashCode())) * 31;
        String message = this.message;
        int withMessage = (withError + (message == null ? 0 : message.hashCode())) * 31;
        int withPools = n0.F_2.e(pools, withMessage, 31);
        int withCandles = n0.F_2.e(candles, withPools, 31);
        int withWallets = n0.F_2.e(wallets, withCandles, 31);
        int withActivity = n0.F_2.e(activity, withWallets, 31);
        int withRwaAssets = n0.F_2.e(rwaAssets, withActivity, 31);
        int withSignals = n0.F_2.e(signals, withRwaAssets, 31);
        int withAuth = (auth.hashCode() + withSignals) * 31;
        NativeForm authForm = this.authForm;
        int withAuthForm = (withAuth + (authForm == null ? 0 : authForm.hashCode())) * 31;
        String selectedPoolId = this.selectedPoolId;
        int withTimeframe = A.o_2.e(A.o_2.e(
                (withAuthForm + (selectedPoolId == null ? 0 : selectedPoolId.hashCode())) * 31, 31, search), 31,
                timeframe);
        int withTimeframes = n0.F_2.e(timeframes, withTimeframe, 31);
        int withTradeMode = (tradeMode.hashCode() + withTimeframes) * 31;
        NativeForm tradeForm = this.tradeForm;
        int withTradeForm = (withTradeMode + (tradeForm == null ? 0 : tradeForm.hashCode())) * 31;
        ToolKind tool = this.tool;
        int withTool = (withTradeForm + (tool == null ? 0 : tool.hashCode())) * 31;
        NativeForm toolForm = this.toolForm;
        int withToolForm = (withTool + (toolForm == null ? 0 : toolForm.hashCode())) * 31;
        Review review = this.review;
        int withReview = (withToolForm + (review == null ? 0 : review.hashCode())) * 31;
        int withTelegram = (telegram.hashCode() + withReview) * 31;
        String serviceSummary = this.serviceSummary;
        // hasMorePools, hasMoreActivity and canLoadMore are always false
        int withConstants = n0.F_2.d(n0.F_2.d(n0.F_2.d(
                (withTelegram + (serviceSummary == null ? 0 : serviceSummary.hashCode())) * 31, 31, false), 31,
                false), 31, false);
        return Boolean.hashCode(showArchivedWallets) + withConstants;
    }

    @Override
    public final String toString() {
        // The hasMorePools, hasMoreActivity and canLoadMore entries are fixed text, not fields of
        // this class.
        return "UiState(page=" + page + ", network=" + network + ", loading=" + loading + ", refreshing=" + refreshing
                + ", submitting=" + submitting + ", error=" + error + ", message=" + message + ", pools=" + pools
                + ", candles=" + candles + ", wallets=" + wallets + ", activity=" + activity + ", rwaAssets="
                + rwaAssets + ", signals=" + signals + ", auth=" + auth + ", authForm=" + authForm
                + ", selectedPoolId=" + selectedPoolId + ", search=" + search + ", timeframe=" + timeframe
                + ", timeframes=" + timeframes + ", tradeMode=" + tradeMode + ", tradeForm=" + tradeForm + ", tool="
                + tool + ", toolForm=" + toolForm + ", review=" + review + ", telegram=" + telegram
                + ", serviceSummary=" + serviceSummary
                + ", hasMorePools=false, hasMoreActivity=false, canLoadMore=false, showArchivedWallets="
                + showArchivedWallets + ")";
    }
}
