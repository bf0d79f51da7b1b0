package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import com.garmetor.common.domain.entity.UserMode
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity.ProfileTab

// Restricted tabs are shown only to registered users who are traders
internal fun withVisibleTabs(state: ViewState, mode: UserMode): ViewState {
    // Tabs keep ProfileTab declaration order; restricted tabs pass only for a registered mode with
    // isTrader set.
    val visibleTabs = ProfileTab.entries.filter {
        it !in traderModeRestrictedTabs || mode is UserMode.Registered && mode.isTrader
    }
    return state.copy(tabs = visibleTabs)
}
