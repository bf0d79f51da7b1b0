/*
 * Returns the withdrawal info held in a state as is, null included.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalInfo

private suspend fun infoOf(state: WithdrawalModel.State): WithdrawalInfo? = state.info
