/*
 * Returns the instrument's digits value unchanged, shaped as a suspend function.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument

internal class DigitsOfInstrument : suspend (Instrument) -> Int {
    override suspend fun invoke(instrument: Instrument): Int = instrument.digits
}
