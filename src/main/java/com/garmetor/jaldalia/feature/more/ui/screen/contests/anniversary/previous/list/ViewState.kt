/*
 * Holds the list screen's state: the challenge being viewed, how far loading has got, and the
 * rankings fetched so far.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.list

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge

/**
 * The defaults give a fresh state that has not started loading and has no rankings. Only the
 * challenge must be supplied.
 */
@Immutable
data class ViewState(
    val challenge: AnniversaryChallenge,
    val loadState: ContentLoadState = ContentLoadState.NotStarted,
    val rankings: List<ChallengePreviousRanking> = emptyList(),
)
