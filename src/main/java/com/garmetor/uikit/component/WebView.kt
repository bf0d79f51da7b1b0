/*
 * Compose wrappers that host an Android WebView and show either a URL, optionally sent as a
 * form-encoded POST, or an inline HTML string, with a centered loader while a page loads. Each
 * composable builds one WebClient and one WebViewChromeClient for its lifetime. The client writes
 * the loading flag and calls the newest caller lambdas through updated-state holders. The factory
 * configures the view once. The update block stops any load in progress, loads the content again
 * and reconnects the scroll interop. Callers apply webViewScrollInterop so that touch events reach
 * the same interop.
 */
package com.garmetor.uikit.component

import android.annotation.SuppressLint
import android.util.Base64
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.viewinterop.AndroidView
import com.garmetor.core.ui.compose.LocalLocale
import com.garmetor.core.ui.compose.LocalLocaleSynchronizer
import com.garmetor.core.ui.content.LocalUiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import java.net.URLEncoder

// Builds a form-encoded body: key=urlEncodedValue joined with '&'
@Stable
private fun Map<String, String>.toPostParams(): String {
    // Only values are URL-encoded, not keys, so a map of a to "x y" and b to "1&2" becomes
    // "a=x+y&b=1%262". An empty map gives an empty string.
    return entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
}

fun Modifier.webViewScrollInterop(interop: WebViewScrollInterop): Modifier {
    // Each touch event goes to interop.onTouchEvent, and its boolean result decides whether this
    // modifier consumes the event. The interop's touchInterop object is what asks parent views not
    // to intercept.
    return pointerInteropFilter(
        requestDisallowInterceptTouchEvent = interop.touchInterop,
        onTouchEvent = interop::onTouchEvent,
    )
}

@Composable
fun rememberWebViewScrollInterop(): WebViewScrollInterop {
    // Remembered without keys, so the same instance survives recompositions and stays the one the
    // WebView connects to.
    return remember { WebViewScrollInterop() }
}

@Suppress("DEPRECATION")
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebView(
    url: String,
    modifier: Modifier = Modifier,
    postParams: Map<String, String>? = null,
    onTitle: (title: String) -> Unit = {},
    onProgress: (progress: Int) -> Unit = {},
    onPageFinished: (url: String) -> Unit = {},
    shouldOverrideUrl: (url: String) -> Boolean = { false },
    interop: WebViewScrollInterop = rememberWebViewScrollInterop(),
    onError: (errorCode: Int) -> Unit = {},
    onPageStarted: (url: String) -> Unit = {},
) {
    val locale = LocalLocale.current
    val synchronizer = LocalLocaleSynchronizer.current
    // SideEffect runs after every successful composition, so the locale is synced again on each
    // recomposition, not just once.
    SideEffect { synchronizer.syncCurrentLanguage(locale, false) }

    // Keyed on url, so a new url gives a new holder. The update block reads that holder and then
    // loads the new address.
    val currentUrl = remember(url) { mutableStateOf(url) }
    // Turned on by pageStarted and off by pageFinished. The loader below reads this flag.
    val isLoading = remember { mutableStateOf(false) }
    // Remembered without keys; the client reads the latest callbacks through updated state.
    val onPageStartedState = rememberUpdatedState(onPageStarted)
    val onPageFinishedState = rememberUpdatedState(onPageFinished)
    val onErrorState = rememberUpdatedState(onError)
    val shouldOverrideUrlState = rememberUpdatedState(shouldOverrideUrl)
    // Built once, so it never captures stale lambdas itself. Each event reads the current callback
    // from the updated-state holders above.
    val webViewClient = remember {
        WebClient(
            pageStartedListener = { isLoading.value = true; onPageStartedState.value(it) },
            pageFinishedListener = { isLoading.value = false; onPageFinishedState.value(it) },
            errorHandler = { onErrorState.value(it) },
            redirectHandler = { shouldOverrideUrlState.value(it) },
        )
    }
    // onTitle is fixed at first composition.
    val webChromeClient = remember { WebViewChromeClient(onTitle) }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                    setBackgroundColor(0) // Color.TRANSPARENT
                    this.webViewClient = webViewClient
                    this.webChromeClient = webChromeClient
                    settings.javaScriptEnabled = true
                    settings.defaultTextEncodingName = "utf-8"
                    settings.domStorageEnabled = true
                    // Connected in the factory so the interop has the view before the first
                    // update. Each update connects it again.
                    interop.connect(this)
                }
            },
            onReset = { interop.disconnect() },
            update = { webView ->
                webView.stopLoading()
                if (postParams.isNullOrEmpty()) {
                    // stopLoading runs first, so a load still in progress is cancelled before this
                    // one starts. A null or empty postParams map means a plain GET.
                    webView.loadUrl(currentUrl.value)
                } else {
                    // The form body is sent as UTF-8 bytes, for example "a=x+y&b=1%262".
                    webView.postUrl(currentUrl.value, postParams.toPostParams().encodeToByteArray())
                }
                interop.connect(webView)
            },
        )
        // The loader stays drawn above the WebView from page start until page finish.
        if (isLoading.value) {
            CircularLoader(modifier = Modifier.align(alignment = Alignment.Center))
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
@Suppress("DEPRECATION")
fun WebViewHtml(
    html: String,
    modifier: Modifier = Modifier,
    onTitle: (title: String) -> Unit = {},
    onProgress: (progress: Int) -> Unit = {},
    onPageFinished: (url: String) -> Unit = {},
    shouldOverrideUrl: (url: String) -> Boolean = { false },
    interop: WebViewScrollInterop = rememberWebViewScrollInterop(),
) {
    val mediator = LocalUiActionsMediator.current
    // Keyed on Unit, so the locale sync is requested once when this enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { mediator.accept(UiMessage.Action.SyncLocale) }

    // Keyed on html, so new markup gives a new encoding, which the update block then loads. For
    // example, "<p>" encodes to "PHA+". NO_PADDING drops any trailing '=' characters.
    val encoded = remember(html) { mutableStateOf(Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)) }
    val isLoading = remember { mutableStateOf(false) }
    val onPageFinishedState = rememberUpdatedState(onPageFinished)
    val shouldOverrideUrlState = rememberUpdatedState(shouldOverrideUrl)
    // Page start only shows the loader, and errors are ignored. Only page finish and the redirect
    // decision reach the caller.
    val webViewClient = remember {
        WebClient(
            pageStartedListener = { isLoading.value = true },
            pageFinishedListener = { isLoading.value = false; onPageFinishedState.value(it) },
            errorHandler = {},
            redirectHandler = { shouldOverrideUrlState.value(it) },
        )
    }
    val webChromeClient = remember { WebViewChromeClient(onTitle) }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                    setBackgroundColor(0) // Color.TRANSPARENT
                    this.webViewClient = webViewClient
                    this.webChromeClient = webChromeClient
                    settings.javaScriptEnabled = true
                    settings.defaultTextEncodingName = "utf-8"
                    settings.domStorageEnabled = true
                    interop.connect(this)
                }
            },
            update = {
                it.stopLoading()
                it.loadData(encoded.value, "text/html", "base64")
                interop.connect(it)
            },
        )
        if (isLoading.value) {
            CircularLoader(modifier = Modifier.align(alignment = Alignment.Center))
        }
    }
}
