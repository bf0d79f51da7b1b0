/*
 * Builds the mock screen's state setup. b creates a spec keyed by the config class with a default
 * state, attaches one holder for the preference flow and one holder per intent, each with its own
 * handler object, and returns the spec wrapped in fd0.a_2. f returns the intents object whose
 * fields the property references passed to i name.
 */
package app.fendemex;

import app.chart.flow.ReducerLambda;
import app.coroutine2.MapUtils;
import app.form4.ScreenEffectCoroutine;
import app.trading.nav.TradingListener;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import router.TradingNavigator;

/**
 * Debug feature for mocking NewYear contest state.
 */
public final class NewYearMockFeature extends jd0.e_2 {
    /**
     * Supplies flow, the stream given to the main state holder in b.
     */
    public final MockIntentExecutor mockActions;
    public final TradingListener navigation;
    public final NewYearMockIntents intents;

    public NewYearMockFeature(MockIntentExecutor mockActions, TradingNavigator navigation) {
        this.mockActions = mockActions;
        this.navigation = navigation;
        // Created once per feature; f returns this same object on every call.
        this.intents = new NewYearMockIntents();
    }

    @Override
    public final fd0.a_2 b() {
        KClass initialStateClass = 
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NewYearContestMockConfig.class);
        
        k8.m_2 screenSpec = new k8.m_2(initialStateClass);
        // Default state: enabled false, active true, ticketCount 15, winningTicketCount 2,
        // throwException false, given in the constructor's counts-first order.
        NewYearContestMockConfig initialData = new NewYearContestMockConfig(
                15, 2, false, true, false
        );
        // The second element of the pair is left null.
        screenSpec.c = new Pair<NewYearContestMockConfig, Object>(initialData, null);

        // Main state holder
        fd0.h_2 mainHolder = new fd0.h_2(mockActions.flow);
        mainHolder.b = new ReducerLambda(3, null, 14);
        
        // All seven holders go under the same key, the config class, so they share one list in
        // handlers.
        LinkedHashMap handlers = (LinkedHashMap) screenSpec.d;
        Object mainKey = initialStateClass;
        Object mainList = handlers.get(mainKey);
        // Reuses the key's list if there is one, and otherwise falls back to MapUtils.putNewList.
        List mainList2 = (List) (mainList != null ? mainList : MapUtils.putNewList(handlers, mainKey));
        ((Collection) mainList2).add(mainHolder);

        // Navigate back holder
        jb0.n1_2 navFlow = i(NavigateBackRef.instance);
        // Intent holders take their flow from i, given a property reference naming an intent
        // field, and set c, whereas the main holder set b.
        fd0.h_2 navHolder = new fd0.h_2(navFlow);
        navHolder.c = new ScreenEffectCoroutine(this, null, 4);
        
        Object navKey = initialStateClass;
        Object navList = handlers.get(navKey);
        List navList2 = (List) (navList != null ? navList : MapUtils.putNewList(handlers, navKey));
        ((Collection) navList2).add(navHolder);

        // Toggle mock enabled holder
        jb0.n1_2 toggleMockFlow = i(ToggleMockRef.instance);
        fd0.h_2 toggleMockHolder = new fd0.h_2(toggleMockFlow);
        // ResetMockAction serves three intents and differs only in its last argument: 1 here, 2
        // for toggle active and 0 for the exception toggle. Each number must stay with its intent.
        toggleMockHolder.c = new ResetMockAction(this, null, 1);
        
        Object toggleMockKey = initialStateClass;
        Object toggleMockList = handlers.get(toggleMockKey);
        List toggleMockList2 = (List) (toggleMockList != null ? toggleMockList : MapUtils.putNewList(handlers, toggleMockKey));
        ((Collection) toggleMockList2).add(toggleMockHolder);

        // Toggle active holder
        jb0.n1_2 toggleActiveFlow = i(ToggleActiveRef.instance);
        fd0.h_2 toggleActiveHolder = new fd0.h_2(toggleActiveFlow);
        toggleActiveHolder.c = new ResetMockAction(this, null, 2);
        
        Object toggleActiveKey = initialStateClass;
        Object toggleActiveList = handlers.get(toggleActiveKey);
        List toggleActiveList2 = (List) (toggleActiveList != null ? toggleActiveList : MapUtils.putNewList(handlers, toggleActiveKey));
        ((Collection) toggleActiveList2).add(toggleActiveHolder);

        // Set ticket count holder
        jb0.n1_2 setTicketCountFlow = i(SetTicketCountRef.instance);
        fd0.h_2 setTicketCountHolder = new fd0.h_2(setTicketCountFlow);
        // The two count intents share TicketCountAction and differ only in the last argument: 1
        // here, 0 for the winning count.
        setTicketCountHolder.c = new TicketCountAction(this, null, 1);
        
        Object setTicketCountKey = initialStateClass;
        Object setTicketCountList = handlers.get(setTicketCountKey);
        List setTicketCountList2 = (List) (setTicketCountList != null ? setTicketCountList : MapUtils.putNewList(handlers, setTicketCountKey));
        ((Collection) setTicketCountList2).add(setTicketCountHolder);

        // Set winning ticket count holder
        jb0.n1_2 setWinningTicketCountFlow = i(SetWinningTicketCountRef.instance);
        fd0.h_2 setWinningTicketCountHolder = new fd0.h_2(setWinningTicketCountFlow);
        setWinningTicketCountHolder.c = new TicketCountAction(this, null, 0);
        
        Object setWinningTicketCountKey = initialStateClass;
        Object setWinningTicketCountList = handlers.get(setWinningTicketCountKey);
        List setWinningTicketCountList2 = (List) (setWinningTicketCountList != null ? setWinningTicketCountList : MapUtils.putNewList(handlers, setWinningTicketCountKey));
        ((Collection) setWinningTicketCountList2).add(setWinningTicketCountHolder);

        // Toggle exception holder
        jb0.n1_2 toggleExceptionFlow = i(ToggleExceptionRef.instance);
        fd0.h_2 toggleExceptionHolder = new fd0.h_2(toggleExceptionFlow);
        toggleExceptionHolder.c = new ResetMockAction(this, null, 0);
        
        Object toggleExceptionKey = initialStateClass;
        Object toggleExceptionList = handlers.get(toggleExceptionKey);
        List toggleExceptionList2 = (List) (toggleExceptionList != null ? toggleExceptionList : MapUtils.putNewList(handlers, toggleExceptionKey));
        ((Collection) toggleExceptionList2).add(toggleExceptionHolder);

        // Runs after all seven holders are registered on screenSpec.
        fd0.f_2 flowProvider = ad.ng_2.c(screenSpec);
        fd0.a_2 transitionFlow = new fd0.a_2(flowProvider);
        
        return transitionFlow;
    }

    @Override
    public final de.l f() {
        return intents;
    }
}
