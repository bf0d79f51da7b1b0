/*
 * Marker type that groups the flow events of the authorized part of the app under FlowEvent.
 */
package com.garmetor.jaldalia.feature.authorized.ui.navigation

import com.garmetor.core.ui.events.FlowEvent

internal interface AuthorizedFlowEvent : FlowEvent
