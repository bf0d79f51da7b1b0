/*
 * Describes the Activity-bound dependency graph. A factory builds it from an Activity and a
 * view-events mediator, and its accessors hand out the screen-level helpers tied to that Activity.
 * These include flow event sinks and sources, view-model storage, file picking, permissions and
 * the app, authorized and OTP flow components. The Stable annotation tells Compose to treat the
 * component as stable when composables receive it.
 */
package com.garmetor.common.app.component

import android.app.Activity
import androidx.compose.runtime.Stable
import coil.ImageLoaderFactory
import com.garmetor.common.app.routing.di.AppFlowComponent
import com.garmetor.common.feature.bottombar.BottomBarController
import com.garmetor.common.feature.filepicker.FilePicker
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.common.feature.tutorial.TutorialEngine
import com.garmetor.common.ui.entity.formatter.MoneyFormatter
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelStore
import com.garmetor.core.ui.viewmodel.emptyViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import ru.evlarex.mvi.event.ViewEventsHostMediator

@Stable
public interface CommonForegroundComponent {

  public interface Factory {

    /**
     * The ActivityContext qualifier keeps the Activity apart from the Context bound with
     * ApplicationContext in the app graph.
     */
    public fun create(
      @ActivityContext activity: Activity,
      viewEventsHostMediator: ViewEventsHostMediator
    ): CommonForegroundComponent
  }

  public fun eventSink(): FlowEventSink

  public fun eventSource(): FlowEventSource

  public fun imageLoaderFactory(): ImageLoaderFactory

  public fun viewModelStore(): ViewModelStore

  public fun uiActionMediator(): UiActionsMediator

  public fun bottomBarController(): BottomBarController

  public fun tutorialEngine(): TutorialEngine

  /**
   * Contributes an empty provider to the multibound ViewModelProvider set, so the set holds at
   * least one element even when no feature adds a provider.
   */
  @IntoSet
  @Provides
  public fun emptyMergedViewModelProviders(): ViewModelProvider = emptyViewModelProvider

  public fun moneyFormatter(): MoneyFormatter

  public fun linearFlowEngineStore(): LinearFlowEngineStore

  public fun filePicker(): FilePicker

  public fun permissionAdapter(): PermissionAdapter

  public fun appLauncher(): AppLauncher

  public fun appFlowComponent(): AppFlowComponent

  /**
   * Star projections leave the flow's type arguments unspecified for callers.
   */
  public fun authorizedFlowComponent(): FlowComponent<*, *>

  public fun otpFlowComponentFactory(): OtpFlowComponent.Factory
}
