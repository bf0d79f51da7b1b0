/*
 * Builds the UI event values for the file picker flow: confirmation dialogs for a denied camera or
 * storage permission and for deleting a file, and a modal bottom sheet that offers camera, gallery
 * or document sources. Each builder only passes caller callbacks into the dialog or sheet; the
 * dialogs share the same settings, delete and cancel text resources.
 */
package com.garmetor.common.feature.filepicker

import androidx.compose.runtime.Composable

import com.garmetor.common.feature.filepicker.component.FilePickerBottomSheet
import com.garmetor.core.translations.R as CoreRes
import com.garmetor.uikit.event.Dialog
import com.garmetor.uikit.event.ModalBottomSheet

import ru.evlarex.resources.resRef

/**
 * The two permission dialogs differ only in title; confirming runs openSettings, and cancel has no
 * handler here.
 */
fun cameraPermissionDialog(openSettings: () -> Unit) =
    Dialog.Confirm(
        title = resRef(CoreRes.string.cameraPermissionDeniedAlert_title),
        confirmText = resRef(CoreRes.string.settings),
        cancelText = resRef(CoreRes.string.cancel_verb),
        onConfirm = openSettings,
    )

fun writeExternalStoragePermissionDialog(openSettings: () -> Unit) =
    Dialog.Confirm(
        title = resRef(CoreRes.string.storagePermissionDeniedAlert_title),
        confirmText = resRef(CoreRes.string.settings),
        cancelText = resRef(CoreRes.string.cancel_verb),
        onConfirm = openSettings,
    )

fun deleteFileDialog(confirmFileDeletion: () -> Unit) =
    Dialog.Confirm(
        title = resRef(CoreRes.string.uploadDocuments_deleteFile_alertTitle),
        confirmText = resRef(CoreRes.string.delete_confirmation),
        cancelText = resRef(CoreRes.string.cancel_verb),
        onConfirm = confirmFileDeletion,
    )

fun filePickerBottomSheet(
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onFileClick: () -> Unit,
) =
    ModalBottomSheet(
        content = @Composable {
            // Each option calls dismissEventPresentation before the caller's callback. A dismiss
            // request calls only dismissEventPresentation, so no callback runs.
            FilePickerBottomSheet(
                onDismissRequest = { dismissEventPresentation() },
                onCameraClick = {
                    dismissEventPresentation()
                    onCameraClick.invoke()
                },
                onGalleryClick = {
                    dismissEventPresentation()
                    onGalleryClick.invoke()
                },
                onDocumentClick = {
                    dismissEventPresentation()
                    onFileClick.invoke()
                },
            )
        },
    )
