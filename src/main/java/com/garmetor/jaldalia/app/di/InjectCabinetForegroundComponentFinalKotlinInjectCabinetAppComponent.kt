/*
 * Wires the activity-bound level of the graph from the root component, an Activity and a
 * ViewEventsHostMediator, and builds its app flow component from a factory made here. The
 * launcher, bottom bar controller, tutorial engine, money formatter, stores, mediator and the
 * activity-backed permission adapter and file picker are cached in this instance, so each exists
 * once per activity component. Flow components and factories are made anew on each call, and the
 * image loader factory comes straight from the root.
 */
package com.garmetor.jaldalia.app.di

import android.app.Activity
import coil.ImageLoaderFactory
import com.garmetor.common.app.component.mediators.AppUiActionsMediator
import com.garmetor.common.app.routing.di.AppFlowComponent
import com.garmetor.common.feature.bottombar.BottomBarController
import com.garmetor.common.feature.filepicker.FilePicker
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.common.feature.tutorial.TutorialEngine
import com.garmetor.common.ui.entity.formatter.MoneyFormatter
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.navigation.AppFlowEventSink
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.viewmodel.ViewModelStore
import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import ru.evlarex.mvi.event.ViewEventsHostMediator

class InjectCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent: KotlinInjectCabinetAppComponent, activity: Activity, viewEventsHostMediator: ViewEventsHostMediator) : CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent, activity, viewEventsHostMediator), ScopedComponent {
    /**
     * Cache for this component only: a new activity component starts with an empty map, so cached
     * objects are not carried over between instances.
     */
    override val _scoped: LazyMap = LazyMap()

    /**
     * Private and cached, so eventSink() and eventSource() both hand the same AppFlowEventSink
     * instance to their provide functions.
     */
    private val appFlowEventSink: AppFlowEventSink
        get() = _scoped.get("com.garmetor.core.routing.navigation.AppFlowEventSink", fun (): AppFlowEventSink {
                return AppFlowEventSink()
            })

    /**
     * Built once from the root's context and build configuration.
     */
    override fun appLauncher(): AppLauncher = _scoped.get("com.garmetor.core.domain.AppLauncher", fun (): AppLauncher {
                return this.provideLauncher(parentComponent.context, parentComponent.buildConfiguration())
            })

    override fun bottomBarController(): BottomBarController = _scoped.get("com.garmetor.common.feature.bottombar.BottomBarController", fun (): BottomBarController {
                return this.provideBottomBarController()
            })

    override fun tutorialEngine(): TutorialEngine = _scoped.get("com.garmetor.common.feature.tutorial.TutorialEngine", fun (): TutorialEngine {
                return this.provideTutorialEngine()
            })

    /**
     * PermissionAdapter and FilePicker are created with the Activity passed to this component, so
     * they belong to that activity's component.
     */
    override fun permissionAdapter(): PermissionAdapter = _scoped.get("com.garmetor.common.feature.permission.PermissionAdapter", fun (): PermissionAdapter {
                return PermissionAdapter(activity)
            })

    override fun filePicker(): FilePicker = _scoped.get("com.garmetor.common.feature.filepicker.FilePicker", fun (): FilePicker {
                return FilePicker(activity)
            })

    override fun moneyFormatter(): MoneyFormatter = _scoped.get("com.garmetor.common.ui.entity.formatter.MoneyFormatter", fun (): MoneyFormatter {
                return this.provideMoneyFormatter(parentComponent.appLocaleModel())
            })

    override fun linearFlowEngineStore(): LinearFlowEngineStore = _scoped.get("com.garmetor.core.ui.flow.LinearFlowEngineStore", fun (): LinearFlowEngineStore {
                return this.provideLinearFlowEngineStore()
            })

    override fun viewModelStore(): ViewModelStore = _scoped.get("com.garmetor.core.ui.viewmodel.ViewModelStore", fun (): ViewModelStore {
                return this.provideViewModelStore()
            })

    /**
     * Not cached: each call makes a new factory and component, and the app-flow coordinator
     * builder calls this every time it builds a coordinator.
     */
    override fun appFlowComponent(): AppFlowComponent = this.provideAppFlowComponent(this.provideAppInCabinetForegroundFactory())

    override fun authorizedFlowComponent(): AuthorizedFlowComponent = this.provideAuthorizedFlowComponent(this.provideAuthorizedInCabinetForegroundFactory())

    override fun eventSink(): FlowEventSink = this.provideAppFlowEventSinkFlowEventSink(this.appFlowEventSink)

    override fun eventSource(): FlowEventSource = this.provideAppFlowEventSinkFlowEventSource(this.appFlowEventSink)

    override fun otpFlowComponentFactory(): OtpFlowComponent.Factory = this.provideOtpFlowComponentFactory()

    /**
     * Only the AppUiActionsMediator is cached. The wrapping provide function runs on every call
     * but always receives that same mediator.
     */
    override fun uiActionMediator(): UiActionsMediator = this.provideAppUiActionsMediatorUiActionsMediator(_scoped.get("com.garmetor.common.app.component.mediators.AppUiActionsMediator", fun (): AppUiActionsMediator {
                return AppUiActionsMediator()
            }))

    /**
     * Passed through from the root without caching at this level.
     */
    override fun imageLoaderFactory(): ImageLoaderFactory = parentComponent.imageLoaderFactory()
}
