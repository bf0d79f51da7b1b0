/*
 * Throwable errors of the file picker; the only case is a denied camera permission.
 */
package com.garmetor.common.feature.filepicker.entity

sealed class FilePickerError : Throwable() {
    data object CameraPermissionDenied : FilePickerError()
}
