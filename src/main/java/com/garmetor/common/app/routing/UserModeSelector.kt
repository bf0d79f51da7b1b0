/*
 * Function object that yields the user mode model, always read from the constructor's component
 * rather than the invoke argument.
 */
package com.garmetor.common.app.routing

import com.garmetor.common.app.routing.di.AppFlowComponent
import com.garmetor.common.domain.UserModeModel

internal class UserModeSelector(
    private val appComponent: AppFlowComponent,
): (AppFlowComponent) -> UserModeModel {
    override fun invoke(p1: AppFlowComponent) = appComponent.userModeModel()
}
