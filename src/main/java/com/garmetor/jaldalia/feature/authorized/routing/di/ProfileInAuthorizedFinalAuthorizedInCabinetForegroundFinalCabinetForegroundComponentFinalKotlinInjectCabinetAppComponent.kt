/*
 * A kotlin-inject component for the profile scope, created as a child of the authorized cabinet
 * component and holding it as parentComponent so that the parent's bindings can be injected here.
 * It implements ProfileInAuthorized together with a merged interface that gathers ProfileScope
 * contributions, and settles their clashing providers by delegating explicitly to
 * ProfileInAuthorized. Both overridden providers are singletons in ProfileScope, so each component
 * instance builds one coordinator factory and one flow coroutine scope. A new instance comes from
 * calling the nested Factory's createProfileInAuthorized on the parent component.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Provider and binding functions come from the merged contributed interfaces.
 */
@Component
@SingleIn(ProfileScope::class)
@MergeComponent(ProfileScope::class)
@Origin(ProfileInAuthorized::class)
public abstract class ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component
  public val parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ProfileInAuthorized,
    ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
  // ProfileInAuthorized and the merged profile-scope base both carry these providers; the
  // subcomponent's own ones are used.
  @Provides
  @SingleIn(ProfileScope::class)
  override fun coordinatorFactoryProvider(
    @FlowCoroutineScope(ProfileScope::class) scope: CoroutineScope,
    factory: CoordinatorFactory<ProfileFlowState, ProfileFlowResult>?,
  ): CoordinatorFactory<ProfileFlowState, ProfileFlowResult> = super<ProfileInAuthorized>.coordinatorFactoryProvider(scope, factory)

  /**
   * The FlowCoroutineScope(ProfileScope) qualifier matches the scope parameter of
   * coordinatorFactoryProvider, so the coordinator factory receives this same single scope.
   */
  @Provides
  @SingleIn(ProfileScope::class)
  @FlowCoroutineScope(ProfileScope::class)
  override fun providesProfileScopeCoroutineScope(): CoroutineScope =
    super<ProfileInAuthorized>.providesProfileScopeCoroutineScope()

  /**
   * The cast in createProfileInAuthorized throws ClassCastException if this Factory is implemented
   * by anything other than the authorized cabinet component.
   */
  public interface Factory : ProfileInAuthorized.Factory {
    // Implemented by the parent component, which is passed on as the parent of the new component.
    override fun createProfileInAuthorized(): ProfileInAuthorized =
        ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
          this as AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
        )
  }
}
