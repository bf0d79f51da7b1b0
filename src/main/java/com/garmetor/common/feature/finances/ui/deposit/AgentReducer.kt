/*
 * Marks the view state as having agent info only when the given agent is non-null.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.domain.entity.Agent

internal object AgentReducer {
    suspend operator fun invoke(state: ViewState, agent: Agent?): ViewState =
        state.copy(hasAgentInfo = agent != null)
}
