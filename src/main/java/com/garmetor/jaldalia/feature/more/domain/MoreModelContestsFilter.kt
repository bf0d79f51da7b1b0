/*
 * Filters contests in two passes: completed anniversary contests are dropped unless showCompleted
 * is set, and then outside the VC zone only best-of-the-best contests are kept.
 */
package com.garmetor.jaldalia.feature.more.domain

import com.garmetor.common.domain.entity.User
import com.garmetor.jaldalia.feature.more.domain.entity.Contest

private suspend fun List<Contest>.filterContests(
    zone: User.Zone,
    showCompleted: Boolean,
): List<Contest> = filter { contest ->
    when (contest) {
        is Contest.Anniversary ->
            contest.status != Contest.Status.Completed || showCompleted

        else -> true
    }
}.filter { contest ->
    contest is Contest.BestOfTheBest || zone == User.Zone.VC
}
