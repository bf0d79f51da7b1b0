/*
 * Returns a copy of the view state with methodAvailability replaced by the given value. Every
 * other field carries over unchanged.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethodAvailability

private suspend fun setMethodAvailability(
    viewState: ViewState,
    methodAvailability: WithdrawalMethodAvailability,
): ViewState =
    viewState.copy(
        methodAvailability = methodAvailability,
    )
