/*
 * Builds the state machine for the widgets catalog screen. createModel starts from a ViewState
 * with the AmountLabelLambda selection, the catalog items and EmptyItems. It then registers one
 * StateHolder for the catalog flag stream and one for each of the four WidgetsIntents streams,
 * each with a reducer, an intent handler or both. All holders are stored under the ViewState
 * class, and the finished spec becomes a MachineFlow. getIntents exposes the same WidgetsIntents
 * instance those streams come from.
 */
package app.catalog;

import app.chat4.ActionSuspendLambda;

import collect.DefaultDispatchers;
import collect.EmptyItems;

import app.continuation2.FlagResolver;

import app.compose.lambdas.SuspendActionHandler;

import app.ui2.TransitionKt;

import intents.MviIntentHolder;

import maps.MapHelpers;

import app.coroutine.ViewModel;

import app.ui.filter.ReducerLambda;

import reflection.ReflectionRegistry;

import app.common.ScreenSpec;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import streams.IntentStream;
import streams.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class WidgetsPresenter extends ViewModel {
    public final FlagResolver flagResolver;
    /**
     * Built once in the constructor and returned by getIntents, so every caller fires intents on
     * this one holder.
     */
    public final WidgetsIntents intents;

    public WidgetsPresenter(FlagResolver flagResolver) {
        this.flagResolver = flagResolver;
        this.intents = new WidgetsIntents();
    }

    @Override
    public final MachineFlow createModel() {
        KClass stateClass;
        // The ViewState class doubles as the map key under which every transition below is stored.
        ScreenSpec screenSpec = new ScreenSpec(stateClass = ReflectionRegistry.factory.kotlinClass(ViewState.class));
        ArrayList items = WidgetCatalog.items(WidgetCatalog.ENTRIES, DefaultDispatchers.defaults());
        // The screen starts with the AmountLabelLambda selection rather than a Widgets category.
        AmountLabelLambda selection = AmountLabelLambda.INSTANCE;
        EmptyItems emptyItems = EmptyItems.INSTANCE;
        ViewState initialState = new ViewState(selection, items, emptyItems);
        screenSpec.initialState = new Pair<>(initialState, null);
        // The first holder is driven by the catalog flag stream rather than a user intent, so flag
        // changes also reach the state through a reducer.
        Stream flagStream = this.flagResolver.observe(WidgetCatalog.FLAG);
        StateHolder stateHolder = new StateHolder(flagStream);
        stateHolder.reducer = new ReducerLambda(3, null, 3);
        // each transition is added to the list kept for the state class
        LinkedHashMap transitions = (LinkedHashMap) screenSpec.transitions;
        // When no list exists yet for the class, MapHelpers.putNewList supplies one. Later holders
        // are appended to whatever list is found, so the list keeps registration order.
        Object list1 = transitions.get(stateClass);
        ((Collection) (List) (list1 == null ? MapHelpers.putNewList(transitions, stateClass) : list1)).add(stateHolder);
        IntentStream navigateBackStream = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder stateHolder2 = new StateHolder(navigateBackStream);
        // Back navigation pairs a handler with reducer variant 0, which leaves any non-Widgets
        // selection unchanged.
        stateHolder2.intent = new ActionSuspendLambda(this, null, 12);
        stateHolder2.reducer = new WidgetsStateSuspendLambda(3, null, 0);
        Object list2 = transitions.get(stateClass);
        ((Collection) (List) (list2 == null ? MapHelpers.putNewList(transitions, stateClass) : list2)).add(stateHolder2);
        IntentStream navigateUpStream = intentFlow(NavigateUpFromWidgetsProperty.INSTANCE);
        StateHolder stateHolder3 = new StateHolder(navigateUpStream);
        // Reducer variant 1 resets the selection to AmountLabelLambda whatever it was before.
        stateHolder3.reducer = new WidgetsStateSuspendLambda(3, null, 1);
        Object list3 = transitions.get(stateClass);
        ((Collection) (List) (list3 == null ? MapHelpers.putNewList(transitions, stateClass) : list3)).add(stateHolder3);
        IntentStream openCategoryStream = intentFlow(OpenCategoryProperty.INSTANCE);
        StateHolder stateHolder4 = new StateHolder(openCategoryStream);
        stateHolder4.reducer = new ReducerLambda(3, null, 4);
        Object list4 = transitions.get(stateClass);
        ((Collection) (List) (list4 == null ? MapHelpers.putNewList(transitions, stateClass) : list4)).add(stateHolder4);
        IntentStream openWidgetStream = intentFlow(OpenWidgetProperty.INSTANCE);
        StateHolder stateHolder5 = new StateHolder(openWidgetStream);
        // This holder gets an intent handler but no reducer.
        stateHolder5.intent = new SuspendActionHandler(this, null, 13);
        Object list5 = transitions.get(stateClass);
        ((Collection) (List) (list5 == null ? MapHelpers.putNewList(transitions, stateClass) : list5)).add(stateHolder5);
        // The transition graph is built from the spec exactly as filled in above.
        MachineConfig config = TransitionKt.buildTransitionGraph(screenSpec);
        return new MachineFlow(config);
    }

    @Override
    public final MviIntentHolder getIntents() {
        return this.intents;
    }
}
