/*
 * Builds three composable content lambdas that offer the same three actions (take a photo, choose
 * from the gallery, choose a file), each wired to a callback from the caller. pickerBottomSheet
 * hands the callbacks to PickerActionsSheet inside a bottom sheet scope. PickerSheetContent lays
 * out PickerActionItem rows in a padded, rounded card. pickerMenuContent renders plain MenuItem
 * entries. Each function returns a lambda that is run inside its receiver scope; calling the
 * function itself draws nothing.
 */
package app.attachment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheetScope
import com.litefinance.cabinet.R
import components.MenuItem
import modifiers.dashLine
import modifiers.surface
import pickerui.PickerActionItem
import pickerui.PickerActionsSheet
import theme.LocalColors

// Each action first closes the sheet and then runs the given callback
internal fun pickerBottomSheet(
    onCameraClick: () -> Unit,
    onImageClick: () -> Unit,
    onDocumentClick: () -> Unit,
): @Composable BottomSheetScope.() -> Unit = {
    PickerActionsSheet(
        { hide() },
        {
            // PickerActionsSheet receives a hide-only lambda first, then the camera, image and
            // document actions in that order.
            hide()
            onCameraClick()
        },
        {
            hide()
            onImageClick()
        },
        {
            hide()
            onDocumentClick()
        },
    )
}

/**
 * Unlike pickerBottomSheet, these rows call the callbacks directly without hiding anything, so any
 * dismissal is left to the caller.
 */
internal fun PickerSheetContent(
    onCameraClick: () -> Unit,
    onImageClick: () -> Unit,
    onDocumentClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 24.dp,
            )
            .fillMaxWidth()
            .surface(
                backgroundColor = LocalColors.current.default,
                shape = RoundedCornerShape(16.dp),
            ),
    ) {
        // The camera row has no divider. The image and document rows each draw a 0.5 dp dash line
        // in the disabled color, indented 16 dp from the end.
        PickerActionItem(
            iconRes = R.drawable.ic_camera_24,
            contentDescription = "camera icon",
            text = stringResource(R.string.pickersAction_makePhoto),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onCameraClick),
        )
        PickerActionItem(
            iconRes = R.drawable.ic_image_24,
            contentDescription = "image icon",
            text = stringResource(R.string.pickersAction_chooseFromGallery),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onImageClick)
                .dashLine(
                    0.5.dp,
                    LocalColors.current.disabled,
                    endIndent = 16.dp,
                ),
        )
        PickerActionItem(
            iconRes = R.drawable.ic_doc_24,
            contentDescription = "document icon",
            text = stringResource(R.string.pickersAction_chooseFile),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onDocumentClick)
                .dashLine(
                    0.5.dp,
                    LocalColors.current.disabled,
                    endIndent = 16.dp,
                ),
        )
    }
}

/**
 * Uses the same three actions and string resources as the card, as plain menu entries with no
 * icons, dividers or hiding.
 */
internal fun pickerMenuContent(
    onCameraClick: () -> Unit,
    onImageClick: () -> Unit,
    onDocumentClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    MenuItem(
        onClick = onCameraClick,
        modifier = Modifier.fillMaxWidth(),
        content = { Text(stringResource(R.string.pickersAction_makePhoto)) },
    )
    MenuItem(
        onClick = onImageClick,
        modifier = Modifier.fillMaxWidth(),
        content = { Text(stringResource(R.string.pickersAction_chooseFromGallery)) },
    )
    MenuItem(
        onClick = onDocumentClick,
        modifier = Modifier.fillMaxWidth(),
        content = { Text(stringResource(R.string.pickersAction_chooseFile)) },
    )
}
