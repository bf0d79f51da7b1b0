/*
 * Returns the first best-of-the-best contest in the list, or null if none.
 */
package com.garmetor.jaldalia.feature.more.domain

import com.garmetor.jaldalia.feature.more.domain.entity.Contest

private suspend fun List<Contest>.bestOfTheBestContest(): Contest.BestOfTheBest? =
    filterIsInstance<Contest.BestOfTheBest>().firstOrNull()
