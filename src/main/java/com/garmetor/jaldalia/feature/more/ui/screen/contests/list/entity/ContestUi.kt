/*
 * Carries one contest's display data: text labels alongside raw values such as the Money prize
 * fund, prize count, dates, marker and status.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.list.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import java.time.LocalDateTime

/**
 * typeAccount is the only nullable field; daysLeft and totalDays are stored as given, not derived
 * here from the dates.
 */
@Immutable
data class ContestUi(
    val competitionTitle: String,
    val competitionDescription: String,
    val labelPrizeFund: String,
    val labelPrizes: String,
    val prizeFund: Money,
    val prizes: Long,
    val daysLeft: Long,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val totalDays: Int,
    val marker: Contest.Marker,
    val typeAccount: String?,
    val image: String,
    val status: Contest.Status,
)
