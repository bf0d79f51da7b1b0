/*
 * Holds deposit and receive amounts as Money, while the friend bonus is a plain BigDecimal with no
 * currency.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import java.math.BigDecimal

@Immutable
data class PromotionalTerms(
    val deposit: Money,
    val receive: Money,
    val friendBonus: BigDecimal,
)
