/*
 * Wraps an object that must implement Function4 as a suspend function that computes a Balance from
 * trading init, account, investments and quotes, casting once at construction and forwarding each
 * call.
 */
package com.garmetor.common.websocket.data

import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.websocket.data.entity.AccountNetworkModel
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import kotlin.jvm.functions.Function4

/** Exposes a plain four-argument balance lambda as a suspend function. */
private class BalanceSuspendConversion(lambda: Any) : suspend (
    TradingInitNetworkModel,
    AccountNetworkModel,
    List<InvestmentNetworkModel>,
    Map<String, QuoteNetworkModel>,
) -> Balance {
    /**
     * Erasure means only the Function4 interface is checked here; mismatched argument types fail
     * later, at invoke.
     */
    private val lambda = lambda as Function4<
        TradingInitNetworkModel,
        AccountNetworkModel,
        List<InvestmentNetworkModel>,
        Map<String, QuoteNetworkModel>,
        Balance,
        >

    /**
     * Runs the lambda directly, without suspending.
     */
    override suspend fun invoke(
        tradingInit: TradingInitNetworkModel,
        account: AccountNetworkModel,
        investments: List<InvestmentNetworkModel>,
        quotes: Map<String, QuoteNetworkModel>,
    ) = lambda.invoke(tradingInit, account, investments, quotes)
}
