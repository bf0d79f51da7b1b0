/*
 * Builds a Balance for one account from the trading snapshot, the account, its investments and a
 * quote table. Open-trade results are summed into a trade volume. Investment balances and results
 * are converted into the account currency and added in. Every monetary figure is divided by the
 * account factor before it is wrapped in Money. The profit percentage is taken on the undivided
 * sums, so the factor cancels out of that ratio.
 */
package com.garmetor.common.websocket.data.calculation

import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.websocket.data.entity.AccountNetworkModel
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.hundred
import com.garmetor.core.domain.safeDivide
import com.garmetor.core.domain.entity.AccountId

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Holds the private mapper as a function value, so it can be passed wherever a four-argument
 * mapping function is expected.
 */
val accountBalanceMapper: (
    TradingInitNetworkModel,
    AccountNetworkModel,
    List<InvestmentNetworkModel>,
    Map<String, QuoteNetworkModel>
) -> Balance = ::mapAccountBalance

private fun mapAccountBalance(
    trading: TradingInitNetworkModel,
    account: AccountNetworkModel,
    investments: List<InvestmentNetworkModel>,
    quotes: Map<String, QuoteNetworkModel>,
): Balance {
    // Only trades whose cmd falls in activeTradeCmdRange count here, and each one adds effective
    // profit, swaps and commission.
    val tradeVolume =
        volume(
            account.trades.filter { activeTradeCmdRange.contains(it.cmd) },
            trading,
            account.currency,
            quotes,
            account.factor
        )
    val balanceTotal = account.balance.add(account.credit).add(tradeVolume)

    // Each investment's balance and credit are converted separately from its own currency into the
    // account currency, and an empty list yields zero.
    val investmentBalance =
        investments
            .fold(BigDecimal.valueOf(0L)) { acc, inv ->
                acc
                    .add(quotes.convert(inv.currency, account.currency, inv.balance))
                    .add(quotes.convert(inv.currency, account.currency, inv.credit))
            }
    val investmentVolume =
        investments.fold(BigDecimal.valueOf(0L)) { acc, inv ->
            val volume =
                volume(inv.trades, trading, inv.currency, quotes, inv.factor)
            acc.add(quotes.convert(inv.currency, account.currency, volume))
        }
    val investmentProfit =
        investments.fold(BigDecimal.valueOf(0L)) { acc, inv ->
            acc.add(quotes.convert(inv.currency, account.currency, inv.profitClosed))
        }
    val investmentTotal = investmentBalance.add(investmentVolume)

    // This is the base of the profit percentage, and unlike balanceTotal it leaves out open-trade
    // and investment results.
    val balanceWithInvestments = account.balance.add(account.credit).add(investmentBalance)
    val accountBalance =
        account.balance.add(account.credit)

    val totalProfit = tradeVolume.add(investmentVolume).add(investmentProfit)

    // A null isCent is treated as false by the equality check.
    val currency = Currency.fromCode(account.currency, 100, account.isCent == true)
    // Arguments in order are balance total plus investment total, margin plus investment total,
    // balance total minus margin, total profit, profit percent, and balance plus credit. For the
    // percent, a totalProfit of 50 over a balanceWithInvestments of 1000 gives 5.00.
    return Balance(
        AccountId(account.server.toString(), account.login.toString()),
        Money(
            amount = balanceTotal.add(investmentTotal).safeDivide(account.factor),
            currency = currency
        ),
        Money(
            amount = account.margin.add(investmentTotal).safeDivide(account.factor),
            currency = currency
        ),
        Money(
            amount = balanceTotal.subtract(account.margin).safeDivide(account.factor),
            currency = currency
        ),
        totalProfit.safeDivide(account.factor),
        totalProfit
            .multiply(hundred)
            .safeDivide(balanceWithInvestments, 2, RoundingMode.HALF_UP),
        Money(accountBalance.safeDivide(account.factor), currency = currency)
    )
}

/**
 * Adds effectiveProfit, swaps and commission over every trade, starting from zero, so an empty
 * list gives zero.
 */
private fun volume(
    trades: List<TradeNetworkModel>,
    trading: TradingInitNetworkModel,
    currency: String,
    quotes: Map<String, QuoteNetworkModel>,
    factor: BigDecimal,
): BigDecimal =
    trades.fold(BigDecimal.valueOf(0L)) { acc, tr ->
        acc
            .add(tr.effectiveProfit(trading, currency, quotes, factor))
            .add(tr.swaps)
            .add(tr.commission)
    }
