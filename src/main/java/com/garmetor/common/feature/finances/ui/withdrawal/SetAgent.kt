/*
 * Records in a copy of the view state whether an agent exists: true for any non-null agent, false
 * for null.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.finances.domain.entity.Agent

private suspend fun setAgent(
    viewState: ViewState,
    agent: Agent?,
): ViewState =
    viewState.copy(
        hasAgentInfo = agent != null,
    )
