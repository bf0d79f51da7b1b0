/*
 * Declares a single stateless, immutable FlowEvent object for authentication.
 */
package com.garmetor.common.feature.auth.ui.navigation

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.events.FlowEvent

@Immutable
data object AuthFlowEvent : FlowEvent
