/*
 * Hosts the instrument chart screen for one symbol and returns the user's next navigation request
 * to the calling activity as result extras. onCreate restores saved fields, then reads the launch
 * intent, and closes at once when no symbol is known. Otherwise it loads the chart fragment
 * asynchronously and wires a presenter that uses this activity as its router. The presenter reads
 * the symbol, template and state getters, and its callbacks write one key into resultExtras before
 * closing. Results from child activities either replace resultExtras or are passed straight
 * through to the caller.
 */
package com.garmetor.jaldalia.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garmetor.jaldalia.fragments.trade.instrumentChartWebFragment.InstrumentChartWebView;
import com.litefinance.cabinet.R;

import portfolio.PortfolioFragment;

import deposit.DepositFragment;

import tradeedit.TradeEditFragment;

import chart.ChartNavigator;
import chart.ChartPresenter;
import chart.InstrumentChartFragment;

import mvp.BaseFragment;
import mvp.Navigator;
import mvp.Presenter;

import base.BaseActivity;

import chat.ChatFragment;

import reactive.Single;
import reactive.SingleEmitter;

import traderinfo.TraderInfoFragment;

import utils.PerformanceTracker;

import schedulers.Schedulers;
import mainthread.AndroidScheduling;

import intents.IntentChecker;

import logging.Logger;

import contracts.InstrumentChartScreen;
import contracts.InstrumentRouterCallbacks;

public class InstrumentRouterActivity extends BaseActivity implements InstrumentRouterCallbacks {

    /**
     * These five fields come from the launch intent or saved state and are handed to the presenter
     * through the getters; resultExtras collects what is returned to the caller when the screen
     * finishes.
     */
    private String symbol;
    private String symbolOriginal;
    private String openingAction;
    private String templateId;
    private String stateId;
    private Bundle resultExtras;
    
    public InstrumentRouterActivity() {
        this.screenName = "Instrument";
    }
    
