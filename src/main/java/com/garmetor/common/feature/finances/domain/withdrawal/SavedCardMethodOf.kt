/*
 * Returns the saved card method stored in a withdrawal state, null included.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.feature.finances.domain.entity.CardMethod

private suspend fun savedCardMethodOf(state: WithdrawalModel.State): CardMethod? =
    state.savedCardMethod
