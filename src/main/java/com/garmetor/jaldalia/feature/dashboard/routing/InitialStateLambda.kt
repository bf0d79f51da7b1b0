/*
 * A state reducer that ignores its input and always returns the stored initial state.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

internal class InitialStateLambda(private val initialState: DashboardState) : (DashboardState) -> DashboardState {
    override fun invoke(it: DashboardState): DashboardState {
        return initialState
    }
}
