/*
 * Returns the first anniversary contest in the list, or null if none.
 */
package com.garmetor.jaldalia.feature.more.domain

import com.garmetor.jaldalia.feature.more.domain.entity.Contest

private suspend fun List<Contest>.anniversaryContest(): Contest.Anniversary? =
    filterIsInstance<Contest.Anniversary>().firstOrNull()
