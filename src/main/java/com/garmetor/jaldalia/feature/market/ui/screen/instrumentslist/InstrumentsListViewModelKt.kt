/*
 * Scales default volume increments to a lot step's decimal precision.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.jaldalia.feature.trade.domain.entity.defaultVolumeIncrements
import java.math.BigDecimal

internal fun generateLotHints(lotStep: BigDecimal): List<BigDecimal> = defaultVolumeIncrements
    .map { lotSize ->
        if (lotStep.scale() > 1) {
            lotSize.movePointLeft(2)
        } else {
            lotSize.movePointLeft(lotStep.scale())
        }
    }
