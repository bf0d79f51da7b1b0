/*
 * Events the debug panel sends: three screen requests and one close request.
 */
package com.garmetor.common.debug.navigation

import com.garmetor.core.ui.events.FlowEvent

enum class DebugFlowEvent : FlowEvent {
    MainRequested,
    FeaturesRequested,
    EnvironmentRequested,
    CloseDebugPanel
}
