/*
 * Maps each place where control files are checked to its Camera1 folder. INTERNAL uses the app's
 * external files area, which is null when shared storage is unavailable. EXTERNAL uses the public
 * DCIM folder.
 */
package com.ixrevan.sns.internal.util.camera

import android.content.Context
import android.os.Environment
import androidx.annotation.RestrictTo
import java.io.File

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal enum class XposedVirtualCameraDirectory {
    INTERNAL {
        override fun getDirectory(context: Context): File? {
            return context.getExternalFilesDir(null)?.resolve("Camera1")
        }
    },
    EXTERNAL {
        override fun getDirectory(context: Context): File? {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).resolve("Camera1")
        }
    };

    abstract fun getDirectory(context: Context): File?
}
