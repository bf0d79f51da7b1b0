/*
 * View model for the proceed screen; it builds a state machine over MetaTraderOption states.
 * buildMachine starts from Currency2.DEFAULT with false. It registers two StateHolder handlers
 * under the MetaTraderOption class: one fed by the proceed intent flow and one by the
 * RegistrationViewModel's events. It then adds a primary handler around that model's list loader
 * and turns the finished spec into a MachineFlow. intents returns the factory whose proceed intent
 * feeds the first handler.
 */
package app.proceed;

import app.auth.screen.StateTransforms;

import app.chat.ApplyFlagLambda;

import com.google.android.gms.internal.measurement.e4_2;

import app.common.ScreenSpec;

import app.contest2.ContestIntentHandler;

import app.form4.ScreenEffectCoroutine;

import intents.MviIntentHolder;

import jb0.i_2;
import jb0.n1_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import loader.ListLoader;

import app.coroutine2.MapUtils;

import menu.Currency2;

import lorlato.HandlerRegistry;

import app.coroutine.ViewModel;

import app.pin.ParamMapper;

import app.registration.RegistrationViewModel;

import tradehistory.TradeHistoryCallback;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.ui2.TransitionKt;

public final class ProceedViewModel extends ViewModel {

    public final RegistrationViewModel state;
    public final ProceedIntentFactory proceedIntents;

    /**
     * The RegistrationViewModel kept as state supplies both the events and the listLoader that
     * buildMachine reads.
     */
    public ProceedViewModel(RegistrationViewModel realBalanceViewModel) {
        this.state = realBalanceViewModel;
        this.proceedIntents = new ProceedIntentFactory();
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass stateClass;
        // stateClass is assigned inside the constructor call, so the same KClass serves as the
        // spec's state type and as the handlers map key below.
        ScreenSpec spec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaTraderOption.class));
        MetaTraderOption startState = new MetaTraderOption(Currency2.DEFAULT, false);
        ContestIntentHandler contestIntentHandler = new ContestIntentHandler(this, null, 29);

        // initial pairs the start state with a ContestIntentHandler bound to this view model.
        spec.initial = new Pair<>(startState, contestIntentHandler);

        // The property reference selects ProceedIntentFactory.proceed as the source of this flow.
        n1_2 stateProperty = intentFlow(ProceedPropertyRef.PROCEED);

        StateHolder stateHolder = new StateHolder(stateProperty);
        stateHolder.handler = new ScreenEffectCoroutine(this, null, 23);
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;
        // When the key has no list yet, MapUtils.putNewList supplies one. The intent-driven holder
        // is added before the events holder, which is registered under the same key.
        Object existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(stateHolder);
        RegistrationViewModel state2 = this.state;
        i_2 events = state2.events;
        StateHolder floatingHtmlObject = new StateHolder(events);
        // The events holder gets a reducer, ApplyFlagLambda, whereas the intent holder above gets
        // a coroutine handler.
        floatingHtmlObject.reducer = new ApplyFlagLambda(3, null, 16);
        Object existing2 = handlers.get(stateClass);
        ((Collection) (List) (existing2 == null ? MapUtils.putNewList(handlers, stateClass) : existing2)).add(floatingHtmlObject);
        ListLoader listLoader = state2.listLoader;
        e4_2 mutableUnit = new e4_2(new TradeHistoryCallback(13, this));
        ParamMapper actionUpdater = new ParamMapper(3);
        StateTransforms appContext = new StateTransforms(1);

        // Registers the list loader as the primary handler, together with the mapper, the
        // transforms and the wrapped TradeHistoryCallback bound to this view model. 32 is passed
        // as the final int.
        HandlerRegistry.addPrimaryHandler(spec, listLoader, actionUpdater, appContext, mutableUnit, 32);

        // This runs after every handler has been registered on spec, which is the graph builder's
        // only input.
        MachineConfig machine = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(machine);
    }

    @Override
    public final MviIntentHolder intents() {
        return proceedIntents;
    }
}
