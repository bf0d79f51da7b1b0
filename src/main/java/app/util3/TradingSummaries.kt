/*
 * Builds TradesSummary values from trading init data for two kinds of trades. buildSummary handles
 * Opened trades: it takes the margin from PortfolioCalculator and the profits as they are.
 * buildConvertedSummary handles Copying trades: it converts each investment and profit into the
 * account currency using the given quotes before summing.
 */
package app.util3

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import app.chart.model.Opened
import app.chart.model.Copying
import app.chart.model.TradesSummary
import app.currency.CurrencyFactory
import currency2.Money
import app.decimal.convertWith
import app.decimal.percentOf
import app.flowutil.DecimalMath
import app.portfolio.PortfolioCalculator
import app.portfolio.QuoteConverter
import app.store.Store
import java.math.BigDecimal

internal object TradingSummaries {
    var sharedStore: Store? = null

    /**
     * usedFunds is margin plus summed trade profit, and upnlPct relates that profit to balance
     * plus credit. Margin and balance are both scaled by account.factor. For example, margin 100
     * with profits 5 and -2 gives PnL 3 and usedFunds 103. Only the margin field is normalized;
     * usedFunds uses the raw margin.
     */
    fun buildSummary(
        initModel: TradingInitNetworkModel,
        trades: ArrayList<Opened>
    ): TradesSummary {
        val account = initModel.account
        // The symbol is shown only when showSymbol is exactly true; null counts as false.
        val currency = CurrencyFactory.create(account.currencyCode, 100, account.showSymbol == true)

        // The fold starts at zero, so an empty trade list gives zero profit.
        val totalUpl = trades.fold(BigDecimal.valueOf(0)) { acc, trade ->
            acc + trade.profit.amount.decimal()
        }

        val margin = PortfolioCalculator.calculate(
            initModel,
            trades.map { it.id }
        ).convertWith(account.factor)

        val upl = margin + totalUpl

        return TradesSummary(
            margin = Money(DecimalMath.normalize(margin), currency),
            usedFunds = Money(upl, currency),
            PnL = Money(totalUpl, currency),
            upnlPct = totalUpl.percentOf((account.balance + account.credit).convertWith(account.factor))
        )
    }

    /**
     * margin is the summed remaining investments, usedFunds adds the converted profit, and upnlPct
     * relates that profit to the investments. For example, 1000 invested with 200 deducted, in the
     * account currency, plus a profit of 40 gives margin 800 and usedFunds 840.
     */
    fun buildConvertedSummary(
        initModel: TradingInitNetworkModel,
        trades: ArrayList<Copying>,
        supportedQuotes: Map<String, Any?>
    ): TradesSummary {
        val investments = initModel.investments
        val account = initModel.account

        val investmentsSum = investments.fold(BigDecimal.valueOf(0)) { acc, investment ->
            val currentInvestment = investment.amount - investment.deducted
            val currentPnL =
                if (investment.currency != account.currencyCode) {
                    QuoteConverter.convert(
                        quotes = supportedQuotes,
                        from = investment.currency,
                        to = account.currencyCode,
                        quantity = currentInvestment
                    )
                } else {
                    currentInvestment
                }

            acc + currentPnL
        }
        val currency = account.currencyCode
        val totalPnL = trades.fold(BigDecimal.valueOf(0)) { acc, trade ->
            val pnl = trade.profit.amount.decimal()
            val tradeCurrency = trade.profit.currency.code()

            val currentPnl = if (tradeCurrency != currency) {
                QuoteConverter.convert(
                    quotes = supportedQuotes,
                    from = tradeCurrency,
                    to = currency,
                    quantity = pnl
                )
            } else {
                pnl
            }

            acc + currentPnl
        }

        // The currency symbol is always hidden here, unlike buildSummary, which follows the
        // account setting.
        val accountCurrency = CurrencyFactory.create(account.currencyCode, 100, showSymbol = false)
        return TradesSummary(
            margin = Money(investmentsSum, accountCurrency),
            usedFunds = Money(totalPnL + investmentsSum, accountCurrency),
            PnL = Money(totalPnL, accountCurrency),
            upnlPct = totalPnL.percentOf(investmentsSum)
        )
    }
}
