/*
 * Composition local for the current event source; reading it without a provider throws.
 */
@file:JvmName("FlowEventSourceKt")

package com.garmetor.core.routing.flow

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalFlowEventSource: ProvidableCompositionLocal<FlowEventSource> =
    compositionLocalOf<FlowEventSource> { error("No LocalFlowEventSink provided") }
