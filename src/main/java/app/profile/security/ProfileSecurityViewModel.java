/*
 * Profile security view model that wires its collaborators into a state machine over ViewState.
 * The machine starts with a startup action, then reacts to user intents held in presenterState and
 * to data flows from the session and the navigator. buildMachine registers each transition under
 * the single ViewState class in declaration order, then builds the graph. Intents come from the
 * FromAccountLambda created in the constructor, which intentHolder hands to the base class.
 */
package app.profile.security;

import app.actions3.AddWalletViewModel;
import app.binding.IntentBinder;
import app.chart.flow.ReducerLambda;
import app.common.ScreenSpec;
import app.compose.lambdas.SuspendActionHandler;
import app.cabinet.copying.ProcessingContinuation;
import app.cabinet.ui2.BranchSuspendLambda;
import app.cardscan.MappingFunction;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.ralvovo.ActionCoroutine;
import app.flow3.ComposableLambda;
import app.lookup.PaymentViewModel;
import app.mvi.MviIntentHolder;
import app.payment3.TransferViewModel;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.TransitionSpec;
import app.ui.compose4.ComposeLambda;
import app.ui2.TransitionKt;

import dispatch.EventDispatcher;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import s70.f0_2;

/**
 * Тут лежит управляющая всем логика экрана.
 */
public final class ProfileSecurityViewModel extends ViewModel {
    /**
     * Supplies the balance state bound into the machine and the account flow that feeds a reducer.
     */
    public final TransferViewModel session;

    public final EventDispatcher prefs;

    /**
     * Only its wallets flow is read in this class, by a reducer transition.
     */
    public final AddWalletViewModel navigator;

    public final PaymentViewModel biometryService;

    public final FromAccountLambda presenterState;

    public ProfileSecurityViewModel(final TransferViewModel session, final EventDispatcher prefs, final AddWalletViewModel navigator, final PaymentViewModel biometryService) {
        this.session = session;
        this.prefs = prefs;
        this.navigator = navigator;
        this.biometryService = biometryService;
        // The intent holder is created per instance, so each view model has its own intent flows.
        this.presenterState = new FromAccountLambda();
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return presenterState;
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewState.class);
        ScreenSpec g = new ScreenSpec(stateClass);

        // Starts from a ViewState built from f0_2.a, two nulls and false, and runs the
        // ActionCoroutine with this view model when the machine starts.
        g.initial = new Pair<>(
                new ViewState(f0_2.a, null, null, false),
                new ActionCoroutine(this, null, 7));

        TransitionSpec refresh = new TransitionSpec(intentFlow(RefreshProperty.refreshRef));
        // Refresh has no reducer, so it only runs the ProcessingContinuation effect.
        refresh.action = new ProcessingContinuation(this, null, 19);
        // Transitions are collected per state class; the list is created on first use.
        LinkedHashMap transitions = (LinkedHashMap) g.transitions;
        Object refreshList = transitions.get(stateClass);
        ((List) (refreshList == null ? MapUtils.putNewList(transitions, stateClass) : refreshList)).add(refresh);

        // Binds the session's current balance state value into g with the four lambdas given.
        IntentBinder.bind(g, session.balanceState.value, new ComposeLambda(23, this), new MappingFunction(21), new ComposableLambda(16), new ProfileSecurityLambda(3));

        TransitionSpec wallets = new TransitionSpec(navigator.wallets);
        // Wallet updates only reduce state, using StateUpdateLambda mode 1.
        wallets.reducer = new StateUpdateLambda(3, null, 1);
        Object walletsList = transitions.get(stateClass);
        ((List) (walletsList == null ? MapUtils.putNewList(transitions, stateClass) : walletsList)).add(wallets);

        TransitionSpec account = new TransitionSpec(session.accountFlow);
        // Account changes also only reduce state, using mode 2 of the same lambda class.
        account.reducer = new StateUpdateLambda(3, null, 2);
        Object accountList = transitions.get(stateClass);
        ((List) (accountList == null ? MapUtils.putNewList(transitions, stateClass) : accountList)).add(account);

        TransitionSpec selectMethod = new TransitionSpec(intentFlow(SelectMethodProperty.selectMethodRef));
        // Select method is the only intent here with both a reducer and an action.
        selectMethod.reducer = new ReducerLambda(3, null, 7);
        selectMethod.action = new BranchSuspendLambda(this, null, 26);
        Object selectMethodList = transitions.get(stateClass);
        ((List) (selectMethodList == null ? MapUtils.putNewList(transitions, stateClass) : selectMethodList)).add(selectMethod);

        TransitionSpec selectMethodType = new TransitionSpec(intentFlow(SelectMethodTypeProperty.selectMethodTypeRef));
        // Select method type only runs an action and leaves state untouched.
        selectMethodType.action = new SuspendActionHandler(this, null, 8);
        Object selectMethodTypeList = transitions.get(stateClass);
        ((List) (selectMethodTypeList == null ? MapUtils.putNewList(transitions, stateClass) : selectMethodTypeList)).add(selectMethodType);

        TransitionSpec confirm = new TransitionSpec(intentFlow(ConfirmProperty.confirmRef));
        // Confirm only reduces state, using StateUpdateLambda mode 0.
        confirm.reducer = new StateUpdateLambda(3, null, 0);
        Object confirmList = transitions.get(stateClass);
        ((List) (confirmList == null ? MapUtils.putNewList(transitions, stateClass) : confirmList)).add(confirm);

        // Built once every transition, including those added by IntentBinder.bind, has been
        // registered in g.
        MachineConfig transitionGraph = TransitionKt.buildTransitionGraph(g);
        return new MachineFlow(transitionGraph);
    }
}
