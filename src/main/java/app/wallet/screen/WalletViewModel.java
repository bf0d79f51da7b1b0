/*
 * Screen model for the wallet screen. It holds the payment repository, the add-wallet source and
 * the event dispatcher, exposes WalletIntents, and in buildScreenState describes the screen as a
 * state machine over ViewState. The spec starts from an empty ViewState and registers handlers for
 * the refresh intent, the checkout and form states, the wallet list, the repository state, back
 * navigation and the two method-selection intents. The filled spec is turned into a transition
 * graph and returned as a MachineFlow.
 */
package app.wallet.screen;

import analytics5.MarketUpdateContinuation;

import app.actions3.AddWalletViewModel;

import app.chart.flow.ReducerLambda;

import app.common.ScreenSpec;

import app.compose.lambdas.SuspendActionHandler;

import app.coroutine.ViewModel;

import app.coroutine2.MapUtils;

import app.dashboard.SuspendEffectLambda;

import app.form4.ScreenEffectCoroutine;

import app.instrument.detail.ScreenLambda;

import app.transitions.MachineConfig;

import app.transitions.MachineFlow;

import app.transitions.StateHolder;

import app.ui.screen2.ActionContinuation;

import app.ui2.TransitionKt;

import support.IntentBinder;

import com.google.android.gms.internal.measurement.e4_2;

import content.ContentReducer;

import errors.ErrorReducer;

import mvi.MviIntentHolder;

import dispatch.EventDispatcher;

import kotlin.jvm.internal.Reflection;

import flows.Flow;

import flows.Flow2;

import kotlin.Pair;

import kotlin.reflect.KClass;

import loadstate.InitialState;

import lorlato.HandlerRegistry;

import app.lookup.PaymentViewModel;

import collections.EmptyList;

import java.util.Collection;

import java.util.LinkedHashMap;

import java.util.List;

public final class WalletViewModel extends ViewModel {
    public final EventDispatcher navigator;
    public final PaymentViewModel walletRepository;
    public final AddWalletViewModel walletSource;
    /**
     * uiIntents is created once per view model, and getUiIntents returns that same object on every
     * call.
     */
    public final WalletIntents uiIntents = new WalletIntents();

    public WalletViewModel(PaymentViewModel walletRepository, AddWalletViewModel walletSource, EventDispatcher navigator) {
        this.walletRepository = walletRepository;
        this.walletSource = walletSource;
        this.navigator = navigator;
    }

    @Override // app.coroutine.ViewModel
    public final MviIntentHolder getUiIntents() {
        return this.uiIntents;
    }

    @Override // app.coroutine.ViewModel
    public final MachineFlow buildScreenState() {
        KClass stateClass;
        // stateClass serves both as the spec's state type and as the key of every handler list
        // this method adds to screenSpec.handlers.
        ScreenSpec screenSpec = new ScreenSpec(stateClass = Reflection.factory.getOrCreateKotlinClass(ViewState.class));
        // The initial state has two empty lists, two nulls, false, and InitialState for its last
        // two fields, so the screen starts with no data before any flow emits.
        ViewState initialState = new ViewState(EmptyList.INSTANCE, EmptyList.INSTANCE, null, null, false, InitialState.INSTANCE, InitialState.INSTANCE);
        // The initial pair couples that empty state with an ActionContinuation built on this view
        // model.
        screenSpec.initial = new Pair<>(initialState, new ActionContinuation(this, null, 4));
        Flow refreshIntents = observe(RefreshProperty.instance);
        StateHolder refreshHandler = new StateHolder(refreshIntents);
        // The refresh intent gets an effect and no reducer.
        refreshHandler.effect = new ScreenEffectCoroutine(this, null, 26);
        // every handler is appended to the list kept for the state class, created on first use
        LinkedHashMap handlers = (LinkedHashMap) screenSpec.handlers;
        Object refreshList = handlers.get(stateClass);
        ((Collection) (List) (refreshList == null ? MapUtils.putNewList(handlers, stateClass) : refreshList)).add(refreshHandler);
        PaymentViewModel repository = this.walletRepository;
        // Both cached sources are registered the same way, each with its own content and error
        // reducer and a RefreshAction of the matching kind: 0 for checkoutState and 1 for
        // formState.
        HandlerRegistry.on(screenSpec, repository.checkoutState, new ContentReducer(26), new ErrorReducer(23), new e4_2(new RefreshAction(this, 0)), 48);
        AddWalletViewModel source = this.walletSource;
        HandlerRegistry.on(screenSpec, source.formState, new ContentReducer(27), new ErrorReducer(24), new e4_2(new RefreshAction(this, 1)), 48);
        // The binding takes checkoutState.value as read at build time rather than the flow itself,
        // and ActionButtons(0) supplies a body that draws nothing.
        IntentBinder.bind(screenSpec, repository.checkoutState.value, new ScreenLambda(22, this), new ContentReducer(28), new ErrorReducer(25), new ActionButtons(0));
        Flow2 wallets = source.wallets;
        StateHolder walletsHandler = new StateHolder(wallets);
        // The wallets handler and the repositoryState handler below have reducers and no effect,
        // and they differ only in the MarketUpdateContinuation kind, 19 versus 20.
        walletsHandler.reducer = new MarketUpdateContinuation(3, null, 19);
        Object walletsList = handlers.get(stateClass);
        ((Collection) (List) (walletsList == null ? MapUtils.putNewList(handlers, stateClass) : walletsList)).add(walletsHandler);
        Flow2 repositoryState = repository.repositoryState;
        StateHolder repositoryHandler = new StateHolder(repositoryState);
        repositoryHandler.reducer = new MarketUpdateContinuation(3, null, 20);
        Object repositoryList = handlers.get(stateClass);
        ((Collection) (List) (repositoryList == null ? MapUtils.putNewList(handlers, stateClass) : repositoryList)).add(repositoryHandler);
        Flow navigateBackIntents = observe(NavigateBackProperty.instance);
        StateHolder navigateBackHandler = new StateHolder(navigateBackIntents);
        // navigateBack is the only handler here given both a reducer and an effect.
        navigateBackHandler.reducer = new ReducerLambda(3, null, 22);
        navigateBackHandler.effect = new SuspendEffectLambda(this, null, 27);
        Object navigateBackList = handlers.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.putNewList(handlers, stateClass) : navigateBackList)).add(navigateBackHandler);
        Flow selectMethodIntents = observe(SelectMethodProperty.instance);
        StateHolder selectMethodHandler = new StateHolder(selectMethodIntents);
        // selectMethod only runs an effect, while selectMethodType below only reduces state with
        // MarketUpdateContinuation kind 21.
        selectMethodHandler.effect = new SuspendActionHandler(this, null, 26);
        Object selectMethodList = handlers.get(stateClass);
        ((Collection) (List) (selectMethodList == null ? MapUtils.putNewList(handlers, stateClass) : selectMethodList)).add(selectMethodHandler);
        Flow selectMethodTypeIntents = observe(SelectMethodTypeProperty.instance);
        StateHolder selectMethodTypeHandler = new StateHolder(selectMethodTypeIntents);
        selectMethodTypeHandler.reducer = new MarketUpdateContinuation(3, null, 21);
        Object selectMethodTypeList = handlers.get(stateClass);
        ((Collection) (List) (selectMethodTypeList == null ? MapUtils.putNewList(handlers, stateClass) : selectMethodTypeList)).add(selectMethodTypeHandler);
        // The graph is built after every registration above, from the filled screenSpec.
        MachineConfig config = TransitionKt.buildTransitionGraph(screenSpec);
        return new MachineFlow(config);
    }
}
