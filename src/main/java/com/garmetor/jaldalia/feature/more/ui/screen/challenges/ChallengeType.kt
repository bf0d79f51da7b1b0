/*
 * Lists the week, month and year challenge kinds. Each has a localized title and the number of its
 * last period, which the view model requests as a single-period range when loading rankings of a
 * completed contest.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges

import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

enum class ChallengeType(val title: TextRef, val numberLastPeriod: Int) {
    Week(
        title = resRef(R.string.contests_anniversaryChallenge_weeklyChallenge_title),
        numberLastPeriod = 51
    ),
    Month(
        title = resRef(R.string.contests_anniversaryChallenge_monthlyChallenge_title),
        numberLastPeriod = 12
    ),
    Year(
        title = resRef(R.string.contests_anniversaryChallenge_yearlyChallenge_title),
        numberLastPeriod = 1
    )
}
