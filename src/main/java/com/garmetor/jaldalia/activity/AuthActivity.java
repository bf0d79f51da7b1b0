/*
 * Runs the sign-in flow. On creation it first inspects the launching intent's notification extras,
 * which can end startup early. It then does one-time setup and picks the first page from the
 * stored login and PIN state. PIN, error/login, secondary, tertiary and chart pages are all
 * attached into one container through FragmentRouter, and the listener callbacks the fragments
 * invoke decide which page comes next. A confirmed login ends in openMainActivity, which starts
 * HomeRouterActivity in a fresh task, forwards the notification action extras and finishes this
 * activity.
 */
package com.garmetor.jaldalia.activity;

import android.accounts.AccountManagerFuture;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bb.PinFragment;
import bb.PinPresenter;
import bb.PinView;

import com.litefinance.cabinet.R;

import db.SecondaryFragment;
import db.SecondaryPresenter;
import db.SecondaryView;

import fb.TertiaryFragment;
import fb.TertiaryPresenter;
import fb.TertiaryView;

import hb.LoginFragment;
import hb.LoginPresenter;
import hb.LoginView;

import ij.Analytics;
import ij.ContentController;
import ij.FragmentRouter;
import ij.PackageChecker;
import ij.SessionStatus;
import ij.Tracker;

import jj.IntentLogger;
import jj.Logger;

import la.BaseFragment;
import la.Presenter;
import la.ViewHolder;

import ma.BaseActivity;

import mj.Emitter;
import mj.Observable;
import mj.ObservableSource;

import org.json.JSONObject;

import uh.ActivityTracker;
import uh.AuthManager;
import uh.DialogFactory;
import uh.HitTestCalculator;
import uh.MoreTabUpdater;
import uh.SessionManager;

import xa.ChartFragment;
import xa.ChartPresenter;
import xa.ChartView;

import xh.LaunchState;
import xh.SessionSetup;
import xh.ConfigSetup;
import xh.WebChartSettings;

import za.ErrorFragment;
import za.ErrorPresenter;
import za.ErrorView;

import zi.FragmentBuilder;

import java.util.concurrent.TimeUnit;

import gk.Schedulers;

import ab.AuthPageListener;
import cb.ChartPageListener;
import eb.TertiaryPageListener;
import gb.SecondaryPageListener;
import ib.LoginPageListener;
import ya.ErrorListener;

public class AuthActivity extends BaseActivity implements AuthPageListener, SecondaryPageListener, TertiaryPageListener, ChartPageListener, LoginPageListener, ErrorListener {

    /**
     * Starts true and is cleared whenever the error/login page is shown; openMainActivity reports
     * it as the "pin_login" analytics value.
     */
    private boolean pinLoginAllowed = true;
    /**
     * Holds the uninstall dialog created on first launch so onDestroy can cancel it if it is still
     * showing.
     */
    private Dialog dialog;

    /**
     * Receives the first session status value and does nothing with it; errors from that
     * subscription go to Logger.e instead.
     */
    private static void onSessionStarted(Boolean successful) {}

    /**
     * The value arrives as Object from the untyped emitter in initSessionAsync, which only emits
     * TRUE, so it is cast to Boolean before choosing the message.
     */
    private static void logSpmInit(Object successful) {
        Logger.info((Boolean) successful ? "SPM successfully initiated" : "SPM initialization error");
    }

