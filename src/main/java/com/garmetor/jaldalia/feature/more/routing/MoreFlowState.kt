/*
 * Lists five flow states as singleton objects in a sealed interface, so a when over MoreFlowState
 * needs no else branch.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.runtime.Immutable

@Immutable
sealed interface MoreFlowState {

    @Immutable
    data object Main : MoreFlowState

    @Immutable
    data object Contests : MoreFlowState

    @Immutable
    data object Challenge : MoreFlowState

    @Immutable
    data object BringFriend : MoreFlowState

    @Immutable
    data object NewYearContest : MoreFlowState
}
