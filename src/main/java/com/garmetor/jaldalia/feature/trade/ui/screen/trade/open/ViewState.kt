/*
 * Holds the state of the screen that opens a trade or places an order: direction, account, symbol,
 * instrument, balance, chart config and the user's amount, volume and opening-price inputs. The
 * two validity flags at the end are computed in the constructor from these fields, so every copy()
 * recomputes them.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade.Instrument.Direction
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade.Instrument.Mode
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.ui.component.TradeVolumeState
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue

import java.math.BigDecimal

/**
 * The annotation promises Compose that no property changes after construction, so updates must
 * come as new instances.
 */
@Immutable
data class ViewState(
    val direction: Direction,
    val account: Account? = null,
    val symbol: Symbol,
    val instrument: Instrument? = null,
    val balance: Balance? = null,
    val chartConfig: ChartConfig,

    val mode: Mode = Mode.Trade,
    val amountPercent: String = "",
    val volumeState: TradeVolumeState = TradeVolumeState(),
    val openingPrice: TextFieldValue = BigDecimal.ZERO.toTextFieldValue(),
    val tradeCost: Money = Money(Money.ZERO_VALUE, Currency.USD),
    val tradeInProgress: Boolean = false,
    val tradeCostExceedsBalance: Boolean = false,
    val onePointCost: Money? = null,
) {

    /**
     * Trade mode needs only a loaded instrument; Order mode also needs a typed price above zero,
     * so the default price of 0 leaves an order invalid.
     */
    val openingPriceIsValid: Boolean = when (mode) {
        Mode.Trade -> instrument != null
        Mode.Order -> instrument != null && openingPrice.toBigDecimal() > BigDecimal.ZERO
    }
    /**
     * In Order mode, a price of 1.25 with no volume error gives true; any volume error gives
     * false.
     */
    val isValid: Boolean = !volumeState.hasError && openingPriceIsValid
}
