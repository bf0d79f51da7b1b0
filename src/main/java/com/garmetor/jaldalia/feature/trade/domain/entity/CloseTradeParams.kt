/*
 * Bundles the inputs for closing a trade; mode tells whether the target is a Trade or an Order,
 * and profitPercent defaults to null.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.AccountId
import java.math.BigDecimal

@Immutable
data class CloseTradeParams(
    val accountId: AccountId,
    val orderId: String,
    val mode: ActiveTrade.Instrument.Mode,
    val profitPercent: BigDecimal? = null,
)
