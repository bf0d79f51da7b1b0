/*
 * View model for a transfer form that joins TransferIntents, flows from its ReferralViewModel
 * dependency and the effect lambdas of this package into one state machine. createMachine starts
 * from a TransferViewState in LoadingState and registers a StateHolder for each flow under the
 * TransferViewState class key. Each holder carries either a reducer that rewrites the state or an
 * action that runs side effects. The spec then goes to setupScreen, and a MachineFlow is built
 * from its transition graph. dispatchRequest additionally launches SubmitDebounceLambda for keys
 * the dependency tracks.
 */
package app.state7;

import app.analytics.AnalyticsTracker;
import app.auth.remote.FlowCombiner;
import app.binding.IntentBinder;
import app.chat5.WidgetReducerLambda;
import app.common.ScreenSpec;
import app.contest2.ContestIntentHandler;
import app.contest2.StateReducerLambda;
import app.coroutine2.MapUtils;
import app.crypto.FieldSelector;
import app.details.BaseViewModel;
import app.details.NoOpViewModel;
import app.flow5.DispatchLambda;
import app.flow5.SelectorFlowMapper;
import app.flowutil.FlowUtilsKt;
import app.form3.FormValue;
import app.intent.MviIntentHolder;
import app.loading.ScreenLoader;
import app.lookup.SuspendLookup;
import app.menu.LoadingState;
import app.menu.MenuActionListener;
import app.politics.PoliticalExposureViewModel;
import app.referral2.ReferralViewModel;
import app.referral2.SubmitDebounceLambda;
import app.trade2.ComposeLambda;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;
import app.coroutine.state.e0_2;
import jb0.u_2;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Pair;
import kotlin.reflect.KClass;
import visible.NavigationSource;

public final class TransferViewModel extends NoOpViewModel {
    /**
     * Supplies the store passed to the superclass, along with fetchScope, uiState and the scope
     * used by dispatchRequest.
     */
    public final ReferralViewModel dependencies;
    /**
     * Receives transferResultData from IntentResultLambda variant 0 before the view model closes.
     */
    public final NavigationSource router;
    /**
     * Set from the AnalyticsTracker constructor argument; NavigationEffectLambda variant 0 calls
     * onItemClick on it.
     */
    public final MenuActionListener navigator;
    /**
     * Created once per view model and returned by getIntents. The property references in this
     * package read their intent fields from it.
     */
    public final TransferIntents intents;

    public TransferViewModel(ReferralViewModel referralViewModel, NavigationSource navigationSource, AnalyticsTracker analyticsTracker) {
        super(referralViewModel.store);
        this.dependencies = referralViewModel;
        this.router = navigationSource;
        this.navigator = analyticsTracker;
        this.intents = new TransferIntents();
    }

