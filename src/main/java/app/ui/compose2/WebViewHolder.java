/*
 * Pairs a replaceable WebView reference with a SwitchLambda created once per holder.
 */
package app.ui.compose2;

import android.webkit.WebView;
import app.flows.SwitchLambda;

public final class WebViewHolder {
    public final SwitchLambda interactionHandler = new SwitchLambda();
    public WebView webView;
}
