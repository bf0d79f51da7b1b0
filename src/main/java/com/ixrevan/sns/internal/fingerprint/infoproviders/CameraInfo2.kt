/*
 * Holds a camera's name, type and orientation as strings, printed under the label CameraInfo.
 */
package com.ixrevan.sns.internal.fingerprint.infoproviders

data class CameraInfo2(
    val cameraName: String,
    val cameraType: String,
    val cameraOrientation: String,
) {
    override fun toString(): String =
        "CameraInfo(cameraName=$cameraName, cameraType=$cameraType, cameraOrientation=$cameraOrientation)"
}
