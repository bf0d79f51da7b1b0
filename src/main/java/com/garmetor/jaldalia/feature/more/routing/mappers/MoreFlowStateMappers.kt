/*
 * Translates a MoreFlowState into the screen results to replay, wrapping each MoreResult in a
 * ScreenResult. Main yields an empty list, and every other state yields exactly one result.
 */
package com.garmetor.jaldalia.feature.more.routing.mappers

import com.garmetor.jaldalia.feature.more.routing.MoreFlowState
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreResult
import ru.evlarex.mvi.ScreenResult

internal fun MoreFlowState.toScreenFlowState(): List<ScreenResult> =
    when (this) {
        is MoreFlowState.Main -> listOf()
        is MoreFlowState.BringFriend -> listOf(MoreResult.MyFriends)
        is MoreFlowState.Challenge -> listOf(MoreResult.Anniversary)
        is MoreFlowState.Contests -> listOf(MoreResult.Contests)
        is MoreFlowState.NewYearContest -> listOf(MoreResult.NewYear)
    }.map(::ScreenResult)