    private void uninstallOldApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:com.garmetor.jaldalia"));
            startActivity(intent);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Only a logged-in user's stored more-tab count is decremented, clamped at zero (1 becomes 0,
     * 0 stays 0). The "moreTabAction" local broadcast is sent either way. Both steps share one try
     * block, so a failure in the count update also skips the broadcast.
     */
    private void resetMoreTab() {
        try {
            if (HitTestCalculator.isLoggedIn()) {
                HitTestCalculator.setMoreTabCount(Math.max(HitTestCalculator.getMoreTabCount() - 1, 0));
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("moreTabAction"));
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Reached from the notification timer in handleIntentExtras. MoreTabUpdater gets resetMoreTab
     * as its callback, and then the emitter emits true and completes so the timer chain ends.
     */
    private void finishWithResult(int i, int i2, Emitter<Boolean> emitter) {
        new MoreTabUpdater(this::resetMoreTab).update(i, i2);
        emitter.onNext(true);
        emitter.onComplete();
    }

    @Override
    public void onBackPressed() {
        // The tertiary page is asked before the secondary one, so when both are attached the
        // tertiary fragment gets the first chance to consume back. navigateBack runs only if
        // neither consumes it.
        for (String fragmentTag : new String[]{TertiaryFragment.TAG, SecondaryFragment.TAG}) {
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
            if (fragment != null && fragment.isAdded() && fragment.handleBackPress()) {
                return;
            }
        }
        navigateBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true result means handleIntentExtras already started a logout token refresh or opened
        // the main activity. The rest of setup, including setContentView, is then skipped.
        if (handleIntentExtras()) return;
        ActivityTracker.start();
        checkFirstLaunch();
        ConfigSetup.instance().apply();
        initSpm();
        AuthManager.start();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_auth);
        // A LoginFragment already in the fragment manager under its tag gets its presenter and
        // view bound again. This happens before routeAfterStart attaches any new page.
        initFragmentPresenter();
        routeAfterStart();
        // Only the first status value is taken, on the io scheduler. The subscription joins
        // disposables() with the activity's other subscriptions.
        disposables().add(SessionStatus
                .status()
                .first()
                .subscribeOn(Schedulers.io())
                .subscribe(AuthActivity::onSessionStarted, Logger::e));
        Analytics.logEvent("session_start");
        Analytics.attach(disposables());
        clearFirebaseToken();
    }

    /**
     * z is true only on the confirmed-login path through openMainAfterLogin. The false path from
     * handleIntentExtras skips the login analytics and the webview_chart property but still
     * refreshes chart settings and opens the home screen.
     */
    private void openMainActivity(boolean z) {
        if (z) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("use_pin", HitTestCalculator.isLoggedIn() && HitTestCalculator.hasPinCode() ? "yes" : "not");
                jsonObject.put("pin_login", pinLoginAllowed ? "yes" : "not");
                Analytics.logEventWithParams("login", jsonObject);
            } catch (Exception e) {
                Logger.e(e);
            }
            Tracker.logEvent("af_login");
        }
        WebChartSettings.refresh();
        WebChartSettings.instance().apply();
        if (z) Analytics.setProperty("webview_chart", !WebChartSettings.isEnabled() ? "yes" : "not");
        Intent intentToStart = new Intent(this, HomeRouterActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intentToStart.setFlags(268468224);

        // Notification action extras are copied so HomeRouterActivity can act on them.
        // handleIntentExtras may already have turned a "symbol" extra into a "trade" action here,
        // so that action is forwarded too.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().hasExtra("nf_action_type")) {
                intentToStart.putExtra("nf_action_type", getIntent().getStringExtra("nf_action_type"));
            }
            if (getIntent().hasExtra("nf_action_value")) {
                intentToStart.putExtra("nf_action_value", getIntent().getStringExtra("nf_action_value"));
            }
        }

        IntentLogger.logIntent(getClass().getSimpleName() + "::openMainActivity", intentToStart);
        startActivity(intentToStart);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Runs on every normal start. contains is checked first so no edit is applied when the key is
     * absent.
     */
    private void clearFirebaseToken() {
        SharedPreferences pref = getSharedPreferences("_nf", MODE_PRIVATE);
        if (pref.contains("firebaseToken")) {
            pref.edit().remove("firebaseToken").apply();
        }
    }

    private void initFragmentPresenter() {
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG);
        if (fragment != null) {
            FragmentRouter.bind(fragment, LoginPresenter.class, LoginView.class, this);
        }
    }

    /**
     * Only the fragment argument is used; the presenter and view holder parameters match the shape
     * of the FragmentBuilder bind callback.
     */
    private static void setErrorMessage(String str, BaseFragment baseFragment, Presenter presenter, ViewHolder viewHolder) {
        ((ErrorFragment) baseFragment).setMessage(str);
    }

    private static void setPinStep(int i, BaseFragment baseFragment, Presenter presenter, ViewHolder viewHolder) {
        ((PinFragment) baseFragment).setPinStep(i);
    }

    /**
     * A logged-in user reaches the main screen only when the stored "isConfirmed" value is exactly
     * "true"; any other value shows the login page. Otherwise a token refresh starts, and its
     * callback only dismisses the loader.
     */
    private void proceedAfterAuth() {
        if (HitTestCalculator.isLoggedIn()) {
            if (!HitTestCalculator.getStoredString("isConfirmed").equals("true")) {
                showLoginPage();
            } else {
                onAuthConfirmed();
            }
        } else {
            HitTestCalculator.refreshToken(this::onTokenRefreshed);
        }
    }

    private void onTokenRefreshed(AccountManagerFuture future) {
        ContentController.dismissLoader(this);
    }

    /**
     * Returns true only when normal startup must not continue. Order matters. For example, a
     * launch carrying only symbol "EURUSD" is rewritten into action "trade" first. It then passes
     * the action-type check below, so an expired session with a pending logout opens the main
     * activity straight away.
     */
    private boolean handleIntentExtras() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            return false;
        }
        // The position id comes from "pf_close_id" and is closed through SessionManager before any
        // other extra is handled.
        if (getIntent().getExtras().containsKey("pf_close_id")) {
            SessionManager.getInstance().closePosition(getIntent().getExtras().getInt("pf_close_id"));
        }
        // A non-empty symbol is moved into nf_action_type "trade" with the symbol as
        // nf_action_value. These writes change the activity's own intent, which openMainActivity
        // later copies from, and the symbol extra is removed.
        if (getIntent().getExtras().containsKey("symbol")) {
            String symbol = getIntent().getStringExtra("symbol");
            if (symbol != null && symbol.length() > 0) {
                getIntent().putExtra("nf_action_type", "trade");
                getIntent().putExtra("nf_action_value", symbol);
                getIntent().removeExtra("symbol");
            }
        }
        // A missing or zero "nf_id" skips the timer. Otherwise, after 1500 ms on the io scheduler,
        // finishWithResult runs with that id and 1. The push-opened event is logged either way,
        // with 0 for an absent content or message type.
        if (getIntent().getExtras().containsKey("nf_id")) {
            int notificationId = getIntent().getIntExtra("nf_id", 0);
            if(notificationId != 0){
                Observable
                        .timer(1500L, TimeUnit.MILLISECONDS)
                        .flatMap(aLong -> createDelayedRetry(notificationId, aLong))
                        .subscribeOn(Schedulers.io())
                        .subscribe();
            }
            Analytics.logPushNotification(
                    "push_notification_opened",
                    getIntent().getExtras().containsKey("nf_content_type")
                            ? getIntent().getExtras().getInt("nf_content_type") : 0,
                    getIntent().getExtras().containsKey("nf_message_type")
                            ? getIntent().getExtras().getInt("nf_message_type") : 0);
        }
        if (getIntent().getExtras().containsKey("nf_action_type")
                || getIntent().getExtras().containsKey("nf_id")) {
            String nfActionType = getIntent().getStringExtra("nf_action_type");
            // For a "logout" action on a logged-in user, a token refresh starts and its callback
            // only dismisses the loader. Returning true leaves the page selection in onCreate
            // unrun.
            if (nfActionType != null && nfActionType.length() > 0 && "logout".equals(nfActionType) && HitTestCalculator.isLoggedIn()) {
                HitTestCalculator.refreshToken(this::onLogoutComplete);
                return true;
            }
            if (ActivityTracker.isSessionExpired() && AuthManager.isLogoutPending()) {
                openMainActivity(false);
                return true;
            }
        }
        return false;
    }

    /**
     * SessionSetup.init runs off the main thread through initSessionAsync; success is logged by
     * logSpmInit and errors by Logger.e.
     */
    private void initSpm() {
        disposables().add(Observable.create(AuthActivity::initSessionAsync)
                .subscribeOn(Schedulers.io())
                .subscribe(AuthActivity::logSpmInit, Logger::e));
    }

    /**
     * "IS_FIRST_LAUNCH" defaults to true when never stored. The first run therefore logs the
     * event, stores false and may show the uninstall dialog; later runs skip all three.
     */
    private void checkFirstLaunch() {
        LaunchState launchState = new LaunchState();
        launchState.storage().load();
        if (launchState.storage().getBoolean("IS_FIRST_LAUNCH", true)) {
            Analytics.logEvent("launch_first_time");
            launchState.storage().putBoolean("IS_FIRST_LAUNCH", false);
            showOldAppDialog();
        }
    }

    private static void initSessionAsync(Emitter emitter) {
        SessionSetup.instance().init();
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }

    /**
     * The fragment and view holder are unused. The presenter is cast to ChartPresenter and
     * receives the chart id, tag and web mode passed to showWebChartPage.
     */
    private static void configureChartFragment(int i, String str, boolean z, BaseFragment baseFragment, Presenter presenter, ViewHolder viewHolder) {
        ChartPresenter chartPresenter = (ChartPresenter) presenter;
        chartPresenter.setChartId(i);
        chartPresenter.setChartTag(str);
        chartPresenter.setWebMode(z);
    }

    private void showWebChartPage(int i, String str, boolean z) {
        FragmentRouter.attach(ChartFragment.class,
                ChartPresenter.class,
                ChartView.class,
                new FragmentBuilder()
                        .containerId(R.id.contentWrapperView)
                        .tag(ChartFragment.TAG)
                        .activity(this)
                        .withDefaults()
                        .bind((baseFragment, presenter, viewHolder) ->
                                configureChartFragment(i, str, z, baseFragment, presenter, viewHolder))
                        .build(),
                this);
        ContentController.showContent(false, true, this);
    }

    @Override
    public void showLoginError(String str) {
        String str2;
        // Cleared on every error/login page, so a login that follows it reports "pin_login" as
        // "not".
        pinLoginAllowed = false;
        // With no message given, a one-time "_errorMessage" extra from the launching intent is
        // used and removed so a later call does not show it again. With neither, the page receives
        // null.
        if(str == null){
            if (getIntent() != null && getIntent().getExtras() != null
                    && getIntent().hasExtra("_errorMessage")) {
                str2 = getIntent().getStringExtra("_errorMessage");
                getIntent().removeExtra("_errorMessage");
            } else {
                str2 = null;
            }
        }else str2 = str;
        FragmentRouter.attach(ErrorFragment.class,
                ErrorPresenter.class,
                ErrorView.class,
                new FragmentBuilder()
                        .containerId(R.id.contentWrapperView)
                        .tag(ErrorFragment.TAG).activity(this)
                        .withDefaults()
                        .bind((baseFragment, presenter, viewHolder) ->
                                setErrorMessage(str2, baseFragment, presenter, viewHolder))
                        .build(),
                this);
        ContentController.showContent(false, true, this);
    }

    /**
     * step reaches PinFragment.setPinStep through the bind callback. Step 2 is used whenever a PIN
     * code is stored after login or at start, and step 1 otherwise. str is the tag of the page the
     * request came from and is passed as initial state; showAuthPageForStep passes null.
     */
    private void showAuthPage(int step, String str) {
        FragmentBuilder builder = new FragmentBuilder()
                .containerId(R.id.contentWrapperView)
                .tag(PinFragment.TAG)
                .activity(this)
                .withDefaults()
                .bind((baseFragment, presenter, viewHolder) ->
                        setPinStep(step, baseFragment, presenter, viewHolder));
        if (str != null) {
            builder.setInitialState(str);
        }
        FragmentRouter.attach(PinFragment.class, PinPresenter.class, PinView.class, builder.build(), this);
        ContentController.showContent(false, true, this);
    }

    /**
     * Unlike the login, PIN and chart pages, this page is added to the back stack. onBackPressed
     * offers it the back press before navigateBack.
     */
    private void showSecondaryPage() {
        FragmentRouter.attach(SecondaryFragment.class,
                SecondaryPresenter.class,
                SecondaryView.class,
                new FragmentBuilder()
                        .containerId(R.id.contentWrapperView)
                        .tag(SecondaryFragment.TAG)
                        .activity(this)
                        .withFade()
                        .withAnimation()
                        .addToBackStack()
                        .setAnimated(false)
                        .build(),
                this);
        ContentController.showContent(false, true, this);
    }

    /**
     * Added to the back stack like the secondary page and checked first in onBackPressed.
     */
    private void showTertiaryPage() {
        FragmentRouter.attach(TertiaryFragment.class,
                TertiaryPresenter.class,
                TertiaryView.class,
                new FragmentBuilder()
                        .containerId(R.id.contentWrapperView)
                        .tag(TertiaryFragment.TAG)
                        .withAnimation()
                        .activity(this)
                        .withFade()
                        .addToBackStack()
                        .setAnimated(false)
                        .build(),
                this);
        ContentController.showContent(false, true, this);
    }

    private void showLoginPage() {
        FragmentRouter.attach(LoginFragment.class,
                LoginPresenter.class,
                LoginView.class,
                new FragmentBuilder()
                        .containerId(R.id.contentWrapperView)
                        .tag(LoginFragment.TAG)
                        .activity(this)
                        .withDefaults()
                        .build(),
                this);
        ContentController.showContent(false, true, this);
    }

    private void onLogoutComplete(AccountManagerFuture future) {
        ContentController.dismissLoader(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Every error code clears the session first. 0 means no message and shows the default page;
     * any other value is used as a string resource id for the error text.
     */
    @Override
    public void onErrorCodeReceived(int i) {
        HitTestCalculator.clearSession();
        if (i == 0) {
            showDefaultLogin();
        } else {
            showLoginError(getString(i));
        }
    }

    @Override
    public void onAuthResult(boolean z) {
        // true opens the PIN page, at step 2 if a PIN code is stored and step 1 if not; false goes
        // through the login/confirmation checks in proceedAfterAuth.
        if (z) {
            showAuthPageForStep(HitTestCalculator.hasPinCode() ? 2 : 1);
        } else {
            proceedAfterAuth();
        }
    }

    @Override
    public void onProceedRequested() {
        proceedAfterAuth();
    }

    @Override
    public void onSecondaryRequested() {
        showTertiaryPage();
    }

    @Override
    public void onPrimaryLoginRequested() {
        showAuthPage(1, SecondaryFragment.TAG);
    }

    @Override
    public void onChartRequested(int i, String str, boolean z) {
        showWebChartPage(i, str, z);
    }

    @Override
    public void onConfirmRequested() {
        onAuthConfirmed();
    }

    @Override
    public void onSecondaryPageRequested() {
        showSecondaryPage();
    }

    @Override
    public void onAuthPageRequested() {
        showAuthPage(1, TertiaryFragment.TAG);
    }

    private void showDefaultLogin() {
        showLoginError(null);
    }

    private void showAuthPageForStep(int step){
        showAuthPage(step, null);
    }

    private void showOldAppDialog() {
        // The dialog is shown only when PackageChecker reports that package as installed. It is
        // kept in the field so onDestroy can cancel it.
        if (PackageChecker.isInstalled("com.garmetor.jaldalia")) {
            dialog = DialogFactory.createUninstallDialog(this, AuthActivity.this::uninstallOldApp);
            dialog.show();
            Analytics.setProperty("from_old_app", "yes");
        }
    }

    private Observable<Boolean> createRetryObservable(int i, int i2) {
        return Observable.create(e -> finishWithResult(i, i2, e));
    }

    /**
     * The timer value aLong is not used, and the second argument passed on is always 1.
     */
    private ObservableSource<Boolean> createDelayedRetry(int i, Long aLong) {
        return createRetryObservable(i, 1);
    }

    private void onAuthConfirmed() {
        openMainAfterLogin();
    }

    private void openMainAfterLogin(){
        openMainActivity(true);
    }

    /**
     * Three cases. Logged in without a PIN code clears the session and shows the default page.
     * Logged in with a PIN code opens PIN step 2. Not logged in shows the default page.
     */
    private void routeAfterStart() {
        if (HitTestCalculator.isLoggedIn() && !HitTestCalculator.hasPinCode()) {
            HitTestCalculator.clearSession();
            showDefaultLogin();
        } else if (HitTestCalculator.isLoggedIn() && HitTestCalculator.hasPinCode()) {
            showAuthPageForStep(2);
        } else {
            showDefaultLogin();
        }
    }
}
