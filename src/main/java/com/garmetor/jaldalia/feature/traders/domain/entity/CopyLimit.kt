/*
 * Holds one take-profit or stop-loss limit. Only type is required; amount defaults to zero and the
 * limit starts disabled.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable

import java.math.BigDecimal

@Immutable
data class CopyLimit(
    val amount: BigDecimal = BigDecimal.ZERO,
    val type: Type,
    val isEnabled: Boolean = false,
) {

    enum class Type {
        TakeProfit,
        StopLoss,
    }
}
