/*
 * Replaces the view state's source with the given deposit and keeps all other fields.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit

internal object DepositReducer {
    suspend operator fun invoke(state: ViewState, deposit: Deposit): ViewState =
        state.copy(source = deposit)
}
