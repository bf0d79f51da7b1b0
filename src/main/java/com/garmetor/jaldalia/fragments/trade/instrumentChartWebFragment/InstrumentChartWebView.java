/*
 * Shows a web-based chart inside a custom web view and turns signals from the page into native
 * actions. A main state switcher moves between the web view (0), a loading state with no view of
 * its own (1) and an error box (2). A second switcher shows an inner spinner while fullscreen
 * changes. The ChartView target reached through runOnView asks for loadChart, which builds the
 * chart URL. Navigation to URLs carrying EVENT_ACTION and EVENT_VALUE is handled natively, and
 * page console messages report a script error, completed chart history and fullscreen toggles.
 * Fullscreen changes come from those messages, from back presses and from device rotation.
 */
package com.garmetor.jaldalia.fragments.trade.instrumentChartWebFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmetor.jaldalia.views.LFAdvancedWebView;
import com.litefinance.cabinet.R;

import helpers.NavigationHelper;
import helpers.ScreenHelper;
import helpers.ResourceStrings;
import helpers.Analytics;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import chartweb.ChartWebListener;
import chartweb.ChartView;

import logging.Logger;
import logging.DebugLog;

import listeners.ViewStateListener;

import utils.ViewStateSwitcher;
import utils.SessionManager;

import config.ApiConfig;
import prefs.Preferences;

import reactive.Single;

import schedulers.Schedulers;
import mainthread.AndroidScheduling;

import mvp.BaseFragment;

public class InstrumentChartWebView extends BaseFragment<ChartView> implements ChartWebListener, LFAdvancedWebView.Listener {
    
    public static final String TAG = "com.garmetor.jaldalia.fragments.trade.instrumentChartWebFragment.InstrumentChartWebView";
    
    private View rootView;
    private LFAdvancedWebView webView;
    private TextView errorTitleView;
    private ViewStateSwitcher mainStateLayout;
    private ViewStateSwitcher loadingStateLayout;
    private long timestamp = 0L;
    /**
     * Set once the page logs CHART_HISTORY_COMPLETE and never cleared; until then rotation does
     * not change fullscreen.
     */
    private boolean chartHistoryComplete = false;

    // 0 - not toggled by the user, 1 - user entered fullscreen, 2 - user left fullscreen
    private int fullscreenState = 0;
    /**
     * Current fullscreen flag, flipped only by toggleFullscreen and passed to the view as
     * setFullscreen.
     */
    private boolean fullscreen = false;
    
