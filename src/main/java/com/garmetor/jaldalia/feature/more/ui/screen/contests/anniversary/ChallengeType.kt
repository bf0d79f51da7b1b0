/*
 * Three challenge periods, each pairing a translated title resource with a fixed numberLastPeriod
 * count.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary

import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

/**
 * ViewIntents uses these constants as the type argument of selectChallenge and
 * selectCompletedChallenge.
 */
enum class ChallengeType(
    val title: TextRef,
    val numberLastPeriod: Int,
) {
    Week(
        title = resRef(R.string.contests_anniversaryChallenge_weeklyChallenge_title),
        numberLastPeriod = 51,
    ),
    Month(
        title = resRef(R.string.contests_anniversaryChallenge_monthlyChallenge_title),
        numberLastPeriod = 12,
    ),
    Year(
        title = resRef(R.string.contests_anniversaryChallenge_yearlyChallenge_title),
        numberLastPeriod = 1,
    ),
}
