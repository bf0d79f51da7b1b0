/*
 * Declares the concrete app-scoped kotlin-inject component. It takes six application-level objects
 * and passes each unchanged, in the same order, to CabinetAppComponent. The internal constructor
 * limits direct construction to this module. Through SingleIn(AppScope), bindings scoped to
 * AppScope are kept as one instance per component, and implementing CabinetWidgetComponent lets
 * widget code draw from this same graph.
 */
package com.garmetor.jaldalia.app.di

import android.content.Context

import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.common.feature.toggle.debug.DebugFeatureConfiguration
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.remoteconfig.RemoteConfig
import com.garmetor.core.domain.scope.ApplicationContext
import com.garmetor.jaldalia.feature.widget.di.CabinetWidgetComponent
import com.garmetor.lib.annotation.SingleIn

import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.annotations.Component

import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

// Bindings and factories come from the merged contributed interfaces.
@SingleIn(AppScope::class)
@Component
@MergeComponent(scope = AppScope::class)
@Origin(CabinetAppComponent::class)
abstract class KotlinInjectCabinetAppComponent internal constructor(
  @ApplicationContext contextDelegate: Context,
  targetAppDelegate: TargetApp,
  debugConfigDelegate: DebugFeatureConfiguration,
  remoteConfigDelegate: RemoteConfig,
  scopeDelegate: CoroutineScope,
  configManagerDelegate: FeatureConfigurationManager,
) : CabinetAppComponent(
  contextDelegate,
  targetAppDelegate,
  debugConfigDelegate,
  remoteConfigDelegate,
  scopeDelegate,
  configManagerDelegate,
), KotlinInjectCabinetAppComponentMerged, CabinetWidgetComponent {
  /**
   * The empty companion gives kotlin-inject a receiver for its generated create function, so the
   * component can be built as KotlinInjectCabinetAppComponent.create(...).
   */
  companion object
}
