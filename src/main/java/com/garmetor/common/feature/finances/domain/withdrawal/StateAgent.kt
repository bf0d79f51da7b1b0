/*
 * Exposes a withdrawal state's agent, which may be null.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.feature.finances.domain.entity.Agent

private val WithdrawalModel.State.agent: Agent? get() = agent
