/*
 * WebViewClient that forwards page start, page finish, load errors and URL override decisions to
 * four functions supplied by the caller, passing only the URL or the error code.
 */
package app.ui.compose2;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function1;

public final class WebViewCallbacks extends WebViewClient {
    public final Function1 onPageStarted;

    public final Function1 onPageFinished;

    public final Function1 onError;

    public final Function1 onUrlOverride;

    public WebViewCallbacks(Function1 onPageStarted, Function1 onPageFinished, Function1 onError, Function1 onUrlOverride) {
        this.onPageStarted = onPageStarted;
        this.onPageFinished = onPageFinished;
        this.onError = onError;
        this.onUrlOverride = onUrlOverride;
    }

    public final void onPageFinished(WebView webView, String url) {
        this.onPageFinished.invoke(url);
    }

    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        this.onPageStarted.invoke(url);
    }

    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Only the error code reaches the callback, boxed as an Integer; the description and the
        // failing URL are not passed on.
        this.onError.invoke(Integer.valueOf(errorCode));
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The callback must return a Boolean: true stops WebView from loading the URL itself, and
        // false lets it load.
        return ((Boolean) this.onUrlOverride.invoke(url)).booleanValue();
    }
}
