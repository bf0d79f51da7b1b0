package app.cabinet3

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.garmetor.core.domain.entity.TimeZone
import com.garmetor.core.ui.compose.LocalTimeZone
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.compose.LifecycleStartEffect
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import com.garmetor.common.app.component.AppComponent
import com.garmetor.common.app.component.AppComponentHolder
import com.garmetor.common.app.component.screen.AppSystemBarsController
import com.garmetor.common.app.component.update.AppUpdatesChecker
import com.garmetor.common.app.routing.AppFlow
import com.garmetor.common.app.routing.AppFlowState
import com.garmetor.common.app.routing.decompose.AppFlowNavigationComponent
import com.garmetor.common.feature.bottombar.BottomAppBar
import com.garmetor.common.feature.bottombar.LocalBottomBarController
import com.garmetor.common.feature.bottombar.bottomBarSections
import com.garmetor.common.feature.filepicker.LocalFilePicker
import com.garmetor.common.feature.permission.LocalPermissionAdapter
import com.garmetor.common.feature.toggle.LocalFeatureManager
import com.garmetor.common.feature.tutorial.LocalTutorialEngine
import com.garmetor.common.ui.entity.formatter.LocalMoneyFormatter
import com.garmetor.core.domain.LocalAppLauncher
import com.garmetor.core.domain.di.AuthorizedFlowResult
import com.garmetor.core.routing.decompose.DefaultFlowComponentContext
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.ui.compose.LocalActivity
import com.garmetor.core.ui.compose.LocalLocale
import com.garmetor.core.ui.compose.LocalLocaleSynchronizer
import com.garmetor.core.ui.content.LocalUiActionsMediator
import com.garmetor.core.ui.events.LocalFlowEventSink
import com.garmetor.core.ui.flow.LocalLinearFlowEngineStore
import com.garmetor.core.ui.screen.LocalSystemBarsController
import com.garmetor.core.ui.screen.SystemBarsController
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.app.di.CabinetForegroundComponent
import com.garmetor.uikit.theme.AppTheme
import java.util.Locale
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEventsHost
import ru.evlarex.mvi.event.ViewEventsHostMediator
import com.garmetor.common.app.routing.decompose.AppFlow as DecomposeAppFlow

/**
 * The whole cabinet UI: creates the activity's foreground component once, follows the app locale
 * and theme, and hands them to CabinetActivity2.renderApp inside the app theme.
 */
@Composable
internal fun CabinetApp(
    activity: CabinetActivity2,
    appComponent: AppComponent,
    initialLocale: Locale,
    updatesChecker: AppUpdatesChecker,
    initialState: AppFlowState,
    decomposeNavigation: Boolean,
) {
    val mediator = remember { ViewEventsHostMediator() }
    val component = remember {
        (appComponent.foregroundComponentFactory() as CabinetForegroundComponent.Factory)
            .create(activity, mediator)
            .also {
                activity.foregroundComponent = it
                activity.filePicker = it.filePicker()
            }
    }
    val systemBarsController = remember { AppSystemBarsController() }
    // The launch link waits in the deeplink model until the authorized flow handles it.
    LaunchedEffect(Unit) {
        activity.deepLink?.let(appComponent.deepLinkModel()::setDeeplink)
    }
    val locale by appComponent.appLocaleModel().locale.collectAsState(initialLocale)
    val darkTheme by appComponent.settingsModel().isDarkThemeEnabled.collectAsState(isSystemInDarkTheme())
    // The dates on every screen follow the time zone chosen in the settings (server or local).
    val timeZone by appComponent.settingsModel().timeZone.collectAsState(TimeZone.Undefined)
    CompositionLocalProvider(LocalTimeZone provides timeZone) {
        AppTheme(darkTheme = darkTheme) {
            CabinetActivity2.renderApp(
                updatesChecker, activity, appComponent, component, mediator, systemBarsController, locale,
                initialState, decomposeNavigation, currentComposer, 0,
            )
        }
    }
}

/**
 * The locals every cabinet screen reads, taken from the activity's foreground component and the
 * app component.
 */
