/*
 * Handles a card-scan request by checking camera permission: if granted it navigates to card
 * scanning, if denied it requests the permission, and if permanently denied it shows a rationale
 * dialog whose action opens the app settings.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.permission.entity.Permission
import kotlinx.coroutines.launch

object CardScanPermissionStep {

    suspend operator fun invoke(model: AccountReplenishmentViewModel, state: ViewState, newState: ViewState, event: Unit) {
        when (model.permissionAdapter.check(Permission.Camera)) {
            Permission.State.Granted -> model.emitResult(ReplenishmentResult.NavigateToCardScan)
            Permission.State.Denied -> model
                .permissionAdapter
                .requestPermissions(listOf(Permission.Camera))
            Permission.State.DeniedPermanently -> model.sendViewEvent(
                cameraPermissionRationaleDialog { launchAppSettings(model) }
            )
        }
    }

    private fun launchAppSettings(model: AccountReplenishmentViewModel) {
        // openSettings suspends, so it runs in a coroutine launched on the view model's scope.
        model.viewModelScope.launch { model.appLauncher.openSettings() }
    }

}
