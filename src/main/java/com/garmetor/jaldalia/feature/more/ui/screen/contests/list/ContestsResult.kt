/*
 * Models what the contests list can yield: a challenge with no data, or a contest marker.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.list

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.more.domain.entity.Contest

sealed interface ContestsResult {
    @Immutable
    data object Challenge : ContestsResult
    @Immutable
    data class Marker(val marker: Contest.Marker) : ContestsResult
}
