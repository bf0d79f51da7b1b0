/*
 * Marks where navigation to all statistics starts: MyProfile carries no data, QuateVel carries a
 * UserId; every variant is @Immutable for Compose.
 */
package com.garmetor.jaldalia.feature.traders.ui.navigation

import androidx.compose.runtime.Immutable

import com.garmetor.core.domain.entity.UserId

@Immutable
sealed interface ToAllStatisticsNavigateFrom {

    @Immutable
    data object MyProfile : ToAllStatisticsNavigateFrom

    @Immutable
    data class QuateVel(val userId: UserId) : ToAllStatisticsNavigateFrom
}