    @Override
    public final MachineFlow createMachine() {
        KClass stateClass;
        ScreenSpec screenSpec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TransferViewState.class));
        // The seven constructor values start as LoadingState, five nulls and false, so
        // SourcesEffectLambda posts nothing until formState becomes a SuccessState.
        TransferViewState state = new TransferViewState(LoadingState.INSTANCE, null, null, null, null, null, false);
        ContestIntentHandler contestIntentHandler = new ContestIntentHandler(this, null, 4);
        screenSpec.initialState = new Pair<>(state, contestIntentHandler);
        StateHolder navigateBackHolder = new StateHolder(intentFlow(NavigateBackProperty.INSTANCE));
        // Variant 1 runs close() as this holder's action.
        navigateBackHolder.action = new NavigationEffectLambda(1, this, null);
        // Holders are grouped per state class; the list for a class is created on first use.
        LinkedHashMap holders = (LinkedHashMap) screenSpec.holders;
        // The same get-or-create step repeats before each holder below, so all of them land in one
        // list under stateClass in the order they are created.
        Object navigateBackList = holders.get(stateClass);
        ((List) (navigateBackList == null ? MapUtils.putNewList(holders, stateClass) : navigateBackList)).add(navigateBackHolder);
        ReferralViewModel referralViewModel = this.dependencies;
        ScreenLoader screenLoader = referralViewModel.fetchScope;
        jb0.i_2 flow = referralViewModel.uiState;
        PoliticalExposureViewModel politicalExposureViewModel = referralViewModel.store;
        IntentBinder.bindRequest(screenSpec, screenLoader, new ComposeLambda(22, this), null, null, new StateReducerLambda(14, (byte) 0), null, null, 108);
        StateHolder selectedAccountsHolder = new StateHolder(FlowUtilsKt.transformFlow(politicalExposureViewModel.stateReader, new SuspendLookup(2, null, 25)));
        // Variant 0 copies a non-null SelectorField from this flow into the state, and keeps the
        // state as it was when the field is null.
        selectedAccountsHolder.reducer = new UpdateSelectionEffectLambda(3, null, 0);
        Object selectedAccountsList = holders.get(stateClass);
        ((List) (selectedAccountsList == null ? MapUtils.putNewList(holders, stateClass) : selectedAccountsList)).add(selectedAccountsHolder);
        StateHolder selectedReferralsHolder = new StateHolder(FlowUtilsKt.transformFlow(politicalExposureViewModel.stateReader, new SuspendLookup(2, null, 26)));
        // Variant 1 does the same but passes the field in a different position of
        // TransferViewState.copy.
        selectedReferralsHolder.reducer = new UpdateSelectionEffectLambda(3, null, 1);
        Object selectedReferralsList = holders.get(stateClass);
        ((List) (selectedReferralsList == null ? MapUtils.putNewList(holders, stateClass) : selectedReferralsList)).add(selectedReferralsHolder);
        // The combiner's function is CreateItemEffectLambda variant 0, which yields a
        // TransferAmountField, or null when the InputField side is null.
        StateHolder widgetStateHolder = new StateHolder(new FlowCombiner(FlowUtilsKt.transformFlow(politicalExposureViewModel.stateReader, new SuspendLookup(2, null, 27)), new SelectorFlowMapper(flow, 21), new CreateItemEffectLambda(3, null, 0), 1));
        widgetStateHolder.reducer = new WidgetReducerLambda(3, null, 29);
        Object widgetStateList = holders.get(stateClass);
        ((List) (widgetStateList == null ? MapUtils.putNewList(holders, stateClass) : widgetStateList)).add(widgetStateHolder);
        StateHolder metaTraderStateHolder = new StateHolder(flow);
        metaTraderStateHolder.reducer = new MetaTraderOption(3, null, 0);
        Object metaTraderStateList = holders.get(stateClass);
        ((List) (metaTraderStateList == null ? MapUtils.putNewList(holders, stateClass) : metaTraderStateList)).add(metaTraderStateHolder);
        // The changeSource intent flow goes through u_2.J with ReferralSuspendLambda variant 0.
        // SourcesEffectLambda variant 0 then posts a ReducerFactory when customValues is
        // non-empty.
        StateHolder sourceChangeHolder = new StateHolder(u_2.J(intentFlow(ChangeSourceProperty.INSTANCE), new ReferralSuspendLambda(0, this, null)));
        sourceChangeHolder.action = new SourcesEffectLambda(0, this, null);
        Object sourceChangeList = holders.get(stateClass);
        ((List) (sourceChangeList == null ? MapUtils.putNewList(holders, stateClass) : sourceChangeList)).add(sourceChangeHolder);
        // Same arrangement for changeDestination, where variant 1 of both lambdas checks referrals
        // instead.
        StateHolder destChangeHolder = new StateHolder(u_2.J(intentFlow(ChangeDestinationProperty.INSTANCE), new ReferralSuspendLambda(1, this, null)));
        destChangeHolder.action = new SourcesEffectLambda(1, this, null);
        Object destChangeList = holders.get(stateClass);
        ((List) (destChangeList == null ? MapUtils.putNewList(holders, stateClass) : destChangeList)).add(destChangeHolder);
        StateHolder sourceSelectHolder = new StateHolder(intentFlow(SelectSourceProperty.INSTANCE));
        // Variant 0 dispatches the chosen option under "account"; destSelectHolder below uses
        // "referral".
        sourceSelectHolder.action = new SelectAccountEffectLambda(0, this, null);
        Object sourceSelectList = holders.get(stateClass);
        ((List) (sourceSelectList == null ? MapUtils.putNewList(holders, stateClass) : sourceSelectList)).add(sourceSelectHolder);
        StateHolder destSelectHolder = new StateHolder(intentFlow(SelectDestinationProperty.INSTANCE));
        destSelectHolder.action = new SelectAccountEffectLambda(1, this, null);
        Object destSelectList = holders.get(stateClass);
        ((List) (destSelectList == null ? MapUtils.putNewList(holders, stateClass) : destSelectList)).add(destSelectHolder);
        StateHolder contactSupportHolder = new StateHolder(intentFlow(ContactSupportProperty.INSTANCE));
        contactSupportHolder.action = new NavigationEffectLambda(0, this, null);
        Object contactSupportList = holders.get(stateClass);
        ((List) (contactSupportList == null ? MapUtils.putNewList(holders, stateClass) : contactSupportList)).add(contactSupportHolder);
        ViewModelActionLambda viewModelActionLambda = new ViewModelActionLambda(this, 0);
        ViewModelActionLambda closeActionLambda = new ViewModelActionLambda(this, 1);
        // Variant 0 sends AboutModelCompanion.INSTANCE through onIntent and variant 1 closes the
        // view model; both go to DispatchLambda.
        DispatchLambda dispatchLambda = new DispatchLambda(22, viewModelActionLambda, closeActionLambda);
        // IntentResultLambda variant 0 handles a successful AffiliateTransferResult, and variant 1
        // turns non-DomainEntity errors into snackbars.
        BaseViewModel.setupScreen(this, screenSpec, new StateReducerLambda(15, (byte) 0), new FieldSelector(2), new IntentResultLambda(this, 0), null, new IntentResultLambda(this, 1), null, dispatchLambda, 40);
        // The transition graph is built last, after every holder and setupScreen have been applied
        // to screenSpec.
        return new MachineFlow(TransitionKt.buildTransitionGraph(screenSpec));
    }

    @Override
    public final MviIntentHolder getIntents() {
        return this.intents;
    }

    @Override
    public final void dispatchRequest(String str, FormValue formValue) {
        super.dispatchRequest(str, formValue);
        ReferralViewModel referralViewModel = this.dependencies;
        // super.dispatchRequest runs first for every key. SubmitDebounceLambda is launched on the
        // ReferralViewModel scope only for keys that ReferralViewModel.isTrackedKey accepts.
        if (ReferralViewModel.isTrackedKey(str)) {
            e0_2.u((lb0.d_2) referralViewModel.scope, null, null, new SubmitDebounceLambda(referralViewModel, str, null), 3);
        }
    }
}
