/*
 * Settings screen view model that builds its state machine from two intent streams and the shared
 * settings flow. buildMachine creates a screen spec keyed by ContentLambdaTwo's class and seeds it
 * with an initial content state built from the instrument icon creator. It then appends three
 * state holders to that key's handler list, in this order: navigate-back intents, transformed
 * settings updates with a reducer, and apply-settings intents. Only after all three are in the
 * list does it build the transition graph and wrap it in a MachineFlow. getIntents returns the
 * single SettingsIntents made in the constructor.
 */
package app.settings;

import app.actions.ActionHandlerContinuation;

import app.cabinet.copying.ProcessingContinuation;

import app.common.ScreenSpec;

import app.zalmevik.ui.SwitchingSuspendLambda;

import app.coroutine.ViewModel;

import app.coroutine2.MapUtils;

import app.flowutil.FlowUtilsKt;

import app.instruments.InstrumentIconCreator;

import app.mvi.MviIntentHolder;

import app.profile.settings.StateUpdateStep;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.ui2.TransitionKt;

import app.viewmodel.TradeViewModel;

import java.util.LinkedHashMap;
import java.util.List;

import jb0.i_2;
import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class SettingsFeature extends ViewModel {
    public final TradeViewModel dependencies;
    public final InstrumentIconCreator rateProvider;
    /**
     * Created once per feature instance; getIntents hands out this same object on every call.
     */
    public final SettingsIntents intents;

    /**
     * Both collaborators are stored as given, and a fresh intents holder is created here, so two
     * features never share factories.
     */
    public SettingsFeature(TradeViewModel tradeViewModel, InstrumentIconCreator instrumentIconCreator) {
        this.dependencies = tradeViewModel;
        this.rateProvider = instrumentIconCreator;
        this.intents = new SettingsIntents();
    }

    @Override // app.coroutine.ViewModel
    public final MachineFlow buildMachine() {
        // This one KClass is used to build the spec and as the key of every handler lookup below,
        // so all three holders end up in the same list.
        KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContentLambdaTwo.class);
        ScreenSpec screenSpec = new ScreenSpec(kClass);
        // The initial content is made from the icon creator's result for the fixed symbol EURUSD
        // with two null extra arguments, and the second element of the initial pair is null.
        ContentLambdaTwo contentLambdaTwo = new ContentLambdaTwo(this.rateProvider.create("EURUSD", null, null), null, null);
        screenSpec.initial = new Pair<>(contentLambdaTwo, null);
        // The navigateBack stream is selected by passing the property reference for that
        // SettingsIntents field, not the factory object itself.
        n1_2 navigateBackFlow = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder stateCollector = new StateHolder(navigateBackFlow);
        // This holder reacts through a pendingState built around this feature.
        stateCollector.pendingState = new ProcessingContinuation(this, null, 8);
        // The cast assumes the spec's handlers map is a LinkedHashMap; any other map type would
        // fail here with ClassCastException.
        LinkedHashMap linkedHashMap = (LinkedHashMap) screenSpec.handlers;
        Object obj = linkedHashMap.get(kClass);
        // Get-or-create: on a fresh spec this first lookup finds nothing and creates the list, and
        // the two later lookups reuse it, so the list ends with three entries.
        if (obj == null) {
            obj = MapUtils.putNewList(linkedHashMap, kClass);
        }
        ((List) obj).add(stateCollector);
        // Settings updates from the dependencies' flow pass through flatTransform with a
        // SwitchingSuspendLambda before this holder sees them.
        i_2 flow = FlowUtilsKt.flatTransform(this.dependencies.settings.flow, new SwitchingSuspendLambda(2, null, 20));
        StateHolder stateCollector2 = new StateHolder(flow);
        // Unlike the two intent-driven holders, this one is given a reducer instead of a
        // pendingState.
        stateCollector2.reducer = new StateUpdateStep(3, null, 23);
        Object obj2 = linkedHashMap.get(kClass);
        if (obj2 == null) {
            obj2 = MapUtils.putNewList(linkedHashMap, kClass);
        }
        ((List) obj2).add(stateCollector2);
        n1_2 applySettingsFlow = intentFlow(ApplySettingsProperty.INSTANCE);
        StateHolder stateCollector3 = new StateHolder(applySettingsFlow);
        // The applySettings holder reacts through an ActionHandlerContinuation built around this
        // feature.
        stateCollector3.pendingState = new ActionHandlerContinuation(this, null, 21);
        Object obj3 = linkedHashMap.get(kClass);
        if (obj3 == null) {
            obj3 = MapUtils.putNewList(linkedHashMap, kClass);
        }
        ((List) obj3).add(stateCollector3);
        // Called only once all three holders are in the list, so the graph is built from the
        // complete spec.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(screenSpec);
        return new MachineFlow(machineConfig);
    }

    @Override // app.coroutine.ViewModel
    public final MviIntentHolder getIntents() {
        return this.intents;
    }
}
