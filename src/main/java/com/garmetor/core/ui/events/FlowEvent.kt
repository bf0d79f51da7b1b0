/*
 * Marker type for events delivered to a FlowEventSink; it declares no members.
 */
package com.garmetor.core.ui.events

import androidx.compose.runtime.Immutable

@Immutable
interface FlowEvent
