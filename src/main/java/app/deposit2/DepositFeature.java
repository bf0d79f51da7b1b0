/*
 * Builds the deposit screen's state machine. createMachine registers a chain of handlers for the
 * single FlowStepResult state: the back, redirect and error intents, the payment result stream,
 * and two views of the payment form's submit result. Each is turned into a DefaultStateHandler and
 * appended to that state's handler list. The finished spec becomes a MachineFlow through
 * buildTransitionGraph, and intentHolder exposes the DepositIntents that the intent flows read
 * from.
 */
package app.deposit2;

import app.actions.ActionHandlerContinuation;
import app.actions.StateReducerContinuation;
import app.common.ScreenSpec;
import app.ui.compose2.FlowActionMapper;
import app.coroutine.ViewModel;
import app.deposit.CollectFlow;
import app.deposit.ProfitLossMapper;
import event.UiEventFlow;
import app.form.ProviderFactory;
import app.lookup.PaymentViewModel;
import maps.ListMaps;
import lorlato.HandlerRegistry;
import mvi.MviIntentHolder;
import app.politics.PoliticalExposureViewModel;
import app.screen.ComposableScreenLambda;
import transitions.DefaultStateHandler;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import ui2.TraderState;
import app.ui2.TransitionKt;
import visible.NavigationSource;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class DepositFeature
        extends ViewModel {

    /**
     * Source of resultFlow and paymentForm; both are read only during createMachine.
     */
    public final PaymentViewModel dependencies;

    public final NavigationSource navigator;

    /**
     * Created once with the feature; intentHolder returns this same instance.
     */
    public final DepositIntents intents = new DepositIntents();

    public DepositFeature(PaymentViewModel dependencies, NavigationSource navigator) {

        super();

        this.dependencies = dependencies;
        this.navigator    = navigator;
    }

    @Override
    public final MachineFlow createMachine() {

        KClass stateClass;
        // stateClass is both the class the spec is built for and the key under which every handler
        // below is filed.
        ScreenSpec spec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FlowStepResult.class));

        // The machine starts in a FlowStepResult whose three fields are all null, paired with
        // null.
        FlowStepResult initial = new FlowStepResult(null, null, null);

        spec.initialState = new Pair<>(initial, null);

        // ── Navigate back ─────────────────────────────────────────────────

        jb0.n1_2 backEvents      = intentFlow(NavigateBackAccessor.INSTANCE);
        DefaultStateHandler handler = new DefaultStateHandler(backEvents);

        // Kind 0 of DepositEffectCoroutine sends the back effect when navigateBack fires.
        handler.pendingState     = new DepositEffectCoroutine(this, null, 0);

        LinkedHashMap secondaryHandlers = (LinkedHashMap) spec.handlers;
        // This is a get-or-create step. The first lookup finds null, and ListMaps.putNewList adds
        // a list for stateClass. Later lookups return that same list, so handlers accumulate in
        // registration order.
        Object secondaryList     = secondaryHandlers.get(stateClass);

        ((Collection) (List) (secondaryList == null ? ListMaps.putNewList(secondaryHandlers, stateClass) : secondaryList)).add(handler);

        // ── Redirect URL ──────────────────────────────────────────────────

        jb0.n1_2 redirectPayloads = intentFlow(HandleRedirectAccessor.INSTANCE);
        DefaultStateHandler r    = new DefaultStateHandler(redirectPayloads);

        // The redirect handler both reduces state (StateReducerContinuation kind 21) and runs an
        // action (ActionHandlerContinuation kind 9).
        r.processPayloads        = new StateReducerContinuation(3, null, 21);
        r.pendingState           = new ActionHandlerContinuation(this, null, 9);

        Object secondaryItems    = secondaryHandlers.get(stateClass);

        ((Collection) (List) (secondaryItems == null ? ListMaps.putNewList(secondaryHandlers, stateClass) : secondaryItems)).add(r);

        PaymentViewModel dependencies = this.dependencies;
        UiEventFlow resultStream = dependencies.resultFlow;
        PoliticalExposureViewModel paymentForm = dependencies.paymentForm;

        // resultFlow events are mapped with false here, while the submit-result flows below are
        // mapped with true.
        ProfitLossMapper mapper  = TraderState.mapFlow(resultStream.events, false);
        DefaultStateHandler x    = new DefaultStateHandler(mapper);

        x.pendingState           = new ActionHandlerContinuation(this, null, 10);

        Object shortcuts         = secondaryHandlers.get(stateClass);

        ((Collection) (List) (shortcuts == null ? ListMaps.putNewList(secondaryHandlers, stateClass) : shortcuts)).add(x);

        // ── Show error ────────────────────────────────────────────────────

        jb0.n1_2 errorSignal     = intentFlow(ShowErrorAccessor.INSTANCE);
        DefaultStateHandler s    = new DefaultStateHandler(errorSignal);

        s.pendingState           = new DepositEffectCoroutine(this, null, 1);

        Object bankShortcuts     = secondaryHandlers.get(stateClass);

        ((Collection) (List) (bankShortcuts == null ? ListMaps.putNewList(secondaryHandlers, stateClass) : bankShortcuts)).add(s);

        // resultFlow is registered a second time here, through HandlerRegistry, with its own
        // mapper, screen lambda and a provider that wraps this feature.
        HandlerRegistry.addSecondaryHandler(
                            spec,
                            dependencies.resultFlow,
                            new FlowActionMapper(9),
                            new ComposableScreenLambda(4),
                            new e4_2(
                                new ProviderFactory(
                                    7,
                                    this
                                )
                            ),
                            48
                        );

        // The submit result is mapped twice, once for each handler. CollectFlow kinds 1 and 2,
        // ProfitLossMapper kinds 3 and 4, and reducer kinds 19 and 20 tell the two apart.
        ProfitLossMapper firstSource = TraderState.mapFlow(paymentForm.submitResult.flow, true);
        CollectFlow firstFlow    = new CollectFlow(firstSource, 1);
        ProfitLossMapper first   = new ProfitLossMapper(3, firstFlow);
        DefaultStateHandler firstHandler = new DefaultStateHandler(first);

        firstHandler.processPayloads = new StateReducerContinuation(3, null, 19);

        Object firstItems        = secondaryHandlers.get(stateClass);

        ((Collection) (List) (firstItems == null ? ListMaps.putNewList(secondaryHandlers, stateClass) : firstItems)).add(firstHandler);

        ProfitLossMapper secondSource = TraderState.mapFlow(paymentForm.submitResult.flow, true);
        CollectFlow secondFlow   = new CollectFlow(secondSource, 2);
        ProfitLossMapper second  = new ProfitLossMapper(4, secondFlow);
        DefaultStateHandler secondHandler = new DefaultStateHandler(second);

        secondHandler.processPayloads = new StateReducerContinuation(3, null, 20);

        Object secondItems       = secondaryHandlers.get(stateClass);

        ((Collection) (List) (secondItems == null ? ListMaps.putNewList(secondaryHandlers, stateClass) : secondItems)).add(secondHandler);

        MachineConfig config;

        // Runs after every handler has been added to spec, so the graph is built from the full
        // handler lists.
        config = TransitionKt.buildTransitionGraph(
                spec
        );

        return new MachineFlow(config);
    }

    @Override
    public final MviIntentHolder intentHolder() {

        return intents;
    }
}
