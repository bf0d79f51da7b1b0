/*
 * Builds the state machine behind the transfer screen. createStore describes the screen with a
 * ScreenSpec keyed by FormStateHolder, sets its initial state holder and intent handler, ties the
 * navigateBack intent to a screen effect and turns the spec into a MachineFlow. The constructor
 * passes agreementAction from the partnership form view model to the base class and creates one
 * ScreenIntents instance. getIntents returns that instance, so the intent property references
 * resolve against it.
 */
package app.formstate2;

import app.common.ScreenSpec;

import analytics4.ContentLambda;

import app.contest2.ContestIntentHandler;

import app.coroutine2.MapUtils;

import app.crypto.FieldSelector;

import app.details.BaseViewModel;

import app.details.NoOpViewModel;

import app.form4.ScreenEffectCoroutine;

import intents.MviIntentHolder;

import jb0.n1_2;

import app.menu.Currency2;

import partnership.PartnershipFormViewModel;

import app.screens2.ActionDispatcher;

import app.transitions.MachineConfig;

import app.transitions.MachineFlow;

import app.transitions.StateHolder;

import app.ui2.TransitionKt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class TransferViewModel extends NoOpViewModel {

    /**
     * Read by NavigateBackProperty when createStore observes navigateBack.
     */
    public final ScreenIntents intents;

    public TransferViewModel(PartnershipFormViewModel formViewModel) {
        super(formViewModel.agreementAction);
        this.intents = new ScreenIntents();
    }

    @Override
    public final MachineFlow createStore() {
        KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FormStateHolder.class);
        ScreenSpec screenSpec = new ScreenSpec(kClass);
        Currency2 currency = Currency2.INSTANCE;
        FormStateHolder stateHolder = new FormStateHolder(currency);
        ContestIntentHandler intentHandler = new ContestIntentHandler(this, null, 12);
        // This pair becomes the spec's initial entry, with FormStateHolder built from
        // Currency2.INSTANCE.
        Pair pair = new Pair(stateHolder, intentHandler);

        screenSpec.initial = pair;

        NavigateBackProperty property = NavigateBackProperty.instance;

        // The property reference picks the intent stream to observe; here it is only navigateBack.
        n1_2 intentFlow = observeIntent(property);

        StateHolder stateHolder2 = new StateHolder(intentFlow);
        ScreenEffectCoroutine coroutine = new ScreenEffectCoroutine(this, null, 14);
        // Attaches a ScreenEffectCoroutine bound to this view model to the holder that watches
        // navigateBack.
        stateHolder2.pendingState = coroutine;

        // Register the navigate-back handler under the state class, creating its list on first use.
        LinkedHashMap map = (LinkedHashMap) screenSpec.intentHandlers;
        Object obj = map.get(kClass);
        Object existingList = obj;
        if (obj == null) {

            LinkedHashMap linkedHashMap = map;

            LinkedHashMap map2 = linkedHashMap;
            LinkedHashMap map3 = map2;

            // Reached only when nothing is stored yet; for example, a second registration under
            // FormStateHolder finds the list made by the first and skips this step.
            List newList = (List) MapUtils.getOrPutList(map3, kClass);
            existingList = newList;
        }

        ((Collection) (List) existingList).add(stateHolder2);

        ContentLambda contentLambda = new ContentLambda(8, (byte) 0);
        FieldSelector fieldSelector = new FieldSelector(23);
        ActionDispatcher actionDispatcher = new ActionDispatcher(27, this);
        BaseViewModel.setupScreen(this, screenSpec, contentLambda, fieldSelector, actionDispatcher, null, null, null, null, 248);

        // The graph is built only after setupScreen has received the spec, so anything setupScreen
        // adds to the spec is part of the graph.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(screenSpec);
        MachineFlow machineFlow = new MachineFlow(machineConfig);
        return machineFlow;
    }

    @Override
    public final MviIntentHolder getIntents() {
        return this.intents;
    }
}
