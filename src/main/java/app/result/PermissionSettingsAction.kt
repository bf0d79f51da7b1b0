/*
 * When permission is already granted, it sends the user home through the launcher; otherwise it
 * opens the system details screen for this app, where permissions can be changed.
 */
package app.result

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.share.ShareLauncher

internal class PermissionSettingsAction(
    private val controller: ShareLauncher,
    private val granted: Boolean,
) {
    suspend fun openAppSettings() {
        if (granted) {
            controller.openHome()
            return
        }

        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The package URI built from this app's own package name targets its details page.
            data = Uri.fromParts("package", controller.app.packageName, null)
        }
        controller.launchIntent(intent)
    }
}
