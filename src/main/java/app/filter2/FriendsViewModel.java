/*
 * Builds the state machine behind a view whose state is ReferralViewState. It creates a ScreenSpec
 * with a fixed initial state and registers 21 StateHolders, each watching one source flow and
 * carrying a pendingState step, an activeState reducer, or both. The sources are either intent
 * flows or flows exposed by the PartnershipFormViewModel (form, submit, error and refresh state).
 * A primary handler on the form view model's formStateFlow is added last, and the spec becomes a
 * transition graph. onInitialize starts things off by sending a LoadAction into that same flow.
 */
package app.filter2;

import collections.EmptyList;

import com.google.android.gms.internal.measurement.e4_2;

import app.auth.remote.FlowCombiner;

import app.cabinet.ui3.ContentLambda;

import flow.Flow;

import app.flowutil.FlowUtilsKt;

import app.coroutine2.MapUtils;

import holders.MviIntentHolder;

import java.time.LocalDate;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import loader.LoadAction;

import app.lookup.SuspendLookup;

import mappers.DefaultMapper;

import menu.DefaultCurrency;

import app.coroutine.ViewModel;

import partnership.PartnershipFormViewModel;

import app.chat5.WidgetReducerLambda;

import app.feedback.DispatchReference;

import app.referral.FilterSort;
import app.referral.ReferralFilter;
import referral.ReferralFilterSelection;

import kotlin.jvm.internal.Reflection;

import app.share.ShareLauncher;

import app.common.ScreenSpec;

import app.ui2.ActionSender;
import app.ui2.TransitionKt;

import app.chat.SuspendTask;

import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import util.MultiMaps;

public final class FriendsViewModel extends ViewModel {

    /**
     * This view model supplies every non-intent flow used in buildMachine and is the target of the
     * initial LoadAction.
     */
    public final PartnershipFormViewModel formViewModel;

    public final ShareLauncher shareLauncher;

    /**
     * Created once per view model and returned by getIntentHolder.
     */
    public final FilterIntents filterIntents;

