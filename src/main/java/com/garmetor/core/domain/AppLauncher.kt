/*
 * Declares suspending platform actions the app can trigger: sharing text, files or an app link,
 * opening another app by package and deeplink, opening its store page, copying to the clipboard,
 * and opening the dialer, settings or a website.
 */
package com.garmetor.core.domain

import java.io.File
import ru.evlarex.resources.TextRef

interface AppLauncher {
    suspend fun shareText(text: TextRef, shareDescription: TextRef? = null)
    suspend fun shareFile(file: File, mimeType: String? = null, message: TextRef)
    suspend fun shareAppLink(shareDescription: TextRef?)
    suspend fun openApp(
        packageName: String,
        deeplinkUrl: String,
        action: String? = null,
        onAppNotFound: suspend () -> Unit
    )

    suspend fun openAppInGooglePlay(packageName: String)
    suspend fun isAppInstalled(packageName: String): Boolean
    suspend fun copyToClipboard(text: TextRef)
    suspend fun copyToClipboard(text: String)
    suspend fun openDialer(phoneNumber: TextRef)
    suspend fun openSettings()
    suspend fun openWebsite(url: TextRef)
}
