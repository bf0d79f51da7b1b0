/*
 * Concrete kotlin-inject component for the debug flow scope. Its @Component constructor parameter
 * is a DebugComponentFinalKotlinInjectCabinetAppComponent parent, whose bindings it can reach. The
 * nested factory builds it by passing itself, as that parent, to the generated create function.
 */
package com.garmetor.common.debug.di

import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@SingleIn(com.garmetor.common.debug.di.DebugFlowScope::class)
@Component
@MergeComponent(scope = DebugFlowScope::class)
@Origin(DebugInDebug::class)
abstract class DebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent(
  @Component
  val parentComponent: DebugComponentFinalKotlinInjectCabinetAppComponent,
) : DebugInDebug,
    com.garmetor.common.debug.di.DebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponentMerged {

  /**
   * If a type that implements Factory is not that parent component, the cast throws
   * ClassCastException. Each call to createDebugInDebug builds a new child component.
   */
  interface Factory : com.garmetor.common.debug.di.DebugInDebug.Factory {
    // The parent component implements this factory, so it is passed on as the parent.
    override fun createDebugInDebug(): DebugInDebug =
      DebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent::class.create(
        this as DebugComponentFinalKotlinInjectCabinetAppComponent,
      )
  }
}
