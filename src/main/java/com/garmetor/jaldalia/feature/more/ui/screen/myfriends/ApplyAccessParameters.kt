/*
 * Returns a copy of the view state with its access parameters replaced and everything else
 * unchanged.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import com.garmetor.jaldalia.feature.more.ui.screen.myfriends.entity.AccessParameters

internal suspend fun applyAccessParameters(
    state: ViewState,
    parameters: AccessParameters
) = state.copy(
    accessParameters = parameters,
)
