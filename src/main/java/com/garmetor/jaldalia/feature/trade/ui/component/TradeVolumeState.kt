/*
 * Immutable UI state for a trade volume input: the edited text, its decimal scale, the allowed
 * bounds, the increment steps and the read-only and step flags.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.jaldalia.feature.trade.domain.entity.defaultVolumeIncrements
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import java.math.BigDecimal

@Immutable
data class TradeVolumeState(
    val scale: Int = 2,
    val volume: TextFieldValue = BigDecimal.ZERO
        .setScale(scale)
        .toTextFieldValue(),
    val max: BigDecimal = BigDecimal(Integer.MAX_VALUE),
    val min: BigDecimal = BigDecimal.ZERO,
    val increments: List<BigDecimal> = defaultVolumeIncrements,
    val tradeVolumeStep: BigDecimal = BigDecimal.ZERO,
    val readOnly: Boolean = false,
    val useTradeVolumeStepIncrements: Boolean = false
) {
    /**
     * Computed once from volume at construction, so a copy with new text recomputes it. For
     * example, 0.00 with min 0.01 is an error.
     */
    val hasError = volume.toBigDecimal() < min || volume.toBigDecimal() > max
}
