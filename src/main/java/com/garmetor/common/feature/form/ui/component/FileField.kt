/*
 * Renders a form field for attaching or clearing one file, and reports every change through
 * onFileSelect rather than holding the selection itself. FileField draws the label, a decorated
 * field whose text and trailing icon depend on whether a file is set, and an optional hint row.
 * Tapping an empty field sends a picker bottom sheet through the view-events mediator, and each
 * sheet action starts a picker request tagged with this field's id. PickFileEffect listens to the
 * picker's shared result stream, keeps only results with that id, and turns a success into
 * File.FileValue.File or a camera-permission error into a permission request. Tapping a filled
 * field clears it by reporting NotSelected.
 */
package com.garmetor.common.feature.form.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.garmetor.common.feature.filepicker.LocalFilePicker
import com.garmetor.common.feature.filepicker.entity.FilePickerError
import com.garmetor.common.feature.filepicker.entity.readExtension
import com.garmetor.common.feature.filepicker.filePickerBottomSheet
import com.garmetor.common.feature.form.domain.entity.File
import com.garmetor.common.feature.permission.LocalPermissionAdapter
import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.core.domain.randomUuid
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.textfield.FieldDecoration
import com.garmetor.uikit.component.textfield.TrailingErrorIcon
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import com.garmetor.common.feature.filepicker.entity.File as PickedFile

/**
 * The caller owns file and must feed the value from onFileSelect back in, or the field keeps
 * showing the old state.
 */
@Composable
fun FileField(
    file: File,
    onFileSelect: (File.FileValue) -> Unit,
    modifier: Modifier = Modifier
) {
    val mediator = LocalViewEventsHostMediator.current

    val picker = LocalFilePicker.current
    // Remembered so the id stays the same across recompositions; a fresh id on each recomposition
    // would make PickFileEffect's filter drop results of requests started earlier. It also keeps
    // results apart when several fields share one picker.
    val pickFileId = remember { randomUuid() }
    // Collection runs for as long as this field is in composition, so a result that arrives after
    // the field leaves composition is not delivered here.
    PickFileEffect(
        picker = picker,
        pickFileId = pickFileId,
        onFileSelect = onFileSelect
    )
    // Built once per picker instance; all three actions reuse pickFileId so their results reach
    // this field's PickFileEffect.
    val sheet = remember(picker) {
        filePickerBottomSheet(
            onCameraClick = { picker.captureImage(id = pickFileId) },
            onGalleryClick = { picker.pickImage(id = pickFileId) },
            onFileClick = { picker.pickFile(id = pickFileId, allowedMimeTypes = file.allowedMimeTypes) }
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = file.label,
                modifier = Modifier.padding(start = 16.dp),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.subhead2
            )
            FieldDecoration(
                trailing = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A filled field shows a trash icon whose surface clears the value on tap;
                        // an empty field shows a clip icon that is given no click handler of its
                        // own.
                        when (file.value) {
                            is File.FileValue.File -> Icon(
                                painter = painterResource(id = R.drawable.ic_trash_24),
                                contentDescription = "select file",
                                modifier = Modifier
                                    .surface(
                                        color = AppTheme.colors.surfaceLayer1,
                                        shape = CircleShape,
                                        onClick = { onFileSelect(File.FileValue.NotSelected) }
                                    ),
                                tint = AppTheme.colors.contentNegative
                            )

                            File.FileValue.NotSelected -> Icon(
                                painter = painterResource(id = R.drawable.ic_clip_24),
                                contentDescription = "select file",
                                modifier = Modifier
                                    .surface(
                                        color = AppTheme.colors.surfaceLayer1,
                                        shape = CircleShape,
                                    ),
                                tint = AppTheme.colors.contentTertiary
                            )
                        }

                        if (file.hasError) {
                            TrailingErrorIcon(it / 2)
                        }
                    }
                },
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, radius = 36.dp),
                    onClick = {
                        when (file.value) {
                            is File.FileValue.File -> onFileSelect(File.FileValue.NotSelected)
                            // The whole field toggles: an empty field opens the picker sheet,
                            // while a filled one is cleared without asking.
                            File.FileValue.NotSelected -> mediator.sendViewEvent(sheet)
                        }
                    }
                ),
                hasError = file.hasError,
                content = {
                    Text(
                        text = when (val value = file.value) {
                            is File.FileValue.File -> value.name
                            // An empty field shows a placeholder from the shared translations in
                            // the tertiary colour, while a chosen file shows its name in the
                            // primary colour.
                            File.FileValue.NotSelected -> stringResource(com.garmetor.core.translations.R.string.pickersAction_chooseFile)
                        },
                        color = when (file.value) {
                            is File.FileValue.File -> AppTheme.colors.contentPrimary
                            File.FileValue.NotSelected -> AppTheme.colors.contentTertiary
                        },
                        style = AppTheme.typography.subhead1,
                    )
                },
            )
            // The hint row is rendered when a hint is set or the field has an error.
            if (file.hint != null || file.hasError) {
                // When there is an error but no hint, an empty text hint is passed so
                // FormFieldHint can still render the validation state.
                FormFieldHint(
                    state = file.externalValidation,
                    hint = file.hint ?: com.garmetor.common.feature.form.domain.entity.FormField.Hint.Text("")
                )
            }
        }
    }
}

@Composable
private fun PickFileEffect(
    picker: com.garmetor.common.feature.filepicker.FilePicker,
    pickFileId: String,
    onFileSelect: (File.FileValue) -> Unit,
) {
    val permissions = LocalPermissionAdapter.current
    val context = LocalContext.current
    // Keyed on picker and id, so the collection restarts if the picker instance changes.
    // collectLatest cancels the handling of one result when the next arrives, but the handling
    // below never suspends, so each matching result is handled in full.
    LaunchedEffect(picker, pickFileId) {
        picker.filePickResult
            .filter { it.first == pickFileId }
            .collectLatest { result ->
                if (result.second is Ok<*>) {
                    // The stream pairs the request id with a Result; the type check above makes
                    // this cast succeed, though the generic type argument itself is not checked at
                    // runtime.
                    val pickedFile = (result.second as Ok<PickedFile>).value
                    // The domain File takes uri, name and extension from the picked file; the
                    // extension is read with the current Context.
                    onFileSelect(
                        File.FileValue.File(
                            pickedFile.uri,
                            pickedFile.name,
                            pickedFile.readExtension(context)
                        )
                    )
                }
                if (result.second is Err<*>) {
                    val error = (result.second as Err<FilePickerError>).error
                    // Only CameraPermissionDenied leads to an action, a request for the camera
                    // permission; any other error is passed over here and the field value stays as
                    // it was.
                    when (error) {
                        FilePickerError.CameraPermissionDenied -> permissions.requestPermissions(
                            listOf(Permission.Camera)
                        )
                    }
                }
            }
    }
}
