package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import com.garmetor.common.feature.profile.ui.screen.profile.entity.ProfileTab

/**
 * Apply [ViewState.selectedTab] transition.
 */
internal object SelectTabTransition {
    /**
     * Apply [ViewState.selectedTab] transition.
     * @return new [ViewState] with appropriate feature changes.
     */
    fun transition(state: ViewState, tab: ProfileTab): ViewState = state.copy(selectedTab = tab)
}
