/*
 * Declares the child component of the debug flow scope and the factory a debug-scope parent uses
 * to create it. The factory also exposes the child as a DebugFlowComponent. The child's view model
 * providers are combined with the parent's.
 */
package com.garmetor.common.debug.di

import com.garmetor.common.debug.navigation.DebugFlowComponent
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

/**
 * Child component of the debug flow scope.
 */
@ChildComponent(scope = DebugFlowScope::class)
@SingleIn(DebugFlowScope::class)
@ContributesSubcomponent(scope = DebugFlowScope::class)
interface DebugInDebug : BaseDebugFlowScopeFlowComponent {

  /**
   * Overrides the base accessor so that it returns the merged set tagged with the flow scope.
   */
  @MergedViewModels(scope = DebugFlowScope::class)
  override fun flowViewModelProviders(): Set<@JvmSuppressWildcards ViewModelProvider>

  /**
   * Debug in debug factory.
   */
  @ContributesSubcomponent.Factory(scope = DebugScope::class)
  interface Factory {
    fun createDebugInDebug(): com.garmetor.common.debug.di.DebugInDebug

    // Binding the factory's own result as DebugFlowComponent lets the parent scope ask for the
    // flow component without naming this type.
    @Provides
    fun provideDebugFlowComponent(factory: DebugInDebug.Factory): DebugFlowComponent = factory.createDebugInDebug()
  }

  /**
   * The result is viewModelProviders() plus the parent DebugScope set. Kotlin's Set plus keeps
   * equal elements once, so a provider found in both sets appears a single time.
   */
  @MergedViewModels(scope = DebugFlowScope::class)
  @Provides
  fun parentViewModelProviders(
    @MergedViewModels(scope = DebugScope::class)
    parentViewModelProviders: Set<@JvmSuppressWildcards ViewModelProvider>,
  ): Set<@JvmSuppressWildcards ViewModelProvider> = viewModelProviders() + parentViewModelProviders
}
