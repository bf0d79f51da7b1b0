/*
 * Turns portfolio screen actions into effects: each function reads the current ViewState and the
 * PortfolioViewModel it is given, then emits an event, calls a settings or repository member, or
 * shows an error. Nothing is stored between calls, so the result depends only on the state passed
 * in. Most functions do nothing when a field they need is null. sell and buy always end in either
 * an emitted OpenTrade or an error.
 */
package app.compose4

import androidx.glance.appwidget.protobuf.c
import app.chart.model.Opened
import app.chart.model.OrderSide
import app.chart.model.TradeOrder
import app.common.util.parseDecimalOrZero
import cache.model.SymbolOriginal
import app.trading.ui.TradingErrors
import app.ui2.TradeRowFactory
import app.ui2.dispatchAction
import java.math.BigDecimal

internal object TradeSyncContinuation {
    /**
     * A missing balance yields null, which does not compare as zero, so it takes the same branch as
     * a non-zero balance whenever the account is read-only.
     */
    fun sell(state: ViewState, vm: PortfolioViewModel) {
        val currentMyAccountState = state.balance?.available?.value?.toBigDecimal()
        // compareTo counts a balance such as 0.00 as zero, which BigDecimal.equals would not,
        // because equals also compares scale.
        if (state.tradingAvailability.isReadonly() && currentMyAccountState?.compareTo(BigDecimal.ZERO) != 0) {
            vm.showError(TradingErrors.placeholder)
        } else {
            vm.emit(OpenTrade(vm.symbol, OrderSide.Selling))
        }
    }

    /**
     * Uses the same read-only gate as sell; for example, a read-only account whose available
     * balance is zero passes the check and emits a buying OpenTrade.
     */
    fun buy(state: ViewState, vm: PortfolioViewModel) {
        val currentMyAccountState = state.balance?.available?.value?.toBigDecimal()
        if (state.tradingAvailability.isReadonly() && currentMyAccountState?.compareTo(BigDecimal.ZERO) != 0) {
            vm.showError(TradingErrors.placeholder)
        } else {
            vm.emit(OpenTrade(vm.symbol, OrderSide.Buying))
        }
    }

    fun cancelPendingOrders(state: ViewState, vm: PortfolioViewModel) {
        // A null portfolio, a null list or an empty list emits nothing, so no cancel event is sent
        // without orders to cancel.
        state.portfolio?.pendingTrades?.let {
            if (it.isNotEmpty()) vm.emit(CancelAllPendingOrders(it))
        }
    }

    fun closeAllTrades(state: ViewState, vm: PortfolioViewModel) {
        state.portfolio?.openedTrades?.let {
            if (it.isNotEmpty()) vm.emit(CloseAllTrades(it))
        }
    }

    fun createPost(state: ViewState, vm: PortfolioViewModel) {
        // Emits CreatePost only when both the instrument and its symbolOriginal are present.
        state.instrument?.symbolOriginal?.let(::CreatePost)?.let(vm::emit)
    }

    fun showAuthorProfile(state: ViewState, vm: PortfolioViewModel) {
        state.currentAuthorId?.value?.let(::AuthorProfileId)?.let(vm::emit)
    }

    fun openInstrument(state: ViewState, vm: PortfolioViewModel) {
        state.instrument?.symbolOriginal?.let { vm.settings.instrumentCache.c(SymbolOriginal(it)) }
    }

    fun toggleFavorite(state: ViewState, vm: PortfolioViewModel) {
        // A missing favorite flag counts as false, so the dispatched value would be true, but
        // nothing is dispatched without a symbolOriginal.
        val favorite = state.instrument?.isFavorite ?: false
        state.instrument?.symbolOriginal?.let {
            vm.repository.favorites.dispatchAction(SymbolOriginal(it), !favorite)
        }
    }

    fun closePosition(state: ViewState, vm: PortfolioViewModel) {
        state.tradeWithActiveLimits?.orderNumber?.let { vm.repository.screenLoader.c(TradeOrder(it)) }
    }

    fun showPositionRow(state: ViewState, vm: PortfolioViewModel) {
        val trade = state.tradeWithActiveLimits
        val entry = state.trailingStop
        val instrument = state.instrument
        // Requires an opened trade, a trailing stop entry and an instrument; the entry is parsed
        // with parseDecimalOrZero and then converted with toInt before the row is built.
        if (trade != null && trade is Opened && entry != null && instrument != null) {
            vm.repository.tradeRows.c(TradeRowFactory.create(trade, instrument, entry.parseDecimalOrZero().toInt()))
        }
    }
}
