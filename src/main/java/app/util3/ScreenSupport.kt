/*
 * ScreenHost joins a screen to a ScopeInjector. It attaches the injector, builds the stack
 * bindings, registers them with the process store while in composition, and releases everything on
 * dispose. The edge-effect helpers use the API 31 path when it is available and fall back
 * otherwise. handleScreenResult shows a screen, turns its ScreenResult into one event for the
 * resultSink, and follows NextScreen results by recursion.
 */
package app.util3

import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import application.LocalApplicationScope
import composition.LocalCompositionScope
import host.BackEvent
import host.CloseEvent
import host.DismissEvent
import host.FinishEvent
import host.ScreenContent
import host.ScreenSession
import host.ScreenStackContent
import host.SubmitEvent
import host.UpdateEvent
import injection.ScopeInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import locals.LocalScopeInjector
import navigation.LocalProcessStore
import navigation.Navigator
import results.Back
import results.Closed
import app.otp.Dismissed
import results.Finished
import results.NextScreen
import results.ScreenResult
import results.Submitted
import results.Updated
import screens.Screen

@Composable
fun ScreenHost(
    screen: Screen,
    scopeInjector: ScopeInjector,
) {
    val compositionScope = LocalCompositionScope.current
    val applicationScope = LocalApplicationScope.current
    // Remembered per injector and handed to release on dispose, so a new injector gets a new
    // scope.
    val composeScope = remember(scopeInjector) { CoroutineScope(gb0.q0_2.a) }
    val processStore = LocalProcessStore.current
    val scopeBindings = remember(scopeInjector) {
        // runBlocking holds the composing thread until attach finishes, so the stack is created
        // only after the injector is attached.
        runBlocking { scopeInjector.attach(compositionScope) }
        scopeInjector.stackFactory().create(screen)
    }
    // Keyed on screen, so a new screen is shown again on the bindings built for the first one.
    LaunchedEffect(screen) {
        scopeBindings.show(screen)
    }
    // If the bindings or the store change, the old bindings are detached and the injector released
    // before attaching again.
    DisposableEffect(scopeBindings, processStore) {
        processStore.attach(scopeBindings)
        onDispose {
            processStore.detach(scopeBindings)
            scopeInjector.release(compositionScope, composeScope)
        }
    }
    val screenSession = remember(scopeInjector, scopeBindings) { ScreenSession(scopeInjector, scopeBindings, applicationScope) }
    CompositionLocalProvider(LocalScopeInjector provides scopeInjector) {
        ScreenStackContent(scopeBindings, screenSession, scopeInjector, screen)
    }
}

/**
 * Below API 31 the distance is always 0.
 */
fun getEdgeEffectDistance(effect: EdgeEffect): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return u5.e_2.b(effect)
    }
    return 0.0f
}

fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return u5.e_2.c(effect, deltaDistance, displacement)
    }
    // Before API 31 the pull is passed to u5.d_2.a and the whole delta is returned as consumed.
    u5.d_2.a(effect, deltaDistance, displacement)
    return deltaDistance
}

/**
 * 处理导航返回结果 —— 显示页面，并按返回结果分发对应事件；
 * 返回下一个页面时递归处理。
 */
suspend fun handleScreenResult(onResult: Navigator, screen: Screen) {
    val navResult = onResult.showForResult({ ScreenContent(screen) }, 0)
    // Any value that is not a ScreenResult throws IllegalStateException, with the actual value in
    // the message.
    val result = navResult.value as? ScreenResult ?: error(
        "expected " + ScreenResult::class.java.simpleName + " screen result but was " + navResult.value
    )
    // NextScreen recurses, so a chain of screens is followed until a terminal result. That result
    // sends exactly one event, and only Finished omits the current screen.
    when (result) {
        is NextScreen -> handleScreenResult(onResult, result.screen)
        is Finished -> onResult.resultSink.send(onResult, FinishEvent(result.value))
        is Dismissed -> onResult.resultSink.send(onResult, DismissEvent(screen))
        is Submitted -> onResult.resultSink.send(onResult, SubmitEvent(screen, result.value))
        is Updated -> onResult.resultSink.send(onResult, UpdateEvent(screen, result.value))
        is Closed -> onResult.resultSink.send(onResult, CloseEvent(screen))
        is Back -> onResult.resultSink.send(onResult, BackEvent(screen))
    }
}
