/*
 * Passes WebView page-start, page-finish and error callbacks to the constructor's lambdas, and
 * lets redirectHandler decide how URLs load.
 */
package com.garmetor.uikit.component

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

internal class WebClient(
    private val pageStartedListener: (url: String) -> Unit,
    private val pageFinishedListener: (url: String) -> Unit,
    private val errorHandler: (errorCode: Int) -> Unit,
    private val redirectHandler: (url: String) -> Boolean,
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        pageFinishedListener(url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        pageStartedListener(url)
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String?,
    ) {
        // Only the error code reaches errorHandler; the description and failingUrl are dropped.
        errorHandler(errorCode)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String,
    ): Boolean {
        // If redirectHandler returns true, the WebView does not load the URL itself; false lets it
        // load normally.
        return redirectHandler(url)
    }
}
