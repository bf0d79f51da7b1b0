/*
 * View model for the OTP step. buildStore builds a ScreenSpec for the single ViewState class,
 * registers one handler for each intent or outside flow, and compiles the spec into a MachineFlow.
 * Each handler is a StateHolder over a flow, with a reducer that returns a new ViewState, an
 * action for side effects, or both, and all of them go into one list under the state class. The
 * helper lambdas send results out through emitEvent, showOverlay and the router, tagged with
 * route. clearPendingState rewrites the shared verifyWallet value.
 */
package app.otp;

import app.analytics.AnalyticsTracker;

import app.auth.keys.AuthKey;
import app.auth.keys.EmailVerificationKey;
import app.auth.keys.GoogleUserKey;
import app.auth.keys.ReservedKey;

import app.binding.IntentBinder;

import app.cabinet.ui2.BranchSuspendLambda;

import app.common.ScreenSpec;

import app.compose.lambdas.SuspendActionHandler;

import app.ralvovo.ActionCoroutine;
import app.ralvovo.StateUpdater;
import app.ralvovo.UpdateStateLambda;

import app.coroutine.ViewModel;

import app.coroutine2.MapUtils;

import app.feature.ReducerCoroutine;

import app.menu.MenuActionListener;

import app.mvi.MviIntentHolder;

import app.trading.otp.OtpState;
import app.trading.otp.TransactionsViewModel;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.ui2.StatusFilters;
import app.ui2.TransitionKt;

import f80.j0_2;

import jb0.i_2;
import jb0.n1_2;
import jb0.z1_2;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import resource2.StrRes;

public final class OtpViewModel extends ViewModel {
    /**
     * Set to true by OtpReducerLambda index 2 when requestNextTransactionsPage delivers a value;
     * volatile so that write is seen by other threads.
     */
    public volatile boolean initialized;
    /**
     * Supplies the shared sources this screen binds: transactionsFlow, walletFlow, accountState,
     * dismiss, requestNextTransactionsPage and verifyWallet.
     */
    public final TransactionsViewModel deps;
    public final AuthKey route;
    /**
     * Holds the AnalyticsTracker from the constructor, which must therefore also be a
     * MenuActionListener; OtpEffectsSuspendLambda uses it to open support.
     */
    public final MenuActionListener router;
    public final OtpIntents intents;

    public OtpViewModel(AuthKey authKey, TransactionsViewModel transactionsViewModel, AnalyticsTracker analyticsTracker) {
        this.route = authKey;
        this.deps = transactionsViewModel;
        this.router = analyticsTracker;
        // One OtpIntents per view model; getIntents always returns this same holder.
        this.intents = new OtpIntents();
    }

