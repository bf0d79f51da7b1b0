/*
 * View model for a registration screen. buildModule builds a ScreenSpec for ViewState and
 * registers state holders that react to intents and data sources. It then compiles the spec into a
 * transition graph wrapped in MachineFlow. The cancel and skip intent flows come from the
 * RegistrationState in state, which intentHolder exposes, and they trigger RegistrationCoroutine
 * effects. The environment's flow feeds a reducer, and its loader feeds both a primary handler and
 * a mapper-driven effect. RegistrationCallback instances route screen and handler actions back to
 * this feature.
 */
package app.screens3;

import app.common.ScreenSpec;
import app.coroutine2.MapUtils;
import app.contest2.ContestIntentHandler;
import app.crypto.FieldSelector;
import app.deposit.ProfitLossMapper;
import app.details.BaseViewModel;
import app.details.NoOpViewModel;
import app.flow.coroutines.StateActionCoroutine;
import app.menu.Currency2;
import app.registration.RegistrationViewModel;
import app.screens2.ActionDispatcher;
import app.state7.ValidationStateLambda;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.ProfitLossFactory;
import app.ui2.TransitionKt;

import analytics4.ContentLambda;

import com.google.android.gms.internal.measurement.e4_2;

import kotlin.jvm.internal.Reflection;

import flows.Flow;
import flows.IntentFlow;

import loading.ListLoader;

import kotlin.Pair;
import kotlin.reflect.KClass;

import lorlato.HandlerRegistry;

import mvi.MviIntentHolder;

import progress.ProgressState;
import progress.RegistrationStep;

import java.util.LinkedHashMap;
import java.util.List;

public final class RegistrationFeature extends NoOpViewModel {
    /**
     * Supplies the scope passed to the superclass, plus the flow and loader that buildModule wires
     * in.
     */
    public final RegistrationViewModel environment;
    public final RegistrationState state = new RegistrationState();

    public RegistrationFeature(RegistrationViewModel environment) {
        super(environment.scope);
        this.environment = environment;
    }

    @Override
    public final MachineFlow buildModule() {
        KClass vsKClass = Reflection.factory.getOrCreateKotlinClass(ViewState.class);
        ScreenSpec spec = new ScreenSpec(vsKClass);
        ViewState initialState = new ViewState(Currency2.INSTANCE, ProgressState.INSTANCE, false, RegistrationStep.Generic);
        spec.initial = new Pair<>(initialState, new ContestIntentHandler(this, null, 13));

        {
            IntentFlow filteredFlow = flowOf(CancelRegistrationProperty.instance);
            StateHolder holder = new StateHolder(filteredFlow);
            // Mode 0 reacts to cancelRegistration by showing the OTP screen.
            holder.effect = new RegistrationCoroutine(this, null, 0);
            // Each holder is appended to the list stored under the ViewState class, and that list
            // is created on first use. Later blocks reuse the same list, so holders stay in
            // registration order.
            LinkedHashMap map = (LinkedHashMap) spec.handlers;
            Object list = map.get(vsKClass);
            if (list == null) list = MapUtils.getOrPut(map, vsKClass);
            ((List) list).add(holder);
        }
        {
            IntentFlow filteredFlow = flowOf(SkipRegistrationProperty.instance);
            StateHolder holder = new StateHolder(filteredFlow);
            // Mode 1 reacts to skipRegistration by showing the interrupt dialog.
            holder.effect = new RegistrationCoroutine(this, null, 1);
            LinkedHashMap map = (LinkedHashMap) spec.handlers;
            Object list = map.get(vsKClass);
            if (list == null) list = MapUtils.getOrPut(map, vsKClass);
            ((List) list).add(holder);
        }
        {
            Flow flow = environment.flow;
            StateHolder holder = new StateHolder(flow);
            holder.reducer = new ValidationStateLambda(3, null, 29);
            LinkedHashMap map = (LinkedHashMap) spec.handlers;
            Object list = map.get(vsKClass);
            if (list == null) list = MapUtils.getOrPut(map, vsKClass);
            ((List) list).add(holder);
        }

        ListLoader loader = environment.loader;
        // The branch-0 callback, which sends through this same loader, is handed wrapped to the
        // primary handler.
        HandlerRegistry.addPrimaryHandler(spec, loader, new FieldSelector(24), new ContentLambda(9, (byte) 0), new e4_2(new RegistrationCallback(this, 0)), 32);
        {
            ProfitLossMapper mapper = ProfitLossFactory.create(loader.source, false);
            StateHolder holder = new StateHolder(mapper);
            holder.effect = new StateActionCoroutine(this, null, 18);
            LinkedHashMap map = (LinkedHashMap) spec.handlers;
            Object list = map.get(vsKClass);
            if (list == null) list = MapUtils.getOrPut(map, vsKClass);
            ((List) list).add(holder);
        }

        BaseViewModel.setupScreen(this, spec, new ContentLambda(10, (byte) 0), new FieldSelector(25), new ActionDispatcher(28, this), null, null, null, null, 248);

        // Built last, after every holder and the screen setup have been added to spec.
        MachineConfig graph = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(graph);
    }

    @Override
    public final MviIntentHolder intentHolder() {
        // Returns the single RegistrationState instance, which is the same receiver the property
        // references read their intent factories from.
        return this.state;
    }
}