internal fun cabinetLocals(
    activity: Activity,
    appComponent: AppComponent,
    component: CabinetForegroundComponent,
    mediator: ViewEventsHostMediator,
    systemBarsController: SystemBarsController,
    configuration: Configuration,
    locale: Locale,
): Array<ProvidedValue<*>> = arrayOf(
    LocalActivity provides activity,
    LocalConfiguration provides configuration,
    LocalLocale provides locale,
    LocalLocaleSynchronizer provides appComponent.localeSynchronizer(),
    LocalFeatureManager provides appComponent.featureManager(),
    LocalViewEventsHostMediator provides mediator,
    LocalSystemBarsController provides systemBarsController,
    LocalViewModelStore provides component.viewModelStore(),
    LocalFlowEventSource provides component.eventSource(),
    LocalFlowEventSink provides component.eventSink(),
    LocalLinearFlowEngineStore provides component.linearFlowEngineStore(),
    LocalUiActionsMediator provides component.uiActionMediator(),
    LocalBottomBarController provides component.bottomBarController(),
    LocalTutorialEngine provides component.tutorialEngine(),
    LocalMoneyFormatter provides component.moneyFormatter(),
    LocalFilePicker provides component.filePicker(),
    LocalPermissionAdapter provides component.permissionAdapter(),
    LocalAppLauncher provides component.appLauncher(),
)

/**
 * Starts update checks when the activity starts and unregisters the checker when it stops.
 */
@Composable
internal fun UpdatesCheckEffect(checker: AppUpdatesChecker) {
    LifecycleStartEffect(checker) {
        checker.checkUpdates()
        onStopOrDispose { checker.unregister() }
    }
}

/** The theme's background colour, packed, for the system bars. */
@Composable
internal fun themeBackground(): Long = AppTheme.colors.surfaceBackground.value.toLong()

/**
 * The app flow (onboarding, sign-in, registration) with the home screen that the activity renders
 * once the user is authorized, the bottom bar below them, under the host of the screens' view events.
 */
@Composable
internal fun CabinetContent(
    activity: CabinetActivity2,
    component: CabinetForegroundComponent,
    mediator: ViewEventsHostMediator,
    initialState: AppFlowState,
    decomposeNavigation: Boolean,
) {
    activity.applySystemBarColor(themeBackground(), currentComposer, 0)
    Box(Modifier.fillMaxSize().background(AppTheme.colors.surfaceBackground)) {
        // The flows take the height above the bottom bar, which stays hidden until a flow shows it.
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.weight(1f)) {
                if (decomposeNavigation) {
                    DecomposeContent(activity, component, mediator, initialState)
                } else {
                    val appFlowComponent = remember(component) { component.appFlowComponent() }
                    AppFlow(appFlowComponent, initialState) {
                        activity.renderContent(component, currentComposer, 0)
                        // The flow's result reaches the app flow through its FlowDismiss event;
                        // this value is not read.
                        AuthorizedFlowResult.Dismissed
                    }
                }
            }
            val targetApp = remember { (activity.applicationContext as AppComponentHolder).appComponent.targetApp() }
            BottomAppBar(component.bottomBarController(), bottomBarSections(targetApp))
        }
        ViewEventsHost(mediator.events)
    }
}

/**
 * The same app flow on Decompose navigation, for as long as this content stays composed; leaving
 * the root flow finishes the activity.
 */
@Composable
private fun DecomposeContent(
    activity: CabinetActivity2,
    component: CabinetForegroundComponent,
    mediator: ViewEventsHostMediator,
    initialState: AppFlowState,
) {
    val lifecycle = remember { LifecycleRegistry() }
    val navigation = remember(component) {
        AppFlowNavigationComponent(
            initialState = initialState,
            context = DefaultFlowComponentContext(DefaultComponentContext(lifecycle), mediator),
            component = component.appFlowComponent(),
            onFinish = activity::finish,
        )
    }
    DisposableEffect(lifecycle) {
        lifecycle.resume()
        onDispose { lifecycle.destroy() }
    }
    DecomposeAppFlow(navigation)
}
