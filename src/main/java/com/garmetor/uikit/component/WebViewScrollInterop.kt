package com.garmetor.uikit.component

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Stable
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent

/**
 * WebView scroll callbacks interaction with Compose
 */
@Stable
class WebViewScrollInterop {
    /**
     * Describes what to do with touch events above [WebView]
     * and how to handle touch events from [WebView].
     */
    val touchInterop = RequestDisallowInterceptTouchEvent()
    private var webView: WebView? = null

    private fun MotionEvent.isInside(view: View?): Boolean {
        view ?: return false
        Rect().also {
            view.getGlobalVisibleRect(it)
            if (it.contains(rawX.toInt(), rawY.toInt())) {
                return true
            }
        }
        return false
    }

    /**
     * Connect [WebView] to manage its touch events
     */
    fun connect(webView: WebView) {
        this.webView = webView
        // Asks parents not to intercept touches while a WebView is connected, so its scrolling
        // gets the gestures. disconnect withdraws this request.
        touchInterop(true)
    }

    /**
     * Disconnect previously connected [WebView]
     */
    fun disconnect() {
        this.webView = null
        touchInterop(false)
    }

    /**
     * Intercept touch event
     *
     * @return `true` if an event was consumed
     */
    fun onTouchEvent(event: MotionEvent): Boolean = webView?.let {
        // Only events inside the WebView's visible area are forwarded. Others, or any event when
        // nothing is connected, count as not consumed.
        if (event.isInside(it)) {
            it.onTouchEvent(event)
        } else {
            false
        }
    } ?: false
}
