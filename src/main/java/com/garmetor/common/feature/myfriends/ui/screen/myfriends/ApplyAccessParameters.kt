/*
 * Reducer that replaces the state's access parameters with the given value and keeps every other
 * field unchanged.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters

internal val ApplyAccessParameters: suspend (ViewState, AccessParameters) -> ViewState = { state, value ->
    state.copy(
        accessParameters = value,
    )
}
