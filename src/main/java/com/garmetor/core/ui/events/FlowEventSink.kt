/*
 * Receiver of FlowEvent values through one accept method, marked stable for Compose.
 */
package com.garmetor.core.ui.events

import androidx.compose.runtime.Stable

@Stable
interface FlowEventSink {
    fun accept(event: FlowEvent)
}
