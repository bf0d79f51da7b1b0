/*
 * Concrete component for the Google Authenticator scope, linked by Origin to
 * GoogleAuthenticatorInProfile. It takes the profile-level component as parentComponent, so any
 * binding it lacks is looked up there. The Merged supertype carries whatever was contributed to
 * GoogleAuthenticatorScope. The parent implements the nested Factory. Calling
 * createGoogleAuthenticatorInProfile passes that parent into create, which builds the child.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.googleauthenticator.domain.di.GoogleAuthenticatorScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.di.ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

import me.tatarka.inject.annotations.Component

import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Scoped bindings are kept once per instance of this class, and each factory call makes a new
 * instance. So two instances never share their scoped objects.
 */
@SingleIn(GoogleAuthenticatorScope::class)
@MergeComponent(
    scope = GoogleAuthenticatorScope::class,
)
@Component
@Origin(GoogleAuthenticatorInProfile::class)
abstract class GoogleAuthenticatorInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    // Dependency comes from here.
    @Component
    val parentComponent: ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : GoogleAuthenticatorInProfile,
    GoogleAuthenticatorInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    /**
     * The cast in the method below succeeds only when the implementer really is that concrete
     * parent component. Any other implementer fails with ClassCastException on the first call.
     */
    interface Factory : GoogleAuthenticatorInProfile.Factory {
        // The parent component implements this factory and becomes the parent of the created one.
        override fun createGoogleAuthenticatorInProfile(): GoogleAuthenticatorInProfile =
            GoogleAuthenticatorInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
                this as ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
            )
    }
}
