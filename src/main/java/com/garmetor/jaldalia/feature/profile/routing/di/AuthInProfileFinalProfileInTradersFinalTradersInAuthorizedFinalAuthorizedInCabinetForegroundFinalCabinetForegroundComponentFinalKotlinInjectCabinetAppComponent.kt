/*
 * Defines the dependency-injection component for the AuthScope, built as a child of the
 * traders-level component passed to its constructor, whose bindings it can read.
 * kotlin-inject-anvil merges every AuthScope contribution into the Merged supertype, and the
 * nested Factory is how the parent component creates this child and exposes it as AuthInProfile.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.traders.routing.di.ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

import me.tatarka.inject.annotations.Component

import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@MergeComponent(scope = AuthScope::class)
@SingleIn(AuthScope::class)
@Component
@Origin(AuthInProfile::class)
abstract class AuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component
  public val parentComponent: ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : AuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged,
    AuthInProfile {
  /**
   * The cast throws ClassCastException unless the implementer is that exact parent type. Each call
   * builds a new child, so AuthScope singletons are not shared between calls.
   */
  public interface Factory : AuthInProfile.Factory {
    // The parent component implements this factory and becomes the parent of the created component.
    override fun createAuthInProfile(): AuthInProfile =
      AuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
        this as ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
      )
  }
}
