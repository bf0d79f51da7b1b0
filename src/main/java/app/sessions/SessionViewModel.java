/*
 * View model of the session list screen. The constructor creates the intent holder, and
 * createStateMachine builds the state machine. It sets an initial ViewState with its start action,
 * then adds one StateHolder per intent stream or email flow to the transitions list for ViewState.
 * It then binds the three loaders in deps: stepNine is the primary handler, while stepTen and
 * stepEleven report errors and successes as snackbars, and each success re-sends stepNine. The
 * graph is built last from everything registered.
 */
package app.sessions;

import app.actions.ActionEntry;
import app.cabinet.ui.PaymentActionDispatcher;
import app.common.ScreenSpec;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.form.ProviderFactory;
import app.intent.IntentBinder;
import app.loader.ListLoader;
import app.loader.ScreenLoader;
import app.menu.Currency2;
import lorlato.HandlerRegistry;
import app.mvi.MviIntentHolder;
import app.profile.FormViewModel;
import app.profile.settings.StateUpdateStep;
import app.screen.ComposableScreenLambda;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class SessionViewModel extends ViewModel {
    /**
     * Supplies emailState and the stepNine, stepTen and stepEleven loaders that the side effects
     * and handlers below share.
     */
    public final FormViewModel deps;
    /**
     * Created once per view model and returned by intents(). The property INSTANCE objects passed
     * to intentFlow read their factories from a SessionDetailsModel.
     */
    public final SessionDetailsModel intents;

    public SessionViewModel(FormViewModel deps) {
        this.deps = deps;
        this.intents = new SessionDetailsModel();
    }

    @Override
    public final MviIntentHolder intents() {
        return this.intents;
    }

    @Override
    public final MachineFlow createStateMachine() {
        KClass stateClass;
        ScreenSpec builder = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewState.class));
        ViewState initialState = new ViewState(Currency2.INSTANCE, null, null, null, false);
        ActionEntry initialAction = new ActionEntry(this, null, 11);
        builder.initial = new Pair<>(initialState, initialAction);
        jb0.n1_2 navigateBackIntents = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder navigateBack = new StateHolder(navigateBackIntents);
        // navigateBack has no reducer, only a side effect that calls exit.
        navigateBack.sideEffect = new SessionEffectLambda(this, null, 2);
        // Every transition is appended to the list kept for the state class
        LinkedHashMap transitions = (LinkedHashMap) builder.transitions;
        Object navigateBackList = transitions.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.newListFor(transitions, stateClass) : navigateBackList)).add(navigateBack);
        FormViewModel deps = this.deps;
        jb0.i_2 emailFlow = deps.emailState;
        StateHolder emailState = new StateHolder(emailFlow);
        // The email flow feeds only a reducer.
        emailState.reducer = new StateUpdateStep(3, null, 6);
        Object emailList = transitions.get(stateClass);
        ((Collection) (List) (emailList == null ? MapUtils.newListFor(transitions, stateClass) : emailList)).add(emailState);
        jb0.n1_2 openDetailsIntents = intentFlow(OpenSessionDetailsProperty.INSTANCE);
        StateHolder openDetails = new StateHolder(openDetailsIntents);
        // The reducer copies the dispatched session into the state; there is no side effect.
        openDetails.reducer = new SessionSuspendActionLambda(3, null, 1);
        Object openDetailsList = transitions.get(stateClass);
        ((Collection) (List) (openDetailsList == null ? MapUtils.newListFor(transitions, stateClass) : openDetailsList)).add(openDetails);
        jb0.n1_2 closeDetailsIntents = intentFlow(CloseSessionDetailsProperty.INSTANCE);
        StateHolder closeDetails = new StateHolder(closeDetailsIntents);
        // The reducer is SessionToggleLambda kind 1, which copies the state with its boolean
        // false.
        closeDetails.reducer = new SessionToggleLambda(3, null, 1);
        Object closeDetailsList = transitions.get(stateClass);
        ((Collection) (List) (closeDetailsList == null ? MapUtils.newListFor(transitions, stateClass) : closeDetailsList)).add(closeDetails);
        jb0.n1_2 requestDeletionIntents = intentFlow(RequestSessionDeletionProperty.INSTANCE);
        StateHolder requestDeletion = new StateHolder(requestDeletionIntents);
        // This holder has only a side effect, which posts a DialogFactory for the dispatched
        // session; no reducer is set.
        requestDeletion.sideEffect = new SessionSuspendLambda(this, null, 0);
        Object requestDeletionList = transitions.get(stateClass);
        ((Collection) (List) (requestDeletionList == null ? MapUtils.newListFor(transitions, stateClass) : requestDeletionList)).add(requestDeletion);
        jb0.n1_2 confirmDeletionIntents = intentFlow(ConfirmSessionDeletionProperty.INSTANCE);
        StateHolder confirmDeletion = new StateHolder(confirmDeletionIntents);
        // The reducer copies the session into the state, and the side effect passes its id with
        // stepTen to g1_2.c. SessionResultHandler kind 0 later names the snackbar from
        // oldState.endingSession.
        confirmDeletion.reducer = new SessionSuspendActionLambda(3, null, 0);
        confirmDeletion.sideEffect = new SessionSuspendLambda(this, null, 1);
        Object confirmDeletionList = transitions.get(stateClass);
        ((Collection) (List) (confirmDeletionList == null ? MapUtils.newListFor(transitions, stateClass) : confirmDeletionList)).add(confirmDeletion);
        jb0.n1_2 requestAllDeletionIntents = intentFlow(RequestAllSessionsDeletionProperty.INSTANCE);
        StateHolder requestAllDeletion = new StateHolder(requestAllDeletionIntents);
        // This holder has only a side effect, which posts SessionComposables.sessionSpec.
        requestAllDeletion.sideEffect = new SessionEffectLambda(this, null, 0);
        Object requestAllDeletionList = transitions.get(stateClass);
        ((Collection) (List) (requestAllDeletionList == null ? MapUtils.newListFor(transitions, stateClass) : requestAllDeletionList)).add(requestAllDeletion);
        jb0.n1_2 confirmAllDeletionIntents = intentFlow(ConfirmAllSessionsDeletionProperty.INSTANCE);
        StateHolder confirmAllDeletion = new StateHolder(confirmAllDeletionIntents);
        // The reducer sets the copy's boolean to true, and the side effect sends on stepEleven.
        confirmAllDeletion.reducer = new SessionToggleLambda(3, null, 0);
        confirmAllDeletion.sideEffect = new SessionEffectLambda(this, null, 1);
        Object confirmAllDeletionList = transitions.get(stateClass);
        ((Collection) (List) (confirmAllDeletionList == null ? MapUtils.newListFor(transitions, stateClass) : confirmAllDeletionList)).add(confirmAllDeletion);
        ListLoader listLoader = deps.stepNine;
        // ProviderFactory kind 14, bound to this view model, is wrapped as the callback for the
        // stepNine handler.
        e4_2 callback = new e4_2(new ProviderFactory(14, this));
        // SessionResultHandler also sends on stepNine after each successful deletion.
        HandlerRegistry.addPrimaryHandler(builder, listLoader, new PaymentActionDispatcher(8), new ComposableScreenLambda(28), callback, 32);
        ScreenLoader screenLoader = deps.stepTen;
        SessionErrorHandler errorHandler = new SessionErrorHandler(this, 1);
        ComposableScreenLambda coroutineTask = new ComposableScreenLambda(29);
        PaymentActionDispatcher resultParser = new PaymentActionDispatcher(6);
        ComposableScreenLambda commandCallback = new ComposableScreenLambda(26);
        SessionResultHandler resultHandler = new SessionResultHandler(this, 0);
        ComposableScreenLambda command = new ComposableScreenLambda(24);
        // On stepTen's flow, failures go to SessionErrorHandler kind 1 and successes to
        // SessionResultHandler kind 0, which names the ended session and re-sends stepNine.
        IntentBinder.bind(builder, screenLoader.flow(), errorHandler, coroutineTask, resultParser, commandCallback, resultHandler, command);
        ListLoader listLoader2 = deps.stepEleven;
        SessionErrorHandler errorHandler2 = new SessionErrorHandler(this, 0);
        ComposableScreenLambda coroutineTask2 = new ComposableScreenLambda(25);
        PaymentActionDispatcher resultParser2 = new PaymentActionDispatcher(7);
        // This reuses ComposableScreenLambda kind 26, the same one used for stepTen; the other
        // helpers differ.
        ComposableScreenLambda commandCallback2 = new ComposableScreenLambda(26);
        SessionResultHandler resultHandler2 = new SessionResultHandler(this, 1);
        ComposableScreenLambda command2 = new ComposableScreenLambda(27);
        // On stepEleven's flow, failures go to SessionErrorHandler kind 0 and successes to
        // SessionResultHandler kind 1, which posts the disconnect-all message and re-sends
        // stepNine.
        IntentBinder.bind(builder, listLoader2.flow(), errorHandler2, coroutineTask2, resultParser2, commandCallback2, resultHandler2, command2);
        // This is called after every registration, so any new transition or binding must be added
        // before this call.
        MachineConfig buildTransitionGraph = TransitionKt.buildTransitionGraph(builder);
        return new MachineFlow(buildTransitionGraph);
    }
}
