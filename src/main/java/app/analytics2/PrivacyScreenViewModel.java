/*
 * Creates a view model that keeps three repositories and wires their flows into state as soon as
 * it is constructed. The constructor reads the content, links and footer flows from the config
 * repository and passes each through u_2.p. It then registers five suspend lambdas through the
 * base-class helpers O, M and N, each given this instance. The links flow is used twice: once as
 * linksFlow and once by a collector started in scope c.
 */
package app.analytics2;

import app.trading.SwitchingSuspendLambda;

import animation2.FromAccountLambda;

import b8.h0_2;

import app.profile.settings.FlowOperator;

import trading.TradingRepository;

import app.coroutine.state.b0_2;
import app.coroutine.state.h1_2;

import analytics2.AnalyticsRepository;

import app.coroutines.UserRepository;

import jb0.u_2;
import jb0.z1_2;

import app.sync.work.Repository;

import ld0.h_2;
import ld0.j_2;

public final class PrivacyScreenViewModel extends h0_2 {
    
    public final AnalyticsRepository config;
    public final UserRepository analytics;
    public final Repository navigator;
    public final z1_2 uiState;
    public final jb0.i_2 contentFlow;
    public final jb0.i_2 linksFlow;
    public final jb0.i_2 footerFlow;
    public final j_2 screenState;
    public final h_2 sideEffects;
    public final ld0.i_2 linkUrls;
    public final ld0.i_2 consentState;
    public final ld0.i_2 dialogState;
    
    public PrivacyScreenViewModel(AnalyticsRepository config, UserRepository analytics, TradingRepository navigator,
            b0_2 dispatcher) {
        super(dispatcher);
        // The fields are assigned before any lambda is built, because each lambda receives this
        // and may read config, analytics or navigator.
        this.config = config;
        this.analytics = analytics;
        this.navigator = navigator;
        uiState = u_2.c(new ScreenState(s70.h0_2.a, false));
        contentFlow = u_2.p(config.content);
        // links is kept in a local because both linksFlow and the collector at the end of the
        // constructor use it.
        FlowOperator links = config.links;
        linksFlow = u_2.p(links);
        footerFlow = u_2.p(config.footer);
        screenState = h0_2.O(this, new SwitchingSuspendLambda(this, null, 21));
        sideEffects = h0_2.M(this, new FromAccountLambda(this, null, 1));
        // These three registrations share PrivacyScreenLambda and differ only in the variant
        // number they pass: 1, 0 and 2.
        linkUrls = h0_2.N(this, new PrivacyScreenLambda(this, null, 1));
        consentState = h0_2.N(this, new PrivacyScreenLambda(this, null, 0));
        dialogState = h0_2.N(this, new PrivacyScreenLambda(this, null, 2));
        h1_2 linksCollector = new h1_2(this, null, 10);
        // Collect the links flow in the view model's scope
        u_2.B(new FlowOperator(15, links, linksCollector), (lb0.d_2) c);
    }
}
