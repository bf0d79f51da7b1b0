/*
 * Builds the ChangeLocaleScope dependency graph as a child of the profile-in-more component, so
 * locale-change bindings can use everything the parent provides through parentComponent. The
 * parent implements Factory, and calling createChangeLocaleInProfile passes the parent itself to
 * the kotlin-inject create function, which returns a new child instance.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.locale.change.domain.di.ChangeLocaleScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.more.routing.di.ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

import me.tatarka.inject.annotations.Component

import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Bindings marked SingleIn(ChangeLocaleScope) are kept once per instance of this component, so
 * each create call starts a fresh set of them.
 */
@SingleIn(ChangeLocaleScope::class)
@Component
@MergeComponent(
  scope = ChangeLocaleScope::class,
)
@Origin(ChangeLocaleInProfile::class)
public abstract class ChangeLocaleInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component
  public val parentComponent: ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChangeLocaleInProfile,
    ChangeLocaleInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
  /**
   * The cast in createChangeLocaleInProfile throws ClassCastException if any type other than the
   * profile-in-more component implements this interface.
   */
  public interface Factory : ChangeLocaleInProfile.Factory {
    // The parent component implements this factory.
    override fun createChangeLocaleInProfile(): ChangeLocaleInProfile =
        ChangeLocaleInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
      this as ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)
  }
}
