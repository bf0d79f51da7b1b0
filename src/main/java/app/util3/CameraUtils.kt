/*
 * Lays out a camera settings screen and picks a camera id from a requested lens facing.
 * CameraSettingsScreen holds no state of its own: it stacks three blocks and passes each one its
 * state and callbacks, and it adds a bottom sheet when a dialog is pending. findLensFacingCamera
 * handles only devices that report both ids "0" and "1".
 */
package app.util3

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.model.DialogOptions
import app.account.model.DialogState
import app.ralvovo.model.History
import app.ralvovo.model.Partner
import app.ralvovo.model.Partners
import app.account.ui.DialogContent
import currency2.Currency2
import app.settings.model.DisplayMode
import app.settings.ui.BottomBlock
import app.settings.ui.MiddleBlock
import app.settings.ui.TopBlock
import app.ui.components.AppBottomSheet
import app.ui.components.VerticalSpace

@Composable
internal fun CameraSettingsScreen(
    onBack: () -> Unit,
    onPartnerClick: () -> Unit,
    onChangeCurrency: () -> Unit,
    tab: History,
    partnersState: Partners,
    mode: DisplayMode,
    onChangeAction: (Int) -> Unit,
    partner: Partner,
    isClone: Boolean,
    dialogState: DialogState?,
    dialogOptions: DialogOptions,
    onDismissSheet: () -> Unit,
    onConfirm: () -> Unit,
    onCurrencySelected: (Currency2?) -> Unit,
    onSetLeverage: (Int) -> Unit,
    onItemAction: (Int) -> Unit,
    onTabAction: (Int) -> Unit,
    isLoading: Boolean,
    modifier: Modifier,
) {
    // Every block is preceded by a 16dp gap, so the column starts with space rather than content.
    Column(modifier = modifier) {
        VerticalSpace(16.dp)
        TopBlock(tab, onBack, onTabAction)
        VerticalSpace(16.dp)
        MiddleBlock(onChangeCurrency, onChangeAction, mode, partner, onCurrencySelected, onItemAction)
        VerticalSpace(16.dp)
        BottomBlock(onPartnerClick, partnersState, onSetLeverage)
        // The sheet is composed only while dialogState is non-null and isClone is true;
        // onDismissSheet is passed to both the sheet and its content, so either can close it.
        if (dialogState != null && isClone) {
            AppBottomSheet(onDismissSheet, Modifier.fillMaxWidth()) {
                DialogContent(dialogState, isLoading, dialogOptions, onCurrencySelected, onDismissSheet, onConfirm)
            }
        }
    }
}

/**
 * Returns null when lensFacing is null, when "0" or "1" is missing from cameraIds, and for any
 * facing other than back or front. For example, asking for LENS_FACING_BACK when camera "0"
 * reports back gives "1", and asking for it when "0" reports front gives null. Reading
 * characteristics can throw CameraAccessExceptionCompat, and `!!` throws if a camera reports no
 * LENS_FACING.
 */
@Throws(CameraAccessExceptionCompat::class)
fun findLensFacingCamera(cameraManager: CameraManagerCompat, lensFacing: Int?, cameraIds: List<String>): String? {
        if (lensFacing == null) {
            return null
        }
        // Only applies when both camera ids "0" and "1" are present
        if (cameraIds.contains("0") && cameraIds.contains("1")) {
            // Returns the id of the paired camera when the other one already has the requested lens facing
            return when (lensFacing) {
                CameraCharacteristics.LENS_FACING_BACK -> {
                    val facing0 = cameraManager.getCameraCharacteristicsCompat("0").get(CameraCharacteristics.LENS_FACING)
                    if (facing0!! == CameraCharacteristics.LENS_FACING_BACK) {
                        "1"
                    } else {
                        null
                    }
                }

                // The front case reads camera "1", while the back case reads camera "0".
                CameraCharacteristics.LENS_FACING_FRONT -> {
                    val facing1 = cameraManager.getCameraCharacteristicsCompat("1").get(CameraCharacteristics.LENS_FACING)
                    if (facing1!! == CameraCharacteristics.LENS_FACING_FRONT) {
                        "0"
                    } else {
                        null
                    }
                }

                else -> {
                    null
                }
            }
        }
        // Reached only when "0" and "1" are not both listed, because the branch above always
        // returns.
        return null
}
