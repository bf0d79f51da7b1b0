/*
 * Composition local for FlowProvider that falls back to a memberless anonymous provider, plus a
 * string key taken from the provider's runtime class simple name.
 */
package com.garmetor.core.ui.flow

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalFlowProvider: ProvidableCompositionLocal<FlowProvider> = compositionLocalOf { emptyProvider }

val emptyProvider: FlowProvider = object : FlowProvider {}

val FlowProvider.flowKey: String
    get() = this.javaClass.simpleName
