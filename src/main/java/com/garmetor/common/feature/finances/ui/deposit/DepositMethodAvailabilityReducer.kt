/*
 * Stores the given deposit method availability as the view state's methodAvailability, replacing
 * the previous value and keeping all other fields.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethodAvailability

internal object DepositMethodAvailabilityReducer {
    suspend operator fun invoke(state: ViewState, availability: DepositMethodAvailability): ViewState =
        state.copy(methodAvailability = availability)
}
