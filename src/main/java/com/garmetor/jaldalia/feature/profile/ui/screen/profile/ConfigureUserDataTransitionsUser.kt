/*
 * Returns a copy of the view state with its user replaced by the given user, other fields
 * unchanged.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import com.garmetor.common.domain.entity.User

private suspend fun configureUserDataTransitionsUser(
    state: ViewState,
    user: User
): ViewState {
    return state.copy(
        user = user
    )
}
