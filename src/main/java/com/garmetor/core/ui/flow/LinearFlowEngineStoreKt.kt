/*
 * Composition local for the engine store with no default, so reading it unprovided throws.
 */
package com.garmetor.core.ui.flow

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalLinearFlowEngineStore: ProvidableCompositionLocal<LinearFlowEngineStore> =
    compositionLocalOf { error("no FlowEngineStore provided") }
