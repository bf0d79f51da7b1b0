/*
 * Holds one trader's profile, performance and equity figures, plus per-viewer flags, as a single
 * value that is built whole and never changed.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.trade.domain.entity.Graph
import java.math.BigDecimal

@Immutable
data class Trader(
    val id: UserId,
    val username: String,
    val fullName: String?,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val profit: BigDecimal,
    val risk: Int,
    val investorsEquity: Money,
    val traderEquity: Money,
    val managedEquity: Money,
    val investorsCount: Int,
    val profitSharingPercents: Int,
    val isFavorite: Boolean,
    val graph: Graph,
    val copying: Boolean?,
    val currency: Currency,
    val detaching: Boolean
)
