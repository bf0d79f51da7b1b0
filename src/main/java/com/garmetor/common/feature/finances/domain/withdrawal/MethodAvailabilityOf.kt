/*
 * Returns the method availability stored in a withdrawal state, passing null through unchanged.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethodAvailability

private suspend fun withdrawalFormModelMethodAvailabilityOf(
    state: WithdrawalModel.State,
): WithdrawalMethodAvailability? = state.methodAvailability
