package com.garmetor.core.routing.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.ui.flow.ScreenFlowScope
import ru.evlarex.mvi.event.ViewEvent

@Stable
interface FlowScope<S : Any, R : Any, C : FlowComponent<S, R>> {
    val component: C

    @Composable
    fun <T> rememberComponent(selector: C.() -> T): T

    /**
     * Member extension: callable only where both this scope and a ScreenFlowScope are receivers.
     */
    suspend fun ScreenFlowScope.finish(result: R)

    fun sendViewEvent(event: ViewEvent)
}
