/*
 * Suspends while passing the given value and flow engine on to c.t.
 */
package com.garmetor.common.feature.finances.routing

import com.google.firebase.remoteconfig.c
import com.garmetor.core.ui.flow.FlowEngine

internal suspend fun engineCollector(
    value: Any,
    flowEngine: FlowEngine
) {
    c.t(value, flowEngine)
}
