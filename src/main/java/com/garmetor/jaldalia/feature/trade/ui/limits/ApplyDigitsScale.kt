/*
 * Runs as a suspend function of the instrument's digit count and rewrites the engine's shared
 * state in one update, rounding both price fields half up.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue

import kotlinx.coroutines.flow.update

import java.math.BigDecimal
import java.math.RoundingMode

/** Rescales the price fields and the price step to the instrument's number of digits. */
internal class ApplyDigitsScale(private val engine: LimitsConfigurationEngine) : suspend (Int) -> Unit {
    /**
     * With digits = 2, priceStep becomes 0.01 and a price of 1.235 becomes 1.24. The price is
     * skipped while it equals EmptyLimitFieldValue, so an empty price field stays empty instead of
     * being rescaled.
     */
    override suspend fun invoke(digits: Int) {
        engine._state.update {
            it.copy(
                priceChange = it.priceChange.toBigDecimal()
                    .setScale(digits, RoundingMode.HALF_UP).toTextFieldValue(),
                price = if (it.price == EmptyLimitFieldValue) it.price else it.price.toBigDecimal()
                    .setScale(digits, RoundingMode.HALF_UP).toTextFieldValue(),
                priceStep = BigDecimal.ONE.movePointLeft(digits),
            )
        }
    }
}
