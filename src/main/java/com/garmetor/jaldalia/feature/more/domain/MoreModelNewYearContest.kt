/*
 * Returns the first new-year contest in the list, or null if none.
 */
package com.garmetor.jaldalia.feature.more.domain

import com.garmetor.jaldalia.feature.more.domain.entity.Contest

private suspend fun List<Contest>.newYearContest(): Contest.NewYear? =
    filterIsInstance<Contest.NewYear>().firstOrNull()
