/*
 * Assembles the analytics screen's state machine around a single state class, AnalyticsViewState.
 * buildMachine seeds a ScreenSpec with an initial AnalyticsViewState paired with a
 * ContestIntentHandler. It then files five handlers under that class: one fed by deps.contentFlow
 * and four fed by the intent flows for navigateBack, requestNextPage, refresh and
 * openAnalyticsDetail. Next it binds deps.dialogState and deps.screenState to state updates, and
 * only then turns the spec into a MachineFlow. getIntents exposes the same SettingsIntents whose
 * fields the property classes read when the flows are created.
 */
package analytics4;

import app.analytics2.PrivacyScreenViewModel;
import app.binding.IntentBinder;
import app.cards.CopierDetailsLambda;
import app.common.ScreenSpec;
import app.contest2.ContestIntentHandler;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.flow.coroutines.StateActionCoroutine;
import app.form4.ScreenEffectCoroutine;
import app.mvi.MviIntentHolder;
import app.state7.ValidationStateLambda;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui.compose2.EmptyAction;
import app.ui2.TransitionKt;

import f80.j0_2;

import java.util.Collection;
import java.util.LinkedHashMap;

import jb0.i_2;
import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import markets.AnalyticsTab;

public final class SettingsFeature extends ViewModel {
    /**
     * Supplies contentFlow, dialogState and screenState; it is read here and again by
     * SuspendAction when an intent fires.
     */
    public final PrivacyScreenViewModel deps;
    /**
     * Passed as the last argument of the initial AnalyticsViewState.
     */
    public final AnalyticsTab repository;
    /**
     * Created per feature and returned by getIntents; createIntentFlow reaches its fields through
     * the property classes.
     */
    public final SettingsIntents intents;

    public SettingsFeature(PrivacyScreenViewModel privacyScreenViewModel, AnalyticsTab localAnalyticsDataSource) {
        this.deps = privacyScreenViewModel;
        this.repository = localAnalyticsDataSource;
        this.intents = new SettingsIntents();
    }

    @Override // app.coroutine.ViewModel
    public final MachineFlow buildMachine() {
        // The one key under which every handler below is registered.
        KClass orCreateKotlinClass = j0_2.a.b(AnalyticsViewState.class);
        ScreenSpec screenSpec = new ScreenSpec(orCreateKotlinClass);
        screenSpec.initial = new Pair(new AnalyticsViewState(s70.f0_2.a, false, EmptyAction.INSTANCE, this.repository), new ContestIntentHandler(this, null, 10));
        i_2 configFlow = this.deps.contentFlow;
        StateHolder stateHolder = new StateHolder(configFlow);
        // The content flow handler sets activeState, while each of the four intent handlers below
        // sets pendingState instead.
        stateHolder.activeState = new ValidationStateLambda(3, null, 10);
        LinkedHashMap linkedHashMap = (LinkedHashMap) screenSpec.registry;
        // Get-or-create step repeated for each handler: the list under the class key is looked up
        // and, if it is absent, made through MapUtils.putNewList before the handler is added to
        // it.
        Object list = linkedHashMap.get(orCreateKotlinClass);
        if (list == null) {
            list = MapUtils.putNewList(linkedHashMap, orCreateKotlinClass);
        }
        ((Collection) list).add(stateHolder);
        n1_2 createIntentFlow = createIntentFlow(NavigateBackProperty.INSTANCE);
        StateHolder stateHolder2 = new StateHolder(createIntentFlow);
        stateHolder2.pendingState = new ScreenEffectCoroutine(this, null, 11);
        Object list2 = linkedHashMap.get(orCreateKotlinClass);
        if (list2 == null) {
            list2 = MapUtils.putNewList(linkedHashMap, orCreateKotlinClass);
        }
        ((Collection) list2).add(stateHolder2);
        n1_2 createIntentFlow2 = createIntentFlow(RequestNextPageProperty.instance);
        StateHolder stateHolder3 = new StateHolder(createIntentFlow2);
        // Mode 0: on requestNextPage, SuspendAction passes the category of the current tab to
        // deps.dialogState.
        stateHolder3.pendingState = new SuspendAction(this, null, 0);
        Object list3 = linkedHashMap.get(orCreateKotlinClass);
        if (list3 == null) {
            list3 = MapUtils.putNewList(linkedHashMap, orCreateKotlinClass);
        }
        ((Collection) list3).add(stateHolder3);
        n1_2 createIntentFlow3 = createIntentFlow(RefreshProperty.instance);
        StateHolder stateHolder4 = new StateHolder(createIntentFlow3);
        // Mode 1: on refresh, SuspendAction dispatches that category to deps.screenState with
        // CacheMode.SkipCache.
        stateHolder4.pendingState = new SuspendAction(this, null, 1);
        Object list4 = linkedHashMap.get(orCreateKotlinClass);
        if (list4 == null) {
            list4 = MapUtils.putNewList(linkedHashMap, orCreateKotlinClass);
        }
        ((Collection) list4).add(stateHolder4);
        n1_2 createIntentFlow4 = createIntentFlow(OpenAnalyticsDetailProperty.instance);
        StateHolder stateHolder5 = new StateHolder(createIntentFlow4);
        // openAnalyticsDetail is handled by StateActionCoroutine rather than SuspendAction.
        stateHolder5.pendingState = new StateActionCoroutine(this, null, 5);
        Object list5 = linkedHashMap.get(orCreateKotlinClass);
        if (list5 == null) {
            list5 = MapUtils.putNewList(linkedHashMap, orCreateKotlinClass);
        }
        ((Collection) list5).add(stateHolder5);
        IntentBinder.bind(screenSpec, this.deps.dialogState, null, new CopierDetailsLambda(27), null, new CopierDetailsLambda(28), null, new CopierDetailsLambda(29), 42);
        // For screenState, ContentLambda kind 0 turns an error into an ErrorState copy and kind 1
        // copies the loading flag into AnalyticsViewState.
        IntentBinder.bind(screenSpec, this.deps.screenState, null, new ContentLambda(0, (byte) 0), null, new ContentLambda(1, (byte) 0), null, null, 106);
        // The transition graph is built last, after every registration and bind on screenSpec.
        return new MachineFlow(TransitionKt.buildTransitionGraph(screenSpec));
    }

    @Override // app.coroutine.ViewModel
    public final MviIntentHolder getIntents() {
        return this.intents;
    }
}
