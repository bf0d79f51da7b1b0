/*
 * Composition local for the event sink; reading it where none was provided throws.
 */
package com.garmetor.core.ui.events

import androidx.compose.runtime.compositionLocalOf

val LocalFlowEventSink =
    compositionLocalOf<FlowEventSink> { error("No LocalFlowEventSink provided") }
