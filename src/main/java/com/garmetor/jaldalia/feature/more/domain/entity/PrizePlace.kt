/*
 * Pairs one prize amount with the list of users who won it.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money

@Immutable
data class PrizePlace(
    val prize: Money,
    val winners: List<ChallengeUser>,
)
