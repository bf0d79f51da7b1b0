/*
 * Holds a queue of files, the permission currently being handled, and flags for its grant and for
 * ignoring a denied result.
 */
package app.attachment

import app.document.FileItem
import runtimepermissions.Permission

data class UploadState(
    val queue: List<FileItem>,
    val current: Permission?,
    val permissionGranted: Boolean,
    val ignorePermissionDeniedResult: Boolean,
) {
    override fun toString() =
        "State(queue=$queue, current=$current, permissionGranted=$permissionGranted, ignorePermissionDeniedResult=$ignorePermissionDeniedResult)"
}
