package com.garmetor.common.feature.panel.ui

import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.garmetor.common.debug.DebugPanelActivity
import com.garmetor.common.debug.navigation.DebugFlow
import com.garmetor.common.debug.navigation.DebugFlowResult
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector
import com.garmetor.core.ui.compose.LocalActivity
import com.garmetor.core.ui.compose.LocalLocale
import com.garmetor.core.ui.events.LocalFlowEventSink
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import com.garmetor.uikit.theme.AppTheme
import java.util.Locale
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEventsHost
import ru.evlarex.mvi.event.ViewEventsHostMediator

/**
 * The debug panel: the activity's own debug component, made once from the app component, shows
 * the debug flow in the app's theme and locale; the flow's Dismissed result finishes the activity.
 */
@Composable
fun ShowPanel(activity: DebugPanelActivity) {
    val mediator = remember { ViewEventsHostMediator() }
    val component = remember {
        (activity.application as CabinetApplicationDelegate).appComponent
            .debugComponentFactory()
            .createComponent(activity, mediator)
    }
    val darkTheme by component.settingsModel().isDarkThemeEnabled.collectAsState(isSystemInDarkTheme())
    val locale by component.appLocaleModel().locale.collectAsState(Locale.getDefault())
    val eventSource = remember(component) { component.eventSource() }
    // The flow's result comes as its dismiss event; the sink hands it on off the main thread.
    val results = remember(component) {
        NavigationEventCollector().apply {
            onFlowDismiss<DebugFlowResult> { result ->
                when (result) {
                    DebugFlowResult.Dismissed -> activity.runOnUiThread(activity::finish)
                }
            }
        }
    }
    DisposableEffect(results, eventSource) {
        eventSource.register(results)
        onDispose { eventSource.unregister(results) }
    }
    val layoutDirection = if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
        LayoutDirection.Rtl
    } else {
        LayoutDirection.Ltr
    }
    AppTheme(darkTheme = darkTheme) {
        activity.WindowColorEffect(AppTheme.colors.surfaceBackground)
        CompositionLocalProvider(
            LocalActivity provides activity,
            LocalLocale provides locale,
            LocalLayoutDirection provides layoutDirection,
            LocalViewEventsHostMediator provides mediator,
            LocalViewModelStore provides component.viewModelStore(),
            LocalFlowEventSource provides eventSource,
            LocalFlowEventSink provides component.flowEventSink(),
        ) {
            Box(Modifier.fillMaxSize().background(AppTheme.colors.surfaceBackground)) {
                val flowComponent = remember(component) { component.debugFlowComponent() }
                DebugFlow(flowComponent)
                ViewEventsHost(mediator.events)
            }
        }
    }
}
