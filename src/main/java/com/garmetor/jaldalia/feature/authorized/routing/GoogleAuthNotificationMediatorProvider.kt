/*
 * A stateless function object that takes the authenticator reminder bottom-sheet mediator out of
 * an authorized-flow component by calling googleAuthNotificationMediator(). A single shared
 * instance can serve every caller.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder.entity.GoogleAuthenticationNotificationBottomSheetMediator
import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent

internal object GoogleAuthNotificationMediatorProvider : (AuthorizedFlowComponent) -> GoogleAuthenticationNotificationBottomSheetMediator {

    override fun invoke(component: AuthorizedFlowComponent): GoogleAuthenticationNotificationBottomSheetMediator {
        return component.googleAuthNotificationMediator()
    }
}
