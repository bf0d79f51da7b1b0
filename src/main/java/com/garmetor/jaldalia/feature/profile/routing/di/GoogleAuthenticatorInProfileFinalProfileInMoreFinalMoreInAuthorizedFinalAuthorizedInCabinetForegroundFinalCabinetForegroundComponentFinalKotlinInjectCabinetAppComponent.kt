/*
 * Builds the Google Authenticator child component under the profile-in-more parent component, with
 * kotlin-inject producing the class from its annotations. The parent passed to the constructor
 * supplies outer bindings, and the Merged interface in the next file supplies the flow providers.
 * The nested Factory turns a parent into this child. Values marked
 * @SingleIn(GoogleAuthenticatorScope::class) live as long as one child instance.
 */
package com.garmetor.jaldalia.feature.profile.routing.di


import com.garmetor.common.feature.googleauthenticator.domain.di.GoogleAuthenticatorScope
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.googleauthenticator.routing.di.GoogleAuthenticatorFlowComponent
import com.garmetor.jaldalia.feature.more.routing.di.ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@MergeComponent(GoogleAuthenticatorScope::class)
@SingleIn(GoogleAuthenticatorScope::class)
@Component
@Origin(GoogleAuthenticatorInProfile::class)
abstract class GoogleAuthenticatorInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component
  val parentComponent: ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : GoogleAuthenticatorInProfile,
    GoogleAuthenticatorInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

  /**
   * Takes the parent's view model providers, qualified by ProfileScope, and republishes them as a
   * set under the GoogleAuthenticatorScope qualifier through GoogleAuthenticatorInProfile's
   * implementation, chosen with super<...>.
   */
  @MergedViewModels(scope = GoogleAuthenticatorScope::class)
  @Provides
  override fun parentViewModelProviders(
    @MergedViewModels(scope = ProfileScope::class) parentVmProviders:
        Set<ViewModelProvider>,
  ): Set<ViewModelProvider> = super<GoogleAuthenticatorInProfile>.parentViewModelProviders(parentVmProviders)

  interface Factory : GoogleAuthenticatorInProfile.Factory {
    // Works only when the object implementing Factory is the parent component, because any other
    // receiver fails the cast with ClassCastException. Each call creates a new child, so scoped
    // values are not shared between calls.
    override fun createGoogleAuthenticatorInProfile(): GoogleAuthenticatorInProfile =
        GoogleAuthenticatorInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)

  }
}