    /**
     * Runs after restoreState, so when the intent has any extras all five fields are overwritten,
     * and a missing key sets the field to null. symbolOriginal falls back to the symbol just read,
     * so a launch with only symbol "X" yields symbolOriginal "X".
     */
    private void loadIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            symbol = extras.containsKey("symbol") ? extras.getString("symbol") : null;
            symbolOriginal = extras.containsKey("symbolOriginal") ? extras.getString("symbolOriginal") : symbol;
            openingAction = extras.containsKey("openingAction") ? extras.getString("openingAction") : null;
            templateId = extras.containsKey("templateId") ? extras.getString("templateId") : null;
            stateId = extras.containsKey("stateId") ? extras.getString("stateId") : null;
        }
    }
    
    /**
     * Called on the main thread through provideFragment; the fragment transaction happens later
     * on the main thread.
     */
    private InstrumentChartFragment getOrCreateChartFragment() {
        InstrumentChartFragment fragment = null;
        // Lookup by FRAGMENT_TAG finds a fragment that showFragment added earlier or that the
        // fragment manager kept across recreation.
        Fragment f = getSupportFragmentManager().findFragmentByTag(InstrumentChartFragment.FRAGMENT_TAG);
        if (f != null) {
            // A fragment with this tag exists, so reuse it
            fragment = (InstrumentChartFragment) getSupportFragmentManager().findFragmentByTag(InstrumentChartFragment.FRAGMENT_TAG);
        }
        if (fragment == null) {
            // No reusable fragment, so create a new one
            fragment = new InstrumentChartFragment();
        }
        // New fragment or restored one must be initialized if necessary
        if (fragment != null && !fragment.isFragmentReady()) {
            Presenter<InstrumentChartScreen, InstrumentRouterCallbacks, Object> presenter = new ChartPresenter();
            Navigator<Object> navigator = new ChartNavigator();
            presenter.setView(fragment);
            presenter.setNavigator(navigator);
            presenter.setRouter(this);
            navigator.attach(presenter);
            fragment.setPresenter(presenter);
        }

        return fragment;
    }
    
    private void finishWithResult(boolean transition) {
        // The result code 25 and intent are set only when a callback or an internal child result
        // stored something; an empty bundle finishes without setting a result.
        if (resultExtras != null && resultExtras.size() > 0) {
            final Intent intent = new Intent();
            intent.putExtras(resultExtras);
            setResult(25, intent);
        }
        finish();
        // Passing false turns off the closing animation; closeScreen always passes true.
        if (!transition) {
            overridePendingTransition(0, 0);
        }
    }
    
    private Single<InstrumentChartFragment> createFragmentSource() {
        return Single.create(this::provideFragment);
    }
    
    /**
     * The subscription is kept in getDisposables(), and any error from creating or showing the
     * fragment goes to Logger::e instead of crashing.
     */
    private void loadFragmentAsync() {
        getDisposables().add(createFragmentSource()
                .subscribeOn(AndroidScheduling.mainThread())
                .observeOn(AndroidScheduling.mainThread())
                .subscribe(this::showFragment, Logger::e)
        );
    }

    /**
     * Reads the keys written by onSaveInstanceState, and only non-null values replace the fields.
     * resultExtras is not part of this state.
     */
    private void restoreState(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("symbolState") && bundle.getString("symbolState") != null) {
                symbol = bundle.getString("symbolState");
            }
            if (bundle.containsKey("symbolOriginalState") && bundle.getString("symbolOriginalState") != null) {
                symbolOriginal = bundle.getString("symbolOriginalState");
            }
            if (bundle.containsKey("openingActionState") && bundle.getString("openingActionState") != null) {
                openingAction = bundle.getString("openingActionState");
            }
            if (bundle.containsKey("chartEventTemplateIdState") && bundle.getString("chartEventTemplateIdState") != null) {
                templateId = bundle.getString("chartEventTemplateIdState");
            }
            if (bundle.containsKey("chartEventStateIdState") && bundle.getString("chartEventStateIdState") != null) {
                stateId = bundle.getString("chartEventStateIdState");
            }
        }
    }
    
    private void closeScreen() {
        finishWithResult(true);
    }
    
    private void provideFragment(SingleEmitter<InstrumentChartFragment> emitter) {
        emitter.onSuccess(getOrCreateChartFragment());
    }
    private void showFragment(InstrumentChartFragment chart) {
        // An already attached fragment is left in place; a new one is put into
        // activityFragmentsWrapper under FRAGMENT_TAG so the next lookup finds it.
        if (!chart.isAdded()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.activityFragmentsWrapper, chart, InstrumentChartFragment.FRAGMENT_TAG).commit();
        }
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    @Override
    public String getSymbolOriginal() {
        return symbolOriginal;
    }

    @Override
    public String getOpeningAction() {
        return openingAction;
    }
    
    @Override
    public String getTemplateId() {
        return templateId;
    }

    @Override
    public String getStateId() {
        return stateId;
    }
    
    
    
    @Override
    public void onCloseRequested() {
        closeScreen();
    }

    /**
     * Each of these callbacks records one key in resultExtras and then closes. For example,
     * onTradeEdit("123") ends with result code 25 and TRADE_EDIT = "123". The null checks only
     * matter before onCreate has created the bundle.
     */
    @Override
    public void onTradeEdit(String tradeId) {
        if (resultExtras != null) {
            resultExtras.putString("TRADE_EDIT", tradeId);
        }
        closeScreen();
    }

    @Override
    public void onPortfolioRequested() {
        if (resultExtras != null) {
            resultExtras.putBoolean("PORTFOLIO", true);
        }
        closeScreen();
    }

    @Override
    public void onOpenDepositsRequested() {
        if (resultExtras != null) {
            resultExtras.putBoolean("OPEN_DEPOSITS", true);
        }
        closeScreen();
    }

    @Override
    public void onChatPmSelected(int employeeId) {
        if (resultExtras != null) {
            resultExtras.putInt("CHAT_PM", employeeId);
        }
        closeScreen();
    }

    @Override
    public void onEuNotVerified() {
        if (resultExtras != null) {
            resultExtras.putBoolean("EU_NO_VERIFIED", true);
        }
        closeScreen();
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without extras are ignored. An internal result replaces the whole pending
        // bundle, dropping keys stored earlier. Any other result is forwarded with its own code,
        // and the screen closes without animation.
        if (data != null && data.getExtras() != null) {
            if (IntentChecker.isInternalResult(data)) {
                resultExtras = data.getExtras();
            } else {
                this.setResult(resultCode, data);
                finish();
                overridePendingTransition(0, 0);
            }
        }
    }
    
    @Override
    public void onBackPressed() {
        // Fragments are asked in this order, and the first whose onBackRequested returns true
        // consumes the press. Each fragment found under these tags must extend BaseFragment, or
        // the cast fails.
        final String[] fragments = new String[] {
                TraderInfoFragment.TAG,
                InstrumentChartFragment.ALT_FRAGMENT_TAG,
                DepositFragment.TAG,
                PortfolioFragment.TAG,
                ChatFragment.TAG,
                TradeEditFragment.TAG,
                InstrumentChartWebView.TAG
        };
        for (String f: fragments) {
            BaseFragment<?> fragment = (BaseFragment<?>) getSupportFragmentManager().findFragmentByTag(f);
            if (fragment != null && fragment.onBackRequested()) return;
        }
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_trading2);
        
        // Restored values come first, so they survive only when the launch intent carries no
        // extras at all.
        restoreState(savedInstanceState);
        
        // Ensures the callbacks have a bundle to write into before the fragment can call them.
        if (resultExtras == null) {
            resultExtras = new Bundle();
        }
        
        /* Retrieve activation data from the intent */
        loadIntentExtras();
        
        if (symbol == null) {
            /*
             *  No symbol in the activation data - close the screen
             */
            closeScreen();
            return;
        }

        /* Now initialize fragment */
        loadFragmentAsync();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        PerformanceTracker.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        PerformanceTracker.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null fields are skipped, which matches restoreState's presence checks.
        if (symbol != null) {
            outState.putString("symbolState", symbol);
        }
        if (symbolOriginal != null) {
            outState.putString("symbolOriginalState", symbolOriginal);
        }
        if (openingAction != null) {
            outState.putString("openingActionState", openingAction);
        }
        if (templateId != null) {
            outState.putString("chartEventTemplateIdState", templateId);
        }
        if (stateId != null) {
            outState.putString("chartEventStateIdState", stateId);
        }
    }

    
}
