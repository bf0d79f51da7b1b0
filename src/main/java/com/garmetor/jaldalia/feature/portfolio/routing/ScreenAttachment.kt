/*
 * Adapts a FlowEngine into a suspend callback that wraps any screen result value, null included,
 * in ScreenResult and hands it to accept.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import ru.evlarex.mvi.ScreenResult

import com.garmetor.core.ui.flow.FlowEngine

typealias ScreenAttachment = suspend (Any?) -> Unit

private fun ScreenAttachment(flowEngine: FlowEngine): ScreenAttachment = {
    flowEngine.accept(ScreenResult(it))
}
