/*
 * Checks seven named control files in two Camera1 directories and bundles the results into a
 * report with the collector's stack traces. check reads those traces as they stand, so they hold
 * data only if probeCameras has already reached a callback.
 */
package com.ixrevan.sns.internal.util.camera

import android.content.Context

internal class XposedVirtualCameraChecker(
    private val context: Context,
) {

    private data class ControlFileSpec(
        val fileKey: String,
        val path: String,
    ) {
        override fun toString(): String = "ControlFile(key=$fileKey, path=$path)"
    }

    private val collector = CameraTraceCollector(context)

    /**
     * Each spec is looked up in both directories, so a full report has fourteen file entries.
     */
    private val controlFiles: List<ControlFileSpec> = listOf(
        ControlFileSpec(
            fileKey = "virtualMp4",
            path = "virtual.mp4",
        ),
        ControlFileSpec(
            fileKey = "1000Bmp",
            path = "1000.bmp",
        ),
        ControlFileSpec(
            fileKey = "noToastJpg",
            path = "no_toast.jpg",
        ),
        ControlFileSpec(
            fileKey = "forceShowJpg",
            path = "force_show.jpg",
        ),
        ControlFileSpec(
            fileKey = "privateDirJpg",
            path = "private_dir.jpg",
        ),
        ControlFileSpec(
            fileKey = "disableJpg",
            path = "disable.jpg",
        ),
        ControlFileSpec(
            fileKey = "noSilentJpg",
            path = "no-silent.jpg",
        ),
    )

    fun check(): XposedVirtualCameraReport {
        val internal = scanDirectory(XposedVirtualCameraDirectory.INTERNAL)
        val public = scanDirectory(XposedVirtualCameraDirectory.EXTERNAL)

        // Internal entries come first, then external ones. The report holds the collector's live
        // set rather than a copy, so a later probe clears it.
        return XposedVirtualCameraReport(
            files = internal + public,
            traces = collector.traces,
        )
    }

    fun probeCameras(block: () -> Unit) =
        collector.probeCamera(block)

    /**
     * Any throwable leaves that directory with no entries at all, not with false ones. A null
     * directory instead gives false for every file.
     */
    private fun scanDirectory(directory: XposedVirtualCameraDirectory): List<XposedVirtualCameraReport.ControlFileStatus> =
        try {
            val dir = directory.getDirectory(context)

            controlFiles.map { spec ->
                XposedVirtualCameraReport.ControlFileStatus(
                    fileKey = spec.fileKey,
                    directory = directory,
                    exists = dir?.resolve(spec.path)?.exists() ?: false,
                )
            }
        } catch (_: Throwable) {
            emptyList()
        }
}
