package com.garmetor.jaldalia.feature.authorized.routing

import androidx.compose.runtime.Stable

import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.flow.RootFlowEngine

import ru.evlarex.mvi.ScreenResult

@Stable
class AuthorizedFlowEngine(
    private val flowEventSink: FlowEventSink,
) : RootFlowEngine {

    /**
     * Results go to the shared idle dispatch. This engine keeps no state besides the sink.
     */
    override fun accept(result: ScreenResult) = super.accept(result)

    /**
     * Любой шаг назад завершает весь авторизованный flow — эмитим
     * [AuthorizedFlowFinish]; `count` не используется.
     */
    override fun navigateUp(count: Int) {
        // This emits on every call, including a count of zero, so repeated calls emit the finish
        // event repeatedly.
        flowEventSink.accept(AuthorizedFlowFinish)
    }
}
