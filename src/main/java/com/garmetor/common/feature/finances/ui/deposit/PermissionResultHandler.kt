/*
 * Turns a permission request result into a screen reaction. A grant emits navigation to card
 * scanning. A permanent denial sends a rationale dialog that offers to open settings. A plain
 * denial does nothing. Neither state argument is used.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.common.feature.permission.entity.RequestPermissionsResult
import kotlinx.coroutines.launch

private class PermissionResultHandler(
    private val viewModel: AccountReplenishmentViewModel,
) : suspend (ViewState, ViewState, RequestPermissionsResult) -> Unit {

    override suspend fun invoke(
        oldState: ViewState,
        currentState: ViewState,
        result: RequestPermissionsResult,
    ) {
        when (result.state) {
            Permission.State.Granted -> {
                viewModel.emitResult(ReplenishmentResult.NavigateToCardScan)
            }

            Permission.State.DeniedPermanently -> {
                viewModel.sendViewEvent(
                    cameraPermissionRationaleDialog {
                        // Settings open in viewModelScope when the dialog callback fires, not
                        // during this handler call.
                        viewModel.viewModelScope.launch { viewModel.appLauncher.openSettings() }
                    }
                )
            }

            Permission.State.Denied -> Unit
        }
    }
}