    public FriendsViewModel(PartnershipFormViewModel partnershipFormViewModel, ShareLauncher shareLauncher) {
        this.formViewModel = partnershipFormViewModel;
        this.shareLauncher = shareLauncher;
        this.filterIntents = new FilterIntents();
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass kClass = Reflection.factory.kotlinClass(ReferralViewState.class);
        ScreenSpec screenSpec = new ScreenSpec(kClass);
        // The initial pair holds the starting view state and null. LocalDate.now() is read on
        // every call, so the starting date is the system date in the default time zone at build
        // time. The filter starts on All, with the Detail page, the MyFriends section and the
        // DateFrom picker field.
        screenSpec.initialState = new Pair(new ReferralViewState(DefaultCurrency.INSTANCE, false, null, EmptyList.INSTANCE, null, null, null, FilterPage.Detail, false, EmptyList.INSTANCE, FilterSection.MyFriends, new ReferralFilterSelection(ReferralFilter.All, FilterSort.INSTANCE), null, LocalDate.now(), null, DatePickerField.DateFrom, false, EmptyList.INSTANCE, null), null);
        // The first holder watches the CountryCodeFormatter intent and carries both a pendingState
        // collector bound to this and an activeState update.
        StateHolder stateHolder = new StateHolder(intentFlow(CountryCodeFormatter.INSTANCE));
        stateHolder.pendingState = new ReferralStateCollector(this, null, 3);
        stateHolder.activeState = new FilterStateUpdate(3, null, 2);
        // Each state holder is appended to the handler list kept for the view-state class.
        LinkedHashMap handlers = (LinkedHashMap) screenSpec.handlers;
        // The lookup creates the list through MultiMaps.putNewList only on the first call; every
        // later call finds that list, so holders stay in registration order.
        Object handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder);
        PartnershipFormViewModel partnershipFormViewModel = this.formViewModel;
        Flow formState = partnershipFormViewModel.formState;
        Flow submitState = partnershipFormViewModel.submitState;
        // The holders fed by formState, errorState and refreshState carry only an activeState
        // step.
        final StateHolder stateHolder2 = new StateHolder(formState);
        stateHolder2.activeState = new WidgetReducerLambda(3, null, 7);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder2);
        StateHolder stateHolder3 = new StateHolder(intentFlow(OpenFilterContentProperty.INSTANCE));
        stateHolder3.activeState = new FilterStateUpdate(3, null, 8);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder3);
        StateHolder stateHolder4 = new StateHolder(partnershipFormViewModel.errorState);
        stateHolder4.activeState = new WidgetReducerLambda(3, null, 11);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder4);
        StateHolder stateHolder5 = new StateHolder(intentFlow(ResetChangesProperty.INSTANCE));
        stateHolder5.activeState = new FilterStateUpdate(3, null, 9);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder5);
        StateHolder stateHolder6 = new StateHolder(intentFlow(SelectFilterStatusProperty.INSTANCE));
        stateHolder6.activeState = new WidgetReducerLambda(3, null, 5);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder6);
        StateHolder stateHolder7 = new StateHolder(intentFlow(SelectPeriodFilterProperty.INSTANCE));
        stateHolder7.activeState = new WidgetReducerLambda(3, null, 6);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder7);
        StateHolder stateHolder8 = new StateHolder(intentFlow(ApplyChangesProperty.INSTANCE));
        // ApplyChanges and InviteFriend each get both a collector bound to this and an activeState
        // update.
        stateHolder8.pendingState = new ReferralStateCollector(this, null, 0);
        stateHolder8.activeState = new FilterStateUpdate(3, null, 0);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder8);
        StateHolder stateHolder9 = new StateHolder(intentFlow(InviteFriendProperty.INSTANCE));
        stateHolder9.pendingState = new ReferralStateCollector(this, null, 1);
        stateHolder9.activeState = new FilterStateUpdate(3, null, 1);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder9);
        // OpenConditions carries only a pendingState step bound to this, with no activeState.
        StateHolder stateHolder10 = new StateHolder(intentFlow(OpenConditionsProperty.INSTANCE));
        stateHolder10.pendingState = new ReferralStateCollector(this, null, 2);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder10);
        StateHolder stateHolder11 = new StateHolder(intentFlow(ChangeDateFromProperty.INSTANCE));
        stateHolder11.activeState = new FilterStateUpdate(3, null, 3);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder11);
        StateHolder stateHolder12 = new StateHolder(intentFlow(ChangeDateToProperty.INSTANCE));
        stateHolder12.activeState = new FilterStateUpdate(3, null, 4);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder12);
        StateHolder stateHolder13 = new StateHolder(intentFlow(HideDatePickerProperty.INSTANCE));
        stateHolder13.activeState = new FilterStateUpdate(3, null, 5);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder13);
        // submitState passes through FlowUtilsKt.transform with a SuspendLookup before a holder
        // watches it, so this holder sees the transformed values rather than the raw submit state.
        Flow transformedSubmitState = FlowUtilsKt.transform(submitState, new SuspendLookup(2, null, 19));
        StateHolder stateHolder14 = new StateHolder(transformedSubmitState);
        stateHolder14.activeState = new DateChangeSuspendLambda(3, null, 0);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder14);
        // SelectDateFrom and SelectDateTo, like the transformed submit state, are reduced by
        // DateChangeSuspendLambda variants.
        StateHolder stateHolder15 = new StateHolder(intentFlow(SelectDateFromProperty.INSTANCE));
        stateHolder15.activeState = new DateChangeSuspendLambda(3, null, 1);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder15);
        StateHolder stateHolder16 = new StateHolder(intentFlow(SelectDateToProperty.INSTANCE));
        stateHolder16.activeState = new DateChangeSuspendLambda(3, null, 2);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder16);
        StateHolder stateHolder17 = new StateHolder(intentFlow(HideBottomSheetProperty.INSTANCE));
        stateHolder17.activeState = new FilterStateUpdate(3, null, 6);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder17);
        // This holder is fed by a FlowCombiner built from submitState and formState with a
        // WidgetReducerLambda, and it has its own activeState reducer.
        StateHolder stateHolder18 = new StateHolder(new FlowCombiner(submitState, formState, new WidgetReducerLambda(3, null, 8), 1));
        stateHolder18.activeState = new WidgetReducerLambda(3, null, 9);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder18);
        StateHolder stateHolder19 = new StateHolder(intentFlow(VisibleFilterProperty.INSTANCE));
        stateHolder19.activeState = new WidgetReducerLambda(3, null, 10);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder19);
        StateHolder stateHolder20 = new StateHolder(partnershipFormViewModel.refreshState);
        stateHolder20.activeState = new FilterStateUpdate(3, null, 7);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder20);
        // Continue is handled by a SuspendTask bound to this instead of a ReferralStateCollector,
        // and it has no activeState.
        StateHolder stateHolder21 = new StateHolder(intentFlow(ContinueProperty.INSTANCE));
        stateHolder21.pendingState = new SuspendTask(this, null, 4);
        handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MultiMaps.putNewList(handlers, kClass) : handlerList)).add(stateHolder21);
        // The primary handler listens to formStateFlow, the same flow that onInitialize sends a
        // LoadAction to. Its error side pairs FilterAction with a reference to friendsErrorMapper,
        // which maps a Throwable to a UiError.
        MapUtils.addPrimaryHandler(screenSpec, partnershipFormViewModel.formStateFlow, new DefaultMapper(8), new ContentLambda(28), new e4_2(new FilterAction(this, 0), new DispatchReference(1, this, FriendsViewModel.class, "friendsErrorMapper", "friendsErrorMapper(Ljava/lang/Throwable;)Lcom/garmetor/core/ui/content/UiError;", 0, 24)), 48);
        // The graph is built last, once every state holder and the primary handler are on the
        // spec.
        return new MachineFlow(TransitionKt.buildTransitionGraph(screenSpec));
    }

    @Override
    public final MviIntentHolder getIntentHolder() {
        return this.filterIntents;
    }

    @Override
    public final void onInitialize() {
        // Sends a LoadAction into formStateFlow when the view model initializes; the primary
        // handler registered in buildMachine watches that flow.
        ActionSender.send(this.formViewModel.formStateFlow, new LoadAction(), 2);
    }
}
