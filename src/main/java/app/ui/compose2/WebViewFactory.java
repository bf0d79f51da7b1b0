/*
 * Builds a WebView from a given Context, wiring in the stored client callbacks and enabling
 * JavaScript, DOM storage and UTF-8 default text encoding. The new view is recorded in the shared
 * WebViewHolder before it is returned. The holder's interaction state, when present, gets its c
 * field set. Kind 0 and any other kind run the same steps.
 */
package app.ui.compose2;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class WebViewFactory implements Function1 {
    public final int kind;
    public final WebViewCallbacks client;
    public final WebChromeCallbacks chromeClient;
    public final WebViewHolder holder;

    public WebViewFactory(WebViewCallbacks client, WebChromeCallbacks chromeClient,
                          WebViewHolder holder, int kind) {
        this.kind = kind;
        this.client = client;
        this.chromeClient = chromeClient;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) value;
                WebView webView = new WebView(context);
                // Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the view fills its
                // parent in width and height.
                webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                // Color 0 is fully transparent, so whatever lies behind the view shows through
                // until page content paints.
                webView.setBackgroundColor(0);
                webView.setWebViewClient(this.client);
                webView.setWebChromeClient(this.chromeClient);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDefaultTextEncodingName("utf-8");
                webView.getSettings().setDomStorageEnabled(true);
                // The holder is updated before returning, so code reading holder.webView sees this
                // instance once the factory has run. A second call replaces the earlier view.
                this.holder.webView = webView;
                // The state is cast to h3.w_2 and skipped when it is null. A non-null state of
                // another type makes the cast throw.
                h3.w_2 interactionState = (h3.w_2) this.holder.interactionHandler.state;
                if (interactionState != null) {
                    interactionState.c = true;
                }
                return webView;
            }
            default: {
                Context context2 = (Context) value;
                WebView webView2 = new WebView(context2);
                webView2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                webView2.setBackgroundColor(0);
                webView2.setWebViewClient(this.client);
                webView2.setWebChromeClient(this.chromeClient);
                webView2.getSettings().setJavaScriptEnabled(true);
                webView2.getSettings().setDefaultTextEncodingName("utf-8");
                webView2.getSettings().setDomStorageEnabled(true);
                this.holder.webView = webView2;
                h3.w_2 interactionState2 = (h3.w_2) this.holder.interactionHandler.state;
                if (interactionState2 != null) {
                    interactionState2.c = true;
                }
                return webView2;
            }
        }
    }
}
