/*
 * Drives the verification screen's state machine. It keeps the host activity and a token provider,
 * which SdkBuilderLambda hands to the SDK builder, plus a fixed error state built from the sumsub
 * error strings. createMachine describes a single state class, InternalTransferOption, with an
 * initial state and transition. It registers three sources in order: navigateBack intents, the
 * verification loader's state stream and a primary handler on that same loader. It then turns the
 * spec into a transition graph.
 */
package app.verification;

import android.app.Activity;

import app.banners.ProfileRepositoryImpl;
import app.cabinet.copying.TradeStateReducer;
import app.callbacks.CallbackPair;
import app.common.ScreenSpec;
import app.compose4.ValueMapper;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.coroutines2.SuspendLambdaDispatch;
import app.dashboard.AuthRepository;
import app.flowops.CoroutineDispatcherRef;
import app.flows.Flow;
import app.flows.FlowUtils;
import app.form4.ScreenEffectCoroutine;
import app.loading.ListLoader;
import app.menu.AuthResult;
import app.menu.Currency2;
import app.menu.ErrorResult;
import app.menu.SupportMenuItem;
import app.menu.UiError;
import app.menu.UiMessage;
import app.mvi.MviIntentHolder;
import app.pending.ViewModelPendingTransitions;
import app.profile.FormViewModel;
import kotlin.jvm.internal.Reflection;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.transitions.Transitions;
import app.ui2.FlowAdapters;
import app.ui2.StatusFilters;
import app.ui2.TransitionKt;

import com.google.android.gms.internal.measurement.e4_2;
import com.litefinance.cabinet.R;

import kotlin.Pair;
import kotlin.reflect.KClass;

import lorlato.HandlerRegistry;

import twofactor.ComposeLambdaDispatcher;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class VerificationViewModel extends ViewModel {
    public final Activity activity;
    public final ErrorResult errorState;
    public final NavigationIntents intents;
    public final FormViewModel repository;
    public final ProfileRepositoryImpl navigator;
    public final TokenExpiryProvider tokenProvider;

    public VerificationViewModel(FormViewModel repository, ProfileRepositoryImpl navigator, Activity activity) {
        super();
        this.repository = repository;
        this.navigator = navigator;
        this.activity = activity;
        // Built with variant 0 so that onTokenExpired casts its host back to this class.
        this.tokenProvider = new TokenExpiryProvider(this, 0);
        this.intents = new NavigationIntents();
        this.errorState = new ErrorResult(new UiError(new UiMessage(StatusFilters.singleFilter(R.string.sumsub_error_title), StatusFilters.singleFilter(R.string.sumsub_error_description), SupportMenuItem.INSTANCE, AuthResult.AccessDenied, 8), null, null, 6));
    }

    @Override
    public final MachineFlow createMachine() {
        KClass stateClass;
        // stateClass is kept because every handler list below is keyed by it.
        ScreenSpec spec = new ScreenSpec(stateClass = Reflection.factory.kotlinClassOf(InternalTransferOption.class));
        InternalTransferOption initialState = new InternalTransferOption(Currency2.DEFAULT);
        ViewModelPendingTransitions initialTransition = new ViewModelPendingTransitions(this, null, 19);
        // Pairs the default-currency state with a ViewModelPendingTransitions bound to this view
        // model as its starting transition.
        spec.initial = new Pair<>(initialState, initialTransition);
        Flow navigateBackFlow = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder fullReducer = new StateHolder(navigateBackFlow);
        fullReducer.pendingState = new ScreenEffectCoroutine(this, null, 16);
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;
        // Get-or-create: the first lookup finds nothing and MapUtils.putNewList creates the list
        // for stateClass, while later lookups return that list, so every holder lands in one list
        // in registration order.
        Object navigateBackList = handlers.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.putNewList(handlers, stateClass) : navigateBackList)).add(fullReducer);
        FormViewModel repository = this.repository;
        // Loader state is turned into a flow, passed through distinctValues, then transformed by a
        // SuspendLambdaDispatch bound to this view model before it feeds the second holder.
        CoroutineDispatcherRef tokenFlow = FlowUtils.transform(FlowUtils.distinctValues(FlowAdapters.toFlow(repository.verificationLoader.state, false)), new SuspendLambdaDispatch(null, this, 16));
        StateHolder coroutineReducer = new StateHolder(tokenFlow);
        // This holder sets both activeState and pendingState, unlike the navigateBack holder,
        // which sets only pendingState.
        coroutineReducer.activeState = new TradeStateReducer(this, null, 24);
        coroutineReducer.pendingState = new AuthRepository(this, null, 8);
        Object tokenList = handlers.get(stateClass);
        ((Collection) (List) (tokenList == null ? MapUtils.putNewList(handlers, stateClass) : tokenList)).add(coroutineReducer);
        ListLoader listLoader = repository.verificationLoader;
        NavigationAction navigationAction = new NavigationAction(this, 0);
        NavigationAction navigationAction2 = new NavigationAction(this, 1);
        // Variants 0 and 1 send the CardStatus and BarCompanion effects; variant 2, wrapped into
        // errorCallback, sends through the verification loader.
        CallbackPair callbacks = new CallbackPair(27, navigationAction, navigationAction2);
        e4_2 errorCallback = new e4_2(new NavigationAction(this, 2), callbacks);
        // The primary handler listens to the same verification loader as the token flow above,
        // with errorCallback carrying all three navigation actions.
        HandlerRegistry.addPrimaryHandler(spec, listLoader, new ValueMapper(14), new ComposeLambdaDispatcher(3), errorCallback, 32);
        Transitions transitions = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(transitions);
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return this.intents;
    }
}
