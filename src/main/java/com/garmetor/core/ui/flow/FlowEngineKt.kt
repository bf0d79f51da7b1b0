/*
 * Composition local for the current flow engine, defaulting to IdleFlowEngine, whose calls do
 * nothing.
 */
package com.garmetor.core.ui.flow

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalFlowEngine: ProvidableCompositionLocal<FlowEngine> = compositionLocalOf { IdleFlowEngine }
