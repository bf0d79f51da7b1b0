/*
 * Builds an Order from a trade id by finding that trade in either the main account or a matching
 * investment account of the init data. The matched trade, its instrument and the owning account's
 * currency icon, factor, balance and credit go into a TradeMapping, whose fields then feed
 * TradeMappings.toOrder along with the latest quotes.
 */
package trading

import app.chart.model.TrailingStop
import app.mapping.TradeMapping
import app.mapping.TradeMappings
import cache.model.AccountId
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import ah.QrCodeWriter
import java.math.BigDecimal

/**
 * Returns null when no account matches, the trade id is absent or the trade's symbol has no
 * instrument; otherwise the order carries the repository's instrumentIconCreator and the given
 * trailing stop.
 */
private fun TradingRepository.buildCloseOrder(
    tradeId: Long,
    account: AccountId,
    data: TradingInitNetworkModel,
    lastQuotes: Map<String, QuoteNetworkModel>,
    trailingStop: TrailingStop?
): Order? {
    // The trade belongs either to the main account or to one of the investment accounts.
    val mapping = when {
        // Ids are compared as strings, so a main account with server 7 and login 1001 matches an
        // AccountId holding "7" and "1001"; a null isCent counts as false.
        account.server == data.account.server.toString() && account.login == data.account.login.toString() -> {
            val trade = data.account.trades.firstOrNull { it.order == tradeId }
            val instrument = trade?.let { data.findInstrument(it.symbol) }
            if (trade != null && instrument != null) {
                TradeMapping(
                    trade = trade,
                    instrument = instrument,
                    currencyIcon = QrCodeWriter.createCurrencyIcon(data.account.currency, 100, data.account.isCent == true),
                    factor = data.account.factor,
                    balance = data.account.balance,
                    credit = data.account.credit
                )
            } else null
        }
        else -> {
            // The first investment whose server and login both match is used, and its currency
            // icon always gets false where the main account passes its isCent flag.
            val investment = data.investments.firstOrNull { it.server.toString() == account.server && it.login.toString() == account.login }
            val trade = investment?.trades?.firstOrNull { it.order == tradeId }
            val instrument = trade?.let { data.findInstrument(it.symbol) }
            if (investment != null && trade != null && instrument != null) {
                TradeMapping(
                    trade = trade,
                    instrument = instrument,
                    currencyIcon = QrCodeWriter.createCurrencyIcon(investment.currency, 100, false),
                    factor = investment.factor,
                    balance = investment.balance,
                    credit = investment.credit
                )
            } else null
        }
    }
    if (mapping == null) return null
    val trade = mapping.trade
    // Only commands in orderRange get an open price, taken from the last bid for the symbol; with
    // no quote for it, the price stays null, as it does for every other command.
    val openPrice = if (trade.cmd in TradeMappings.orderRange) {
        lastQuotes[trade.symbol]?.bid
    } else null as BigDecimal?
    return TradeMappings.toOrder(
        trade = trade,
        instrument = mapping.instrument,
        currencyIcon = mapping.currencyIcon,
        factor = mapping.factor,
        balance = mapping.balance,
        credit = mapping.credit,
        category = mapping.instrument.category,
        digits = mapping.instrument.digits,
        openPrice = openPrice,
        lastQuotes = lastQuotes,
        instrumentIconCreator = this.instrumentIconCreator,
        trailingStop = trailingStop
    )
}
