/*
 * Defines a kotlin-inject child component for GoogleAuthenticatorScope whose bindings are merged
 * from everything contributed to that scope. It takes the profile-in-traders component as a
 * @Component constructor parameter, so the parent's bindings can be injected here. A parent that
 * also implements the nested Factory can create this child from itself.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.googleauthenticator.domain.di.GoogleAuthenticatorScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.traders.routing.di.ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * SingleIn keeps one instance of each binding scoped to GoogleAuthenticatorScope for the lifetime
 * of one component instance.
 */
@SingleIn(GoogleAuthenticatorScope::class)
@Component
@MergeComponent(GoogleAuthenticatorScope::class)
@Origin(GoogleAuthenticatorInProfile::class)
public abstract class GoogleAuthenticatorInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component
  public val parentComponent: ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : GoogleAuthenticatorInProfile,
    GoogleAuthenticatorInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
  /**
   * Only a class that is also the parent component type may implement this, because the default
   * method casts this to that type and throws ClassCastException otherwise.
   */
  public interface Factory : GoogleAuthenticatorInProfile.Factory {
    // The parent component implementing this factory builds the child component from itself.
    override fun createGoogleAuthenticatorInProfile(): GoogleAuthenticatorInProfile =
        GoogleAuthenticatorInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
            this as ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)
  }
}
