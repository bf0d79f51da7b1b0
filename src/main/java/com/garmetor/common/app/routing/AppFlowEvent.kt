/*
 * Single stateless app-level flow event, usable wherever a FlowEvent is expected.
 */
package com.garmetor.common.app.routing

import com.garmetor.core.ui.events.FlowEvent

data object AppFlowEvent : FlowEvent
