/*
 * Reads the agent held in a deposit model state, or null.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.entity.Agent

internal suspend fun DepositModel.State.agentOf(): Agent? = agent
