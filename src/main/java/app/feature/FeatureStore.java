/*
 * Builds the state machine for a screen whose state is ViewState. createStore fills one ScreenSpec
 * with an initial state-and-action pair and thirty StateHolder registrations, then turns the spec
 * into a MachineFlow. Each registration ties a source flow to a reducer in activeState or a lambda
 * in pendingState; the source is either a transferViewModel flow or an intent flow from the shared
 * WithdrawalIntents. Reducers such as StateUpdateSuspend take the current ViewState and a value
 * and return a copied ViewState. dispatchRequest forwards form input to the superclass and, for
 * fields TransferViewModel recognises, hands off a network search in the transfer view model's
 * scope.
 */
package app.feature;

import app.actions.ActionSuspendLambda;
import app.actions3.AddWalletViewModel;
import app.analytics.AnalyticsTracker;
import app.cabinet.ui2.BranchSuspendLambda;
import app.common.ScreenSpec;
import app.zalmevik.ui.SwitchingSuspendLambda;
import app.coroutine2.MapUtils;
import app.details.BaseViewModel;
import app.details.NoOpViewModel;
import app.filters.ui.StateUpdateCoroutine;
import app.flows.CombinedFlow;
import app.flowutil.FlowUtilsKt;
import app.form3.FormValue;
import app.list.filter.DispatchFunction1;
import app.lookup.PaymentViewModel;
import app.menu.Currency2;
import app.menu.MenuActionListener;
import app.mvi.MviIntentHolder;
import app.payment3.NetworkSearchCoroutine;
import app.payment3.TransferViewModel;
import app.profile.settings.CoroutineLambda;
import app.share.ShareLauncher;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;
import jb0.z1_2;
import kotlin.jvm.internal.Reflection;
import visible.NavigationSource;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class FeatureStore extends NoOpViewModel {
    /**
     * Supplies most of the flows registered in createStore, the payment flow given to the
     * superclass, and the scope used by dispatchRequest.
     */
    public final TransferViewModel transferViewModel;
    public final PaymentViewModel paymentViewModel;
    public final AddWalletViewModel addWalletViewModel;
    /**
     * Holds the AnalyticsTracker passed to the constructor; the assignment compiles, so that
     * tracker type is also a MenuActionListener.
     */
    public final MenuActionListener menuActionListener;
    public final NavigationSource navigationSource;
    public final ShareLauncher shareLauncher;
    /**
     * Read only when building the initial ViewState, where it fills the last constructor argument.
     */
    public final boolean isDebug;
    /**
     * Created once per store and returned by every getIntents call; property references passed to
     * intentFlow, such as ChangeSourceProperty, read their fields from this type.
     */
    public final WithdrawalIntents intents;

    /**
     * The superclass receives transferViewModel.paymentFlow before any field here is assigned, so
     * during the super call these fields are still null or false.
     */
    public FeatureStore(TransferViewModel transferViewModel, PaymentViewModel paymentViewModel, AddWalletViewModel addWalletViewModel, AnalyticsTracker analyticsTracker, NavigationSource navigationSource, ShareLauncher shareLauncher, boolean isDebug) {
        super(transferViewModel.paymentFlow);
        this.transferViewModel = transferViewModel;
        this.paymentViewModel = paymentViewModel;
        this.addWalletViewModel = addWalletViewModel;
        this.menuActionListener = analyticsTracker;
        this.navigationSource = navigationSource;
        this.shareLauncher = shareLauncher;
        this.isDebug = isDebug;
        this.intents = new WithdrawalIntents();
    }

    @Override // app.details.NoOpViewModel
    public final MachineFlow createStore() {
        // The ViewState class reference names the ScreenSpec and is the map key for every handler
        // list below.
        KClass kClass = Reflection.factory.b(ViewState.class);
        ScreenSpec screenSpec = new ScreenSpec(kClass);
        // Starts with Currency2.DEFAULT, the debug flag in the last slot, and null or false
        // everywhere else; the StateUpdateSuspend reducers later fill the ninth, fourteenth and
        // fifteenth slots.
        ViewState initialState = new ViewState(Currency2.DEFAULT, null, null, null, null, null, null, false, false, null, null, null, false, null, null, null, false, false, null, this.isDebug);
        // The initial action is paired with this state in screenSpec.initial; 26 selects the
        // ActionSuspendLambda variant.
        ActionSuspendLambda initialAction = new ActionSuspendLambda(this, null, 26);
        screenSpec.initial = new Pair<>(initialState, initialAction);
        // The init intent drives a pendingState lambda that captures this store; unlike the
        // flow-fed holders it sets no activeState reducer.
        StateHolder from = new StateHolder(intentFlow(InitIntentProperty.INSTANCE));
        from.pendingState = new WithdrawalActionLambda(0, this, null);
        // Handlers are grouped per state class; a missing group is created on first use.
        LinkedHashMap handlers = (LinkedHashMap) screenSpec.handlers;
        Object items = handlers.get(kClass);
        ((Collection) (List) (items == null ? MapUtils.newListFor(handlers, kClass) : items)).add(from);
        // from2 and from3 both start from hintFlow, combined with validationFlow and accountFlow
        // respectively, and reduce with ReducerWithPairLambda variants 0 and 1.
        StateHolder from2 = new StateHolder(new CombinedFlow(this.transferViewModel.hintFlow, this.transferViewModel.validationFlow, CurrentPrizeCompanion.INSTANCE, 1));
        from2.activeState = new ReducerWithPairLambda(3, null, 0);
        Object items2 = handlers.get(kClass);
        ((Collection) (List) (items2 == null ? MapUtils.newListFor(handlers, kClass) : items2)).add(from2);
        ReducerCoroutine reducerCoroutine = new ReducerCoroutine(3, null, 0);
        StateHolder from3 = new StateHolder(new CombinedFlow(this.transferViewModel.hintFlow, this.transferViewModel.accountFlow, reducerCoroutine, 1));
        from3.activeState = new ReducerWithPairLambda(3, null, 1);
        Object items3 = handlers.get(kClass);
        ((Collection) (List) (items3 == null ? MapUtils.newListFor(handlers, kClass) : items3)).add(from3);
        // Intent holders usually set only pendingState; this one and the submit holder instead set
        // activeState reducers, UpdateSubmitEnabledLambda variants 0 and 1.
        StateHolder from4 = new StateHolder(intentFlow(CheckConditionAccessor.INSTANCE));
        from4.activeState = new UpdateSubmitEnabledLambda(3, null, 0);
        Object items4 = handlers.get(kClass);
        ((Collection) (List) (items4 == null ? MapUtils.newListFor(handlers, kClass) : items4)).add(from4);
        // Submit is the only registration here that sets both a reducer and a pendingState lambda
        // capturing the store.
        StateHolder from5 = new StateHolder(intentFlow(SubmitWithdrawalAccessor.INSTANCE));
        from5.activeState = new UpdateSubmitEnabledLambda(3, null, 1);
        from5.pendingState = new StateEffectLambda(0, this, null);
        Object items5 = handlers.get(kClass);
        ((Collection) (List) (items5 == null ? MapUtils.newListFor(handlers, kClass) : items5)).add(from5);
        StateHolder from6 = new StateHolder(this.transferViewModel.summaryFlow);
        // StateUpdateCoroutine variants 23 to 29 are spread one per holder over the summary,
        // banks, transformed payment, limit, merged, loading and fee-info sources.
        from6.activeState = new StateUpdateCoroutine(3, null, 23);
        Object items6 = handlers.get(kClass);
        ((Collection) (List) (items6 == null ? MapUtils.newListFor(handlers, kClass) : items6)).add(from6);
        StateHolder from7 = new StateHolder((z1_2) this.transferViewModel.banksFlow.delegate.state);
        from7.activeState = new StateUpdateCoroutine(3, null, 24);
        Object items7 = handlers.get(kClass);
        ((Collection) (List) (items7 == null ? MapUtils.newListFor(handlers, kClass) : items7)).add(from7);
        // The payment state is transformed by SwitchingSuspendLambda variant 28 here and by
        // variant 29 inside the merged flow below.
        StateHolder from8 = new StateHolder(FlowUtilsKt.transformFlow(this.transferViewModel.paymentFlow.state, new SwitchingSuspendLambda(2, null, 28)));
        from8.activeState = new StateUpdateCoroutine(3, null, 25);
        Object items8 = handlers.get(kClass);
        ((Collection) (List) (items8 == null ? MapUtils.newListFor(handlers, kClass) : items8)).add(from8);
        StateHolder from9 = new StateHolder(this.transferViewModel.limitFlow);
        from9.activeState = new StateUpdateCoroutine(3, null, 26);
        Object items9 = handlers.get(kClass);
        ((Collection) (List) (items9 == null ? MapUtils.newListFor(handlers, kClass) : items9)).add(from9);
        // Agent information, account requisites and change source share one pattern. The intent
        // flow goes to jb0.u_2.J with a ScopedTaskContinuation (variants 0, 1, 2) that captures
        // this store. A BranchSuspendLambda (variants 6, 7, 8) goes into pendingState.
        StateHolder from10 = new StateHolder(jb0.u_2.J(intentFlow(ShowAgentInformationAccessor.INSTANCE), new ScopedTaskContinuation(0, this, null)));
        from10.pendingState = new BranchSuspendLambda(this, null, 6);
        Object items10 = handlers.get(kClass);
        ((Collection) (List) (items10 == null ? MapUtils.newListFor(handlers, kClass) : items10)).add(from10);
        StateHolder from11 = new StateHolder(jb0.u_2.J(intentFlow(ShowAccountRequisitesAccessor.INSTANCE), new ScopedTaskContinuation(1, this, null)));
        from11.pendingState = new BranchSuspendLambda(this, null, 7);
        Object items11 = handlers.get(kClass);
        ((Collection) (List) (items11 == null ? MapUtils.newListFor(handlers, kClass) : items11)).add(from11);
        // combinedState values feed StateUpdateSuspend kind 0, which records whether the emitted
        // list is non-empty.
        StateHolder from12 = new StateHolder(this.transferViewModel.combinedState);
        from12.activeState = new StateUpdateSuspend(3, null, 0);
        Object items12 = handlers.get(kClass);
        ((Collection) (List) (items12 == null ? MapUtils.newListFor(handlers, kClass) : items12)).add(from12);
        // jb0.u_2.m gets four flows, three derived from the payment state and one from
        // loadingFlow, plus QuotesSnapshotContinuation with arity 5. By the convention
        // StateUpdateSuspend shows (arity 3 for two values and a continuation), that means four
        // values and a continuation.
        StateHolder from13 = new StateHolder(jb0.u_2.m(FlowUtilsKt.transformFlow(this.transferViewModel.paymentFlow.state, new SwitchingSuspendLambda(2, null, 29)), new SwitchedFlowCollector(this.transferViewModel.loadingFlow, 0), FlowUtilsKt.transformFlow(this.transferViewModel.paymentFlow.state, new ConfigQueryContinuation(2, null, 0)), FlowUtilsKt.transformFlow(this.transferViewModel.paymentFlow.state, new ConfigQueryContinuation(2, null, 1)), new QuotesSnapshotContinuation(5, null, 0)));
        from13.activeState = new StateUpdateCoroutine(3, null, 27);
        Object items13 = handlers.get(kClass);
        ((Collection) (List) (items13 == null ? MapUtils.newListFor(handlers, kClass) : items13)).add(from13);
        // loadingFlow is used twice: wrapped inside the merged flow above and registered directly
        // here with variant 28.
        StateHolder from14 = new StateHolder(this.transferViewModel.loadingFlow);
        from14.activeState = new StateUpdateCoroutine(3, null, 28);
        Object items14 = handlers.get(kClass);
        ((Collection) (List) (items14 == null ? MapUtils.newListFor(handlers, kClass) : items14)).add(from14);
        // Uses the shared ChangeSourceProperty instance, so every store subscribes through the
        // same property reference.
        StateHolder from15 = new StateHolder(jb0.u_2.J(intentFlow(ChangeSourceProperty.changeSource), new ScopedTaskContinuation(2, this, null)));
        from15.pendingState = new BranchSuspendLambda(this, null, 8);
        Object items15 = handlers.get(kClass);
        ((Collection) (List) (items15 == null ? MapUtils.newListFor(handlers, kClass) : items15)).add(from15);
        // The remaining intent holders pass a property singleton to intentFlow and set only
        // pendingState, each with a lambda that captures this store.
        StateHolder from16 = new StateHolder(intentFlow(ChangeDestinationProperty.instance));
        from16.pendingState = new SubmitMethodCoroutine(this, null);
        Object items16 = handlers.get(kClass);
        ((Collection) (List) (items16 == null ? MapUtils.newListFor(handlers, kClass) : items16)).add(from16);
        StateHolder from17 = new StateHolder(intentFlow(SelectSourceProperty.instance));
        from17.pendingState = new SourceSelectionLambda(0, this, null);
        Object items17 = handlers.get(kClass);
        ((Collection) (List) (items17 == null ? MapUtils.newListFor(handlers, kClass) : items17)).add(from17);
        // rateFlow values feed StateUpdateSuspend kind 1, which stores the emitted list unchanged.
        StateHolder from18 = new StateHolder(this.transferViewModel.rateFlow);
        from18.activeState = new StateUpdateSuspend(3, null, 1);
        Object items18 = handlers.get(kClass);
        ((Collection) (List) (items18 == null ? MapUtils.newListFor(handlers, kClass) : items18)).add(from18);
        StateHolder from19 = new StateHolder(intentFlow(OpenProfileProperty.instance));
        from19.pendingState = new WithdrawalActionLambda(1, this, null);
        Object items19 = handlers.get(kClass);
        ((Collection) (List) (items19 == null ? MapUtils.newListFor(handlers, kClass) : items19)).add(from19);
        StateHolder from20 = new StateHolder(intentFlow(ReplenishMethodProperty.instance));
        from20.pendingState = new BranchSuspendLambda(this, null, 9);
        Object items20 = handlers.get(kClass);
        ((Collection) (List) (items20 == null ? MapUtils.newListFor(handlers, kClass) : items20)).add(from20);
        StateHolder from21 = new StateHolder(intentFlow(VerifyCardProperty.instance));
        from21.pendingState = new StateEffectLambda(1, this, null);
        Object items21 = handlers.get(kClass);
        ((Collection) (List) (items21 == null ? MapUtils.newListFor(handlers, kClass) : items21)).add(from21);
        StateHolder from22 = new StateHolder(intentFlow(VerifyProfileProperty.instance));
        from22.pendingState = new WithdrawalActionLambda(2, this, null);
        Object items22 = handlers.get(kClass);
        ((Collection) (List) (items22 == null ? MapUtils.newListFor(handlers, kClass) : items22)).add(from22);
        StateHolder from23 = new StateHolder(intentFlow(AddWalletProperty.instance));
        from23.pendingState = new SourceSelectionLambda(1, this, null);
        Object items23 = handlers.get(kClass);
        ((Collection) (List) (items23 == null ? MapUtils.newListFor(handlers, kClass) : items23)).add(from23);
        // eventChannel feeds StateUpdateSuspend kind 2, whose invoke casts each value to List, so
        // a non-list value would throw ClassCastException.
        StateHolder from24 = new StateHolder(this.transferViewModel.eventChannel);
        from24.activeState = new StateUpdateSuspend(3, null, 2);
        Object items24 = handlers.get(kClass);
        ((Collection) (List) (items24 == null ? MapUtils.newListFor(handlers, kClass) : items24)).add(from24);
        StateHolder from25 = new StateHolder(this.transferViewModel.feeInfoFlow);
        from25.activeState = new StateUpdateCoroutine(3, null, 29);
        Object items25 = handlers.get(kClass);
        ((Collection) (List) (items25 == null ? MapUtils.newListFor(handlers, kClass) : items25)).add(from25);
        // Copy and share use CoroutineLambda variants 6 and 7, both capturing this store.
        StateHolder from26 = new StateHolder(intentFlow(CopyProperty.instance));
        from26.pendingState = new CoroutineLambda(this, null, 6);
        Object items26 = handlers.get(kClass);
        ((Collection) (List) (items26 == null ? MapUtils.newListFor(handlers, kClass) : items26)).add(from26);
        StateHolder from27 = new StateHolder(intentFlow(ShareProperty.instance));
        from27.pendingState = new CoroutineLambda(this, null, 7);
        Object items27 = handlers.get(kClass);
        ((Collection) (List) (items27 == null ? MapUtils.newListFor(handlers, kClass) : items27)).add(from27);
        StateHolder from28 = new StateHolder(intentFlow(ChangeCardMethodProperty.instance));
        from28.pendingState = new StateEffectLambda(2, this, null);
        Object items28 = handlers.get(kClass);
        ((Collection) (List) (items28 == null ? MapUtils.newListFor(handlers, kClass) : items28)).add(from28);
        StateHolder from29 = new StateHolder(intentFlow(SelectCardMethodProperty.instance));
        from29.pendingState = new BranchSuspendLambda(this, null, 10);
        Object items29 = handlers.get(kClass);
        ((Collection) (List) (items29 == null ? MapUtils.newListFor(handlers, kClass) : items29)).add(from29);
        // Hands the spec to the shared setup routine with a gb0.v_2 instance, a DispatchFunction1
        // instance and three ResultHandler variants (0, 1, 2) bound to this store.
        BaseViewModel.setupScreen$default(this, screenSpec, new gb0.v_2(18), new DispatchFunction1(15), new ResultHandler(this, 0), new ResultHandler(this, 1), new ResultHandler(this, 2), null, null, 160);
        // Contact support is registered after setup, into the same handler list, and still before
        // the graph is built.
        StateHolder from30 = new StateHolder(intentFlow(ContactSupportProperty.instance));
        from30.pendingState = new WithdrawalActionLambda(3, this, null);
        Object items30 = handlers.get(kClass);
        ((Collection) (List) (items30 == null ? MapUtils.newListFor(handlers, kClass) : items30)).add(from30);
        // The graph is built from the spec as it stands after all thirty registrations.
        return new MachineFlow(TransitionKt.buildTransitionGraph(screenSpec));
    }

    @Override // app.details.NoOpViewModel
    public final MviIntentHolder getIntents() {
        return this.intents;
    }

    @Override // app.details.NoOpViewModel
    public final void dispatchRequest(String str, FormValue formValue) {
        super.dispatchRequest(str, formValue);
        TransferViewModel transferViewModel = this.transferViewModel;
        // getClass() throws NullPointerException if transferViewModel is null, before any field
        // check.
        transferViewModel.getClass();
        if (TransferViewModel.isKnownField(str)) {
            // Passes a NetworkSearchCoroutine for this field to gb0.e0_2.u together with the
            // transfer view model's scope; nothing is returned to the caller.
            gb0.e0_2.u((lb0.d_2) transferViewModel.scope, null, null, new NetworkSearchCoroutine(transferViewModel, str, null), 3);
        }
    }
}
