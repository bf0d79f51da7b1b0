package com.ixrevan.sns.internal.util.camera

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal data class XposedVirtualCameraReport(
    val files: List<ControlFileStatus>,
    val traces: Set<String>,
) {

    /**
     * Represents the status of a control file used in Xposed-based virtual camera
     * injection detection.
     *
     * @property fileKey logical key of the file (e.g. "virtualMp4")
     * @property directory the directory where the file was checked
     * @property exists whether the file was found on disk
     */
    data class ControlFileStatus(
        val fileKey: String,
        val directory: XposedVirtualCameraDirectory,
        val exists: Boolean,
    ) {

        fun toPair(): Pair<String, String> = Pair(
            first = "xposed_virtual_camera_" +
                    when (directory) {
                        XposedVirtualCameraDirectory.INTERNAL -> "internal"
                        XposedVirtualCameraDirectory.EXTERNAL -> "external"
                    } +
                    "_$fileKey",
            second = exists.toString(),
        )

        override fun toString(): String =
            "ControlFile(fileKey=$fileKey, directory=$directory, exists=$exists)"
    }

    /**
     * Flattens the report into string pairs, e.g. one INTERNAL virtualMp4 entry gives
     * "xposed_virtual_camera_internal_virtualMp4" -> "true".
     */
    fun toMap(): Map<String, String> {
        val tracesString = synchronized(traces) { traces.joinToString(", ") }
        val tracesPair = Pair("xposed_traces", tracesString)
        // If two statuses share a key, the later one wins.
        val filesMap = files.map { it.toPair() }.toMap()

        // Traces always appear under "xposed_traces", joined with ", ". An empty set gives an
        // empty string.
        return filesMap + tracesPair
    }

    override fun toString(): String =
        "XposedVirtualCameraCheckReport(files=$files, traces=$traces)"
}
