/*
 * Converts domain contest entities into UI models field by field, with two derived values in the
 * contest conversion. Each extension builds a new UI object from its receiver and keeps no state.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.list.mapper

import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.domain.entity.ContestInfo
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.entity.ContestInfoUi
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.entity.ContestUi

import java.time.temporal.ChronoUnit

/**
 * A completed contest always shows 0 days left, whatever daysLeft holds. daysRun counts whole days
 * from startDate to endDate: 1 to 11 March gives 10, and an end before the start gives a negative
 * count.
 */
fun Contest.toUiModel() = ContestUi(
    title = competitionTitle,
    description = competitionDescription,
    labelTitlePrizeFund = labelPrizeFund,
    labelDescriptionPrizeFund = labelPrizes,
    titlePrizeFund = prizeFund,
    descriptionPrizeFund = prizes,
    daysLeft = if (status == Contest.Status.Completed) 0L else daysLeft,
    startDate = startDate,
    endDate = endDate,
    daysRun = ChronoUnit.DAYS.between(startDate, endDate).toInt(),
    marker = marker,
    typeAccount = typeAccount,
    url = image,
    status = status
)

/**
 * Plain one-to-one copy with no derived fields.
 */
fun ContestInfo.toUiModel() = ContestInfoUi(
    numberParticipants = numberParticipants,
    labelStatusContest = labelStatusContest,
    statusContest = statusContest,
    typeCompetition = typeCompetition,
    conditionCompetition = conditionCompetition,
    nextStartDate = nextStartDate,
    nextEndDate = nextEndDate
)
