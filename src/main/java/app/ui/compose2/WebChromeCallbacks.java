/*
 * WebChromeClient that turns new-window requests into a callback carrying the touched link, and
 * accepts every before-unload prompt without showing it.
 */
package app.ui.compose2;

import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class WebChromeCallbacks extends WebChromeClient {
    public final Function1 onNewWindow;

    public WebChromeCallbacks(Function1 onNewWindow) {
        this.onNewWindow = onNewWindow;
    }

    /**
     * Uses the WebView's last hit-test extra as the target. A null WebView, a null hit result or a
     * blank extra returns false without calling onNewWindow; otherwise the callback gets the text
     * and true is returned. No WebView is handed back through resultMsg.
     */
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView.HitTestResult hitTestResult;
        String extra;
        if (webView == null || (hitTestResult = webView.getHitTestResult()) == null) {
            extra = null;
        } else {
            extra = hitTestResult.getExtra();
        }
        boolean blank = true;
        if (extra != null && !StringsKt.isBlank(extra)) {
            blank = false;
        }
        if (!blank) {
            this.onNewWindow.invoke(extra);
        }
        return !blank;
    }

    public final boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
        // Confirming at once lets the page unload with no dialog; returning true tells WebView the
        // prompt was handled.
        jsResult.confirm();
        return true;
    }
}
