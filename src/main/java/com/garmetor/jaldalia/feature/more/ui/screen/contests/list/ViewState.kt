/*
 * Holds the contests list screen's state. The view model replaces the load status and the contest
 * list with copy rather than mutating them.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.list

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.more.domain.entity.Contest

@Immutable
data class ViewState(
  val contestsLoadState: ContentLoadState = ContentLoadState.NotStarted,
  val contests: List<Contest> = emptyList(),
  val refreshing: Boolean = false,
)
