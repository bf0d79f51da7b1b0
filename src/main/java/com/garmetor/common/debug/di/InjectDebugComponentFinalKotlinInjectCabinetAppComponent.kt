/*
 * Builds a debug-scope object graph under an Activity: each provider forwards to the parent app
 * component, builds a new object per call, or caches one instance per component in the _scoped
 * LazyMap. The event source and the event sink both wrap the same cached DebugFlowEventSink
 * instance.
 */
package com.garmetor.common.debug.di

import android.app.Activity

import coil.ImageLoaderFactory

import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.common.debug.navigation.DebugFlowComponent
import com.garmetor.common.debug.navigation.DebugFlowEventSink
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.viewmodel.ViewModelStore
import com.garmetor.jaldalia.app.di.KotlinInjectCabinetAppComponent

import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

import ru.evlarex.mvi.event.ViewEventsHostMediator

class InjectDebugComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: KotlinInjectCabinetAppComponent,
  activity: Activity,
  mediator: ViewEventsHostMediator,
) : DebugComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent,
  activity,
  mediator,
),
  ScopedComponent {
  /**
   * Keyed cache: a key's factory runs on the first get, and later gets for that key return the
   * same instance for this component's lifetime.
   */
  override val _scoped: LazyMap = LazyMap()

  // Scoped: one sink shared by the event source and the event sink
  private val debugFlowEventSink: DebugFlowEventSink
    get() =
      _scoped.get("com.garmetor.common.debug.navigation.DebugFlowEventSink") {
        DebugFlowEventSink()
      }

  /**
   * Forwarded to the parent, so this instance and the image loader factory and settings below come
   * from the app scope, not this component.
   */
  override fun appLocaleModel(): AppLocaleModel = parentComponent.appLocaleModel()

  /**
   * Not cached: each call builds a new factory and a new DebugFlowComponent.
   */
  override fun debugFlowComponent(): DebugFlowComponent =
    provideDebugFlowComponent(provideDebugInDebugFactory())

  override fun eventSource(): FlowEventSource =
    provideDebugFlowEventSinkFlowEventSource(debugFlowEventSink)

  override fun flowEventSink(): FlowEventSink =
    provideDebugFlowEventSinkFlowEventSink(debugFlowEventSink)

  override fun imageLoaderFactory(): ImageLoaderFactory = parentComponent.imageLoaderFactory()

  override fun settingsModel(): SettingsModel = parentComponent.settingsModel()

  /**
   * Keyed by type name, so repeated calls return one store per component; a new component starts
   * with a new store.
   */
  override fun viewModelStore(): ViewModelStore =
    _scoped.get("com.garmetor.core.ui.viewmodel.ViewModelStore") {
      provideViewModelStore()
    }
}
