/*
 * Maps a profile flow component to its change-locale flow component; ChangeLocaleContent passes
 * this function object to rememberComponent to get that child component.
 */
package com.garmetor.jaldalia.feature.profile.routing

import com.garmetor.common.feature.locale.change.routing.di.ChangeLocaleFlowComponent
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent

internal data object ChangeLocaleComponentProvider : (ProfileFlowComponent) -> ChangeLocaleFlowComponent {
    override fun invoke(component: ProfileFlowComponent): ChangeLocaleFlowComponent {
        return component.changeLocaleFlowComponent()
    }
}
