/*
 * View model of the participation confirmation screen. buildStore declares a state machine over
 * ConfirmationViewState. It sets the initial state from the contest info and event id, registers
 * seven handlers that each pair an intent or dependency flow with a reducer, a side-effect lambda
 * or both, adds a secondary handler on the screen loader, and turns the spec into a transition
 * graph. The handlers call back into this view model through its dependencies, event id and its
 * send and emit methods.
 */
package account2;

import app.ui2.StateMapper;

import app.ui2.TransitionKt;

import com.google.android.gms.internal.measurement.e4_2;

import app.competition.ContestInfo;

import kotlin.jvm.internal.Reflection;

import app.coroutine.ViewModel;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.coroutine2.MapUtils;

import app.transitions.MachineFlow;
import app.transitions.MachineConfig;
import app.transitions.StateHolder;

import app.chart.flow.ReducerLambda;

import app.state7.ValidationStateLambda;

import analytics4.ContentLambda;

import app.crypto.FieldSelector;

import app.profile.DispatchingFunction1;

import lorlato.HandlerRegistry;

import app.common.ScreenSpec;

import app.menu.SuccessState;

import app.tasks2.Dependencies;

import app.mvi.MviIntentHolder;

public final class ParticipationViewModel extends ViewModel {
    public final Dependencies dependencies;
    public final ContestInfo source;
    public final String eventId;
    /**
     * Created once per view model and returned by getIntents; the handlers in buildStore observe
     * its fields.
     */
    public final ParticipationIntents intents = new ParticipationIntents();

    public ParticipationViewModel(Dependencies dependencies, ContestInfo contestInfo, String str) {
        this.dependencies = dependencies;
        this.source = contestInfo;
        this.eventId = str;
    }

    @Override
    public final MachineFlow buildStore() {
        KClass kotlinClass = Reflection.getOrCreateKotlinClass(ConfirmationViewState.class);
        ScreenSpec screenSpec = new ScreenSpec(kotlinClass);
        String str = this.eventId;
        // Starts in SuccessState with the source contest and the event id; the fourth constructor
        // argument starts as null.
        ConfirmationViewState confirmationViewState = new ConfirmationViewState(SuccessState.instance, this.source, str, null);
        screenSpec.initialState = new Pair(confirmationViewState, null);
        StateHolder stateHolder = new StateHolder(observe(NavigateBackProperty.instance));
        // On navigate back, EffectLambda variant 1 clears the view model.
        stateHolder.pendingState = new EffectLambda(this, null, 1);
        // Handlers are grouped in lists keyed by the state class
        LinkedHashMap routes = (LinkedHashMap) screenSpec.routes;
        // Every handler uses the same state class key, so the first lookup creates the list
        // through putNewList and later lookups append to it in registration order.
        Object routeList = routes.get(kotlinClass);
        ((Collection) (List) (routeList == null ? MapUtils.putNewList(routes, kotlinClass) : routeList)).add(stateHolder);
        StateHolder stateHolder2 = new StateHolder(observe(OpenConditionsProperty.instance));
        // Variant 1 emits the contest's condition list as content.
        stateHolder2.pendingState = new StateUpdateLambda(this, null, 1);
        Object routeList2 = routes.get(kotlinClass);
        ((Collection) (List) (routeList2 == null ? MapUtils.putNewList(routes, kotlinClass) : routeList2)).add(stateHolder2);
        // Emissions of the screen loader's flow run variant 2, which requests confirmFlow, shows
        // the date dialog and requests cancelFlow.
        StateHolder stateHolder3 = new StateHolder(StateMapper.map(this.dependencies.screenLoader.flow, false));
        stateHolder3.pendingState = new StateUpdateLambda(this, null, 2);
        Object routeList3 = routes.get(kotlinClass);
        ((Collection) (List) (routeList3 == null ? MapUtils.putNewList(routes, kotlinClass) : routeList3)).add(stateHolder3);
        StateHolder stateHolder4 = new StateHolder(StateMapper.map(this.dependencies.confirmFlow.flow, false));
        // This handler only reduces state from the confirm flow and has no side-effect lambda.
        stateHolder4.activeState = new ValidationStateLambda(3, null, 11);
        Object routeList4 = routes.get(kotlinClass);
        ((Collection) (List) (routeList4 == null ? MapUtils.putNewList(routes, kotlinClass) : routeList4)).add(stateHolder4);
        StateHolder stateHolder5 = new StateHolder(observe(ConfirmParticipationProperty.instance));
        // The confirm intent both reduces state and runs variant 3, which passes the state's
        // account type to g1_2.c.
        stateHolder5.activeState = new ReducerLambda(3, null, 15);
        stateHolder5.pendingState = new StateUpdateLambda(this, null, 3);
        Object routeList5 = routes.get(kotlinClass);
        ((Collection) (List) (routeList5 == null ? MapUtils.putNewList(routes, kotlinClass) : routeList5)).add(stateHolder5);
        StateHolder stateHolder6 = new StateHolder(observe(OpenAccountDetailsProperty.instance));
        // Sends AccountDetails only when the state holds an account.
        stateHolder6.pendingState = new StateUpdateLambda(this, null, 0);
        Object routeList6 = routes.get(kotlinClass);
        ((Collection) (List) (routeList6 == null ? MapUtils.putNewList(routes, kotlinClass) : routeList6)).add(stateHolder6);
        StateHolder stateHolder7 = new StateHolder(observe(OpenMoreProperty.instance));
        // Open more sends OpenMoreEffect through EffectLambda variant 0.
        stateHolder7.pendingState = new EffectLambda(this, null, 0);
        Object routeList7 = routes.get(kotlinClass);
        ((Collection) (List) (routeList7 == null ? MapUtils.putNewList(routes, kotlinClass) : routeList7)).add(stateHolder7);
        // The secondary handler reads from the screen loader; IntentInvoker variant 0 and a
        // reference to contestErrorMapper are bundled into e4_2.
        HandlerRegistry.addSecondaryHandler(screenSpec, this.dependencies.screenLoader, new FieldSelector(13), new ContentLambda(2, (byte) 0), new e4_2(new IntentInvoker(this, 0), new DispatchingFunction1(1, this, ParticipationViewModel.class, "contestErrorMapper", "contestErrorMapper(Ljava/lang/Throwable;)Lcom/garmetor/core/ui/content/UiError;", 0, 2)), 48);
        // Called only after every route and the secondary handler have been added to screenSpec.
        MachineConfig buildTransitionGraph = TransitionKt.buildTransitionGraph(screenSpec);
        return new MachineFlow(buildTransitionGraph);
    }

    @Override
    public final MviIntentHolder getIntents() {
        return this.intents;
    }
}
