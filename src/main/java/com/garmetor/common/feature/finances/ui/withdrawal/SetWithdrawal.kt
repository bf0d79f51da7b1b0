/*
 * Returns a copy of the view state with the given withdrawal stored as its destination. Other
 * fields carry over.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal

private suspend fun setWithdrawal(
    viewState: ViewState,
    withdrawal: Withdrawal,
): ViewState =
    viewState.copy(
        destination = withdrawal,
    )