    @SuppressLint("ObsoleteSdkInt")
    private void initViews() {
        errorTitleView = rootView.findViewById(R.id.errorTitle);
        rootView.findViewById(R.id.errorButton).setOnClickListener(this::onErrorButtonClick);
        
        webView = rootView.findViewById(R.id.webView);
        // The web view is given the activity and this fragment as its listener, which is how
        // onPageLoading, onPageError, onNoAccess and onDownloadRequested reach this class.
        webView.init(getRootActivity(), this);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setAuthorizationCheckEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the main page switch to the error box; failed subresources such
                // as images leave the chart visible.
                if (request.isForMainFrame() && InstrumentChartWebView.this.isViewActive()) {
                    errorTitleView.setText(R.string.connection_error);
                    mainStateLayout.showState(2);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads send the URL to handleInternalUrl; returning true stops the web
                // view from loading that URL itself.
                return InstrumentChartWebView.this.handleInternalUrl(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request != null && request.getUrl() != null) {
                    return InstrumentChartWebView.this.handleInternalUrl(request.getUrl().toString());
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        });
        
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                if (consoleMessage != null) {
                    Logger.debug("[WEBVIEW][" + consoleMessage.messageLevel() + ":CONSOLE(" + consoleMessage.lineNumber() + ")] " + '"' + consoleMessage.message() + '"' + ", source: " + consoleMessage.sourceId() + " (" + consoleMessage.lineNumber() + ")");

                    if (consoleMessage.message() != null) {
                        // Console Error handling
                        if (consoleMessage.messageLevel() != null &&
                            consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR &&
                            consoleMessage.message().equals("Uncaught " + "SyntaxError" + ": " + "Unexpected token )"))
                        {
                            InstrumentChartWebView.this.runOnView(ChartView::onConsoleError);
                            return super.onConsoleMessage(consoleMessage);
                        }

                        if (consoleMessage.message().equals("CHART_HISTORY_COMPLETE")) {
                            chartHistoryComplete = true;
                        }

                        // Fullscreen handling
                        if (consoleMessage.message().equals("fullscreen_on") ||
                            consoleMessage.message().equals("fullscreen_off"))
                        {
                            InstrumentChartWebView.this.toggleFullscreen(true);
                            return super.onConsoleMessage(consoleMessage);
                        }
                    }
                }

                return super.onConsoleMessage(consoleMessage);
            }
        });

        webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        
        mainStateLayout = new ViewStateSwitcher();
        mainStateLayout.addState(0, rootView.findViewById(R.id.webView));
        // State 1 has no view of its own; its listener switches the view's loading flag on and off
        // as the state is shown and hidden.
        mainStateLayout.addStateWithListener(1, null, new ViewStateListener() {
            @Override
            public void onShow() {
                runOnView(view -> view.setLoading(true));
            }

            @Override
            public void onHide() {
                runOnView(view -> view.setLoading(false));
            }
        });
        mainStateLayout.addState(2, rootView.findViewById(R.id.errorBox));
        // Loading shows until onPageLoading switches to the web view or an error switches to the
        // error box.
        mainStateLayout.showState(1);

        ImageView loadingImage = rootView.findViewById(R.id.innerLoadingView);
        // The drawable may be null, so the spinner is null-checked before starting or stopping it.
        final Animatable spinner = (Animatable) loadingImage.getDrawable();
        loadingStateLayout = new ViewStateSwitcher();
        // State 0 shows nothing, so showing it hides the spinner wrapper.
        loadingStateLayout.addState(0, null);
        loadingStateLayout.addStateWithListener(1, rootView.findViewById(R.id.innerLoadingWrapper), new ViewStateListener() {
            @Override
            public void onShow() {
                if (spinner != null) {
                    runOnLoader(spinner::start);
                }
            }

            @Override
            public void onHide() {
                if (spinner != null) {
                    runOnLoader(spinner::stop);
                }
            }
        });
    }
    
    
    private void onErrorButtonClick(View view) {
        if (isViewActive()) {
            // Retrying goes back to the loading state and asks the view to reload, which leads to
            // loadChart again.
            mainStateLayout.showState(1);
            runOnView(ChartView::reload);
        }
    }
    
    
    @Override
    public boolean onBackRequested() {
        // While the view is active, back is consumed only to leave fullscreen. Returning false
        // lets the activity ask the next fragment or close the screen.
        if (isViewActive()) {
            if (fullscreen) {
                toggleFullscreen(true);
                return true;
            }
            
            return false;
        }
        
        return super.onBackRequested();
    }
    
    
    private void toggleFullscreen(boolean userinitiated) {
        // Toggling is ignored during loading or error, so it only acts while the web view state is
        // shown.
        if (!isViewActive() || mainStateLayout.getCurrentState() != 0) {
            return;
        }

        fullscreen = !fullscreen;

        // The spinner covers the change, and a 500 ms timer on the io scheduler hides it again on
        // the main thread.
        loadingStateLayout.showState(1);

        runOnView(view -> view.setFullscreen(fullscreen));

        getDisposables().add(Single.just(Boolean.TRUE).delay(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidScheduling.mainThread())
                .subscribe(done -> loadingStateLayout.showState(0), Logger::e)
        );

        if (userinitiated) {
            // Only user toggles set fullscreenState and send analytics; toggles from rotation pass
            // false and leave both unchanged.
            fullscreenState = fullscreen ? 1 : 2;
            Analytics.logEventWithProperty("tap_fullscreen", "chart_type", "trade");
        }
    }
    
    
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }
    
    @Override
    public void onPageFinished(String url) {
    }
    
    /**
     * Page errors reported by the web view's own listener lead to the same error box as main-frame
     * failures in the web view client.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        if (isViewActive()) {
            errorTitleView.setText(R.string.connection_error);
            mainStateLayout.showState(2);
        }
    }
    
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        try {
            // The download URL is opened with ACTION_VIEW through startActivitySafely. Parse and
            // other exceptions are logged instead of thrown.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));

            DebugLog.logIntent(getClass().getSimpleName() + "::" + "onDownloadRequested", i);

            if (isViewActive()) {
                startActivitySafely(i);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    @Override
    public void onNoAccess(int trader) {
        if (isViewActive()) {
            errorTitleView.setText(R.string.no_access);
            mainStateLayout.showState(2);
        }
    }

    @Override
    public void onPageLoading(String pageUrl) {
        if (isViewActive()) {
            // Showing the web view state hides the loading state, so its listener clears the
            // view's loading flag.
            mainStateLayout.showState(0);
        }
    }

    @Override
    public void loadChart(String symbol, String templateId, String stateId) {

        if (!isViewActive()) {
            return;
        }

        // Example: symbol "EURUSD", templateId null and stateId "s1" give the base URL plus
        // "/v3/chart/open" with token, symbol, _lang and stateId query parameters. HashMap order
        // makes the order of these parameters vary, and Uri.Builder encodes each value.
        String url = new String(ApiConfig.BASE_URL, StandardCharsets.UTF_8) + "/v3/chart/open";
        Map<String, String> params = new HashMap<>();
        params.put("token", SessionManager.getToken());
        params.put("symbol", symbol);
        params.put("_lang", ResourceStrings.getLanguage());

        if (templateId != null) {
            params.put("templateId", templateId);
        }

        if (stateId != null) {
            params.put("stateId", stateId);
        }

        if (webView != null) {
            // History is cleared before each chart load.
            webView.clearHistory();

            try {
                Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                for (Map.Entry<String, String> item : params.entrySet()) {
                    uriBuilder.appendQueryParameter(item.getKey(), item.getValue());
                }
                webView.loadUrl(uriBuilder.build().toString());
            } catch (Exception e) {
                Logger.e(e);
            }
        }
    }

    private boolean handleInternalUrl(String url) {
        // Any valid URL carrying both event keys is handled here and returns true, even for an
        // unknown action or a failed action. Every other URL returns false, so the web view loads
        // it normally.
        if (isViewActive() && url != null && url.length() > 0 && URLUtil.isValidUrl(url)) {
            Uri uri = Uri.parse(url);
            Set<String> keys = uri.getQueryParameterNames();
            if (keys.contains("EVENT_ACTION") && keys.contains("EVENT_VALUE")) {
                try {
                    String action = uri.getQueryParameter("EVENT_ACTION");
                    String value = uri.getQueryParameter("EVENT_VALUE");
                    // A null action or a non-numeric value throws inside the try; the error is
                    // logged and the URL is still swallowed. For example, EVENT_ACTION=CHAT_PM
                    // with EVENT_VALUE=42 reaches the view as onChatPm(42).
                    switch (action) {
                        case "TRADER_INFO":
                            NavigationHelper.openTraderInfo(getRootActivity(), Integer.parseInt(value), null, null, null, 3);
                            break;
                        case "CHAT_PM":
                            final int curId = Integer.parseInt(value);
                            runOnView(view -> view.onChatPm(curId));
                            break;
                        case "CHART_OPEN":
                            String template = uri.getQueryParameter("EVENT_TEMPLATE");
                            String state = uri.getQueryParameter("EVENT_STATE");
                            // CHART_OPEN uses the value as the symbol and passes optional template
                            // and state parameters, which may be null.
                            NavigationHelper.openChart(getRootActivity(), value, template, state);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    Logger.e(e);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a ready presenter the fragment finishes itself and creates no view, so no other
        // view code in this class runs.
        if (!isFragmentReady()) {
            finishFragment();
            return null;
        }
        
        rootView = inflater.inflate(R.layout.fragment_instrument_chart_web, container, false);
        setHasOptions(true);
        initViews();
        
        // The view is told it is ready only after initViews, since loadChart and the state
        // listeners use the switchers and web view set up there.
        runOnView(ChartView::onViewReady);

        Analytics.logEvent("opening_chart");
        Analytics.setUserProperty("webview_chart", "yes");

        // The preference flag makes the use_chart property get set only the first time this
        // preference store sees a chart.
        if (!Preferences.getInstance().getBoolean("AMPLITUDE_UP_USE_CHART", false)) {
            Preferences.getInstance().putBoolean("AMPLITUDE_UP_USE_CHART", true);
            Analytics.setUserProperty("use_chart", "yes");
        }
        
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webView != null) {
            // Child activity results are also passed to the web view, which is given the activity
            // in init.
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void na() {
        if (webView != null) {
            // The web view is destroyed before the superclass call.
            webView.onDestroy();
        }
        super.na();
    }

    @Override
    public void Da() {
        // The web view resumes after the superclass call, and in ya it pauses before the
        // superclass call.
        super.Da();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void ya() {
        if (webView != null) {
            webView.onPause();
        }
        super.ya();
    }
    
    
    @Override
    public void onOrientationChanged(boolean landscape, boolean suppressed) {
        super.onOrientationChanged(landscape, suppressed);

        // Example: after the history is complete and with no user toggle, turning to landscape
        // enters fullscreen and turning back leaves it. Suppressed changes do nothing.
        if (isViewActive() && !suppressed && chartHistoryComplete) {
            // Enter or leave fullscreen automatically unless the user toggled it
            if (landscape && fullscreenState == 0 && !fullscreen) toggleFullscreen(false);
            else if (!landscape && fullscreenState == 0 && fullscreen) toggleFullscreen(false);
        }
    }

    @Override
    public void pa() {
        super.pa();

        // The view is told it is released after the superclass call, and the screen flags for this
        // screen id are then updated.
        runOnView(ChartView::onViewReleased);

        ScreenHelper.setScreenFlags(false, true, getScreenId());
    }
}
