/*
 * Handles WebView requests for new windows by passing the last hit-tested element's URL to
 * onOpenUrl, and confirms before-unload prompts automatically.
 */
package com.garmetor.uikit.component

import android.os.Message
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class WebViewChromeClient(
    private val onOpenUrl: (url: String) -> Unit,
) : WebChromeClient() {
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        // Handle new windows manually
        val url = view?.hitTestResult?.extra ?: return false
        // A blank URL is declined with false, so no new window opens.
        if (url.isNotBlank()) {
            onOpenUrl(url)
            return true
        }
        return false
    }

    override fun onJsBeforeUnload(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult,
    ): Boolean {
        // Allow to leave the page if it still tries to show dialog
        result.confirm()
        // Returning true marks the prompt as handled, so no dialog is shown.
        return true
    }
}
