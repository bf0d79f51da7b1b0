/*
 * Promotion terms: deposit and receive as Money, and friendBonus as a plain BigDecimal with no
 * currency.
 */
package com.garmetor.common.feature.myfriends.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import java.math.BigDecimal

@Immutable
data class PromotionalTerms(
    val deposit: Money,
    val receive: Money,
    val friendBonus: BigDecimal,
)
