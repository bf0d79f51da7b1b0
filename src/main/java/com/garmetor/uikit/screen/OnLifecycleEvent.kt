package com.garmetor.uikit.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Runs the given action on each event of the lifecycle that hosts the calling screen, while the
 * screen is shown; the latest actions passed are the ones run.
 */
@Composable
fun OnLifecycleEvent(
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
    onDestroy: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val actions by rememberUpdatedState(
        mapOf(
            Lifecycle.Event.ON_CREATE to onCreate,
            Lifecycle.Event.ON_START to onStart,
            Lifecycle.Event.ON_RESUME to onResume,
            Lifecycle.Event.ON_PAUSE to onPause,
            Lifecycle.Event.ON_STOP to onStop,
            Lifecycle.Event.ON_DESTROY to onDestroy,
        )
    )
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> actions[event]?.invoke() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