    @Override
    public final MachineFlow buildStore() {
        // This KClass is the key for every handler registered below.
        KClass stateClass = j0_2.a.b(ViewState.class);
        ScreenSpec screenSpec = new ScreenSpec(stateClass);
        // The cast assumes ScreenSpec keeps its handlers in a LinkedHashMap; any other map type
        // makes it throw.
        LinkedHashMap linkedHashMap = (LinkedHashMap) screenSpec.handlers;
        AuthKey authKey = this.route;
        boolean z = true;
        // Worked example: a ReservedKey or EmailVerificationKey route makes z2 true, and a
        // GoogleUserKey route makes z true, so that state's last flag, !z, starts false.
        boolean z2 = (authKey instanceof ReservedKey) || (authKey instanceof EmailVerificationKey);
        if (!(authKey instanceof GoogleUserKey)) {
            z = false;
        }

        StrRes strRes = StatusFilters.emptyFilter();
        // The code starts empty; z2 goes in the eleventh position and !z in the last, so every
        // route except GoogleUserKey starts with the last flag true.
        ViewState initialState = new ViewState("", null, strRes, false, true, false, "", "", false, false, z2, false, null, !z);
        ActionCoroutine action = new ActionCoroutine(this, null, 4);
        screenSpec.initial = new Pair<>(initialState, action);
        n1_2 navigateBackFlow = this.intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder navigateBackHolder = new StateHolder(navigateBackFlow);
        // navigateBack gets only an action and no reducer is set for it.
        BranchSuspendLambda backAction = new BranchSuspendLambda(this, null, 24);
        navigateBackHolder.action = backAction;
        // Get-or-create of the handler list. The same block repeats for each handler, and all of
        // them go into one list because stateClass does not change.
        Object value12 = linkedHashMap.get(stateClass);
        if (value12 == null) {
            value12 = MapUtils.putNewList(linkedHashMap, stateClass);
        }
        ((List) value12).add(navigateBackHolder);
        n1_2 addDigitFlow = this.intentFlow(AddDigitProperty.INSTANCE);
        StateHolder addDigitHolder = new StateHolder(addDigitFlow);
        // addDigit is the only intent here given both a reducer and an action.
        ReducerCoroutine reducer = new ReducerCoroutine(3, null, 27);
        addDigitHolder.reducer = reducer;
        SuspendActionHandler action2 = new SuspendActionHandler(this, null, 7);
        addDigitHolder.action = action2;
        Object value11 = linkedHashMap.get(stateClass);
        if (value11 == null) {
            value11 = MapUtils.putNewList(linkedHashMap, stateClass);
        }
        ((List) value11).add(addDigitHolder);
        n1_2 deleteDigitFlow = this.intentFlow(DeleteDigitProperty.INSTANCE);
        StateHolder deleteDigitHolder = new StateHolder(deleteDigitFlow);
        OtpStateSuspendLambda reducerHolder = new OtpStateSuspendLambda(3, null, 1);
        deleteDigitHolder.reducer = reducerHolder;
        Object value10 = linkedHashMap.get(stateClass);
        if (value10 == null) {
            value10 = MapUtils.putNewList(linkedHashMap, stateClass);
        }
        ((List) value10).add(deleteDigitHolder);
        // An outside source wired like an intent: values from deps.transactionsFlow go through a
        // ReducerCoroutine.
        i_2 flow = this.deps.transactionsFlow;
        StateHolder flowHolder = new StateHolder(flow);
        ReducerCoroutine flowReducer = new ReducerCoroutine(3, null, 28);
        flowHolder.reducer = flowReducer;
        Object value9 = linkedHashMap.get(stateClass);
        if (value9 == null) {
            value9 = MapUtils.putNewList(linkedHashMap, stateClass);
        }
        ((List) value9).add(flowHolder);
        n1_2 fieldFlow = this.intentFlow(DismissCodeErrorProperty.INSTANCE);
        StateHolder fieldHolder = new StateHolder(fieldFlow);
        OtpStateSuspendLambda fieldReducer = new OtpStateSuspendLambda(3, null, 0);
        fieldHolder.reducer = fieldReducer;
        Object value8 = linkedHashMap.get(stateClass);
        if (value8 == null) {
            value8 = MapUtils.putNewList(linkedHashMap, stateClass);
        }
        ((List) value8).add(fieldHolder);
        n1_2 intentFlow1 = this.intentFlow(ChangeCredentialsProperty.INSTANCE);
        StateHolder intentHolder1 = new StateHolder(intentFlow1);
        // changeCredentials, skipOtp and skipFullRegistration are effect-only and run
        // OtpEffectsSuspendLambda indexes 0, 1 and 2.
        OtpEffectsSuspendLambda intentLambda1 = new OtpEffectsSuspendLambda(this, null, 0);
        intentHolder1.action = intentLambda1;
        Object value7 = linkedHashMap.get(stateClass);
        if (value7 == null) {
            value7 = MapUtils.putNewList(linkedHashMap, stateClass);
        }
        ((List) value7).add(intentHolder1);
        n1_2 intentFlow2 = this.intentFlow(SkipOtpProperty.INSTANCE);
        StateHolder intentHolder2 = new StateHolder(intentFlow2);
        OtpEffectsSuspendLambda intentLambda2 = new OtpEffectsSuspendLambda(this, null, 1);
        intentHolder2.action = intentLambda2;
        Object value6 = linkedHashMap.get(stateClass);
        if (value6 == null) {
            value6 = MapUtils.putNewList(linkedHashMap, stateClass);
        }
        ((List) value6).add(intentHolder2);
        n1_2 intentFlow3 = this.intentFlow(SkipFullRegistrationProperty.INSTANCE);
        StateHolder intentHolder3 = new StateHolder(intentFlow3);
        OtpEffectsSuspendLambda intentLambda3 = new OtpEffectsSuspendLambda(this, null, 2);
        intentHolder3.action = intentLambda3;
        Object value5 = linkedHashMap.get(stateClass);
        if (value5 == null) {
            value5 = MapUtils.putNewList(linkedHashMap, stateClass);
        }
        ((List) value5).add(intentHolder3);
        // OtpReducerLambda index 0 casts the accountState value to PhoneVerification and emits
        // Skip with it.
        IntentBinder.bindFlow(screenSpec, this.deps.accountState, null, null, null, new StateUpdater(19, (byte) 0), new OtpReducerLambda(this, 0), null, 78);
        // dismiss is bound the same way, with OtpReducerLambda index 1 emitting Success with an
        // AuthResult.
        IntentBinder.bindFlow(screenSpec, this.deps.dismiss, new DormantOption(this, 0), new StateUpdater(20, (byte) 0), null, new StateUpdater(21, (byte) 0), new OtpReducerLambda(this, 1), null, 72);
        n1_2 intentFlow4 = this.intentFlow(OpenSupportProperty.INSTANCE);
        StateHolder intentHolder4 = new StateHolder(intentFlow4);
        // openSupport runs index 3, which sends SupportMenuItem to the router.
        OtpEffectsSuspendLambda intentLambda4 = new OtpEffectsSuspendLambda(this, null, 3);
        intentHolder4.action = intentLambda4;
        Object value3 = linkedHashMap.get(stateClass);
        if (value3 == null) {
            value3 = MapUtils.putNewList(linkedHashMap, stateClass);
        }
        ((List) value3).add(intentHolder4);
        i_2 flow2 = this.deps.walletFlow;
        StateHolder flowHolder2 = new StateHolder(flow2);
        // walletFlow changes the state through UpdateStateLambda index 1.
        UpdateStateLambda flowReducer2 = new UpdateStateLambda(3, null, 1);
        flowHolder2.reducer = flowReducer2;
        Object value2 = linkedHashMap.get(stateClass);
        if (value2 == null) {
            value2 = MapUtils.putNewList(linkedHashMap, stateClass);
        }
        ((List) value2).add(flowHolder2);
        n1_2 intentFlow5 = this.intentFlow(ResendCodeProperty.INSTANCE);
        StateHolder intentHolder5 = new StateHolder(intentFlow5);
        // resendCode runs index 4, which dispatches on requestNextTransactionsPage; that flow is
        // bound just below, and its OtpReducerLambda index 2 sets initialized.
        OtpEffectsSuspendLambda intentLambda5 = new OtpEffectsSuspendLambda(this, null, 4);
        intentHolder5.action = intentLambda5;
        Object value1 = linkedHashMap.get(stateClass);
        if (value1 == null) {
            value1 = MapUtils.putNewList(linkedHashMap, stateClass);
        }
        ((List) value1).add(intentHolder5);
        IntentBinder.bindFlow(screenSpec, this.deps.requestNextTransactionsPage, new DormantOption(this, 1), new StateUpdater(22, (byte) 0), null, new DormantOption(this, 2), new OtpReducerLambda(this, 2), null, 72);
        // Called after all handlers are registered, so the graph is built from the complete
        // screenSpec.
        MachineConfig config = TransitionKt.buildTransitionGraph(screenSpec);
        return new MachineFlow(config);
    }

    @Override
    public final MviIntentHolder getIntents() {
        return this.intents;
    }

    @Override
    public final void clearPendingState() {
        // Retry loop: each pass reads the current value and builds an OtpState.copy of it, and the
        // loop repeats until n returns true for that read value and its copy.
        z1_2 verifyWallet = this.deps.verifyWallet;
        Object localObject;
        do {
            localObject = verifyWallet.getValue();
        } while (!verifyWallet.n(localObject, OtpState.copy((OtpState) localObject, null, null, null, 6)));
    }
}
