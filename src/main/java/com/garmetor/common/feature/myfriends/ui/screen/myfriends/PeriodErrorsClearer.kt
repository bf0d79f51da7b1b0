/*
 * Sets isConditionsRequired to false and empties periodErrors, keeping every other state field.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal object PeriodErrorsClearer {

    fun reduce(state: ViewState, unit: Unit): ViewState {
        return state.copy(
            isConditionsRequired = false,
            periodErrors = emptyList(),
        )
    }
}
