/*
 * Streams order prices for one symbol, restarting on every trading-init emission and recomputing
 * from the latest quote and account info. The two overloads differ only in passing a side or an
 * explicit price to orderPrice.
 */
package trading

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import app.chart.model.OrderSide
import java.math.BigDecimal

/**
 * Side-based overload, resolved when the caller passes an OrderSide.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun TradingInteractor.orderPriceFlow(
    tradingInit: Flow<TradingInitNetworkModel>,
    symbol: String,
    volume: BigDecimal,
    side: OrderSide
) = tradingInit.flatMapLatest { init ->
    combine(repository.quotes(symbol), repository.accountInfo) { quote, account ->
        orderPrice(init, volume, side, quote, account)
    }
}

/**
 * Price-based overload, resolved when the caller passes a BigDecimal price instead.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun TradingInteractor.orderPriceFlow(
    tradingInit: Flow<TradingInitNetworkModel>,
    symbol: String,
    volume: BigDecimal,
    price: BigDecimal
) = tradingInit.flatMapLatest { init ->
    combine(repository.quotes(symbol), repository.accountInfo) { quote, account ->
        orderPrice(init, volume, price, quote, account)
    }
}
