/*
 * View model for a profile form screen that builds its state machine from intents and repository
 * flows. Besides an acceptance-state binding, seven handlers are appended in this order to one
 * list keyed by the ViewState class: navigate back, a combined address and navigation flow,
 * download form, send, upload state, open submission form and contact support. Handlers with an
 * action run a side effect, mostly through FormActionContinuation, and handlers with a reducer
 * update state. buildMachine reads store, so it depends on the constructor having assigned it.
 */
package ui.state;

import app.attachment.DocumentUploadViewModel;
import app.auth.remote.FlowCombiner;
import app.cabinet.application.ActionDispatcher;
import app.callback.ScreenCallback;
import app.chart.flow.ChartReducerLambda;
import app.chat4.ActionSuspendLambda;
import app.common.ScreenSpec;
import app.ralvovo.ActionCoroutine;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.deposit.ProfitLossMapper;
import app.di6.ServiceFactoryA;
import app.document.DocumentUploadParams;
import app.flowutil.FlowUtilsKt;
import app.lookup.SuspendLookup;
import app.mapping.MappedFlow;
import app.menu.Currency2;
import app.menu.MenuActionListener;
import app.mvi.MviIntentHolder;
import app.profile.ProfileFormRepository;
import app.reflect.Reflection;
import app.router.MenuRouter;
import app.screens2.ValueMapper;
import app.share.ShareLauncher;
import app.stateflow.Flow;
import app.stateflow.SharedFlow;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui.filter.ReducerLambda;
import app.ui2.AccountMapper;
import app.ui2.TransitionKt;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class FormViewModel extends ViewModel {
    public final MenuActionListener router;
    public final ProfileFormRepository repository;
    public final ShareLauncher analytics;
    public final DocumentUploadViewModel store;
    public final FormIntents intents;

    public FormViewModel(ServiceFactoryA serviceFactoryA, ProfileFormRepository formRepository, ShareLauncher analythic, MenuRouter router) {
        this.repository = formRepository;
        this.analytics = analythic;
        this.router = router;
        // The upload store comes from the service factory, built with fresh upload parameters and
        // this model's scope. buildMachine later reads its collector job.
        this.store = (DocumentUploadViewModel) serviceFactoryA.invoke(new DocumentUploadParams(), scope);
        this.intents = new FormIntents();
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass stateClass;
        // stateClass is captured here and reused as the key for every handler list below.
        ScreenSpec spec = new ScreenSpec(stateClass = Reflection.factory.getKotlinClass(ViewState.class));
        ViewState viewState = new ViewState(Currency2.INSTANCE, null, null);
        ActionCoroutine initialAction = new ActionCoroutine(this, null, 18);
        // The machine starts in a ViewState that holds Currency2.INSTANCE with its other two
        // fields null, paired with an initial coroutine bound to this model.
        spec.initial = new Pair<>(viewState, initialAction);
        SharedFlow navigateBackFlow = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder navigateBackHandler = new StateHolder(navigateBackFlow);
        // Index 3 of FormActionContinuation only calls finish, so a back intent leads straight to
        // finish().
        navigateBackHandler.action = new FormActionContinuation(this, null, 3);
        // handlers are grouped per state class; a missing list is created and stored on first use
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;
        Object navigateBackList = handlers.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.putNewList(handlers, stateClass) : navigateBackList)).add(navigateBackHandler);
        ProfileFormRepository repository = this.repository;
        // Links the repository's acceptance state into the spec through two mappers and a callback
        // on this model.
        ActionDispatcher.bind(spec, repository.acceptanceState, new ValueMapper(10), new ProfitLossMapper(21), new e4_2(new ScreenCallback(19, this)), 48);
        Flow addressFlow = FlowUtilsKt.transformFlow(repository.addressState, new SuspendLookup(2, null, 14));
        Flow navigationIntent = repository.navigationIntent;
        PairFactory pairFactory = PairFactory.INSTANCE;
        // The address flow, transformed by a lookup, is combined with the navigation intent.
        // PairFactory casts the two values to ContentLoadStatus and RiskAcceptance, so the flows
        // must emit those types.
        FlowCombiner flow = new FlowCombiner(addressFlow, navigationIntent, pairFactory, 1);
        StateHolder combinedHandler = new StateHolder(flow);
        combinedHandler.reducer = new ReducerLambda(3, null, 7);
        Object combinedList = handlers.get(stateClass);
        ((Collection) (List) (combinedList == null ? MapUtils.putNewList(handlers, stateClass) : combinedList)).add(combinedHandler);
        SharedFlow downloadFormFlow = intentFlow(DownloadFormProperty.INSTANCE);
        StateHolder downloadFormHandler = new StateHolder(downloadFormFlow);
        // The download intent runs an action lambda bound to this model rather than a
        // FormActionContinuation.
        downloadFormHandler.action = new ActionSuspendLambda(this, null, 13);
        Object downloadFormList = handlers.get(stateClass);
        ((Collection) (List) (downloadFormList == null ? MapUtils.putNewList(handlers, stateClass) : downloadFormList)).add(downloadFormHandler);
        SharedFlow sendFlow = intentFlow(SendProperty.INSTANCE);
        StateHolder sendHandler = new StateHolder(sendFlow);
        // A send intent therefore reaches the upload store's collector job.
        sendHandler.action = new FormActionContinuation(this, null, 0);
        Object sendList = handlers.get(stateClass);
        ((Collection) (List) (sendList == null ? MapUtils.putNewList(handlers, stateClass) : sendList)).add(sendHandler);
        // Upload-state changes from the store, mapped by AccountMapper, trigger index 1: the
        // acceptance-sent snackbar, a stepFive event and finish.
        MappedFlow uploadFlow = AccountMapper.map(store.collectorJob.state, false);
        StateHolder uploadHandler = new StateHolder(uploadFlow);
        uploadHandler.action = new FormActionContinuation(this, null, 1);
        Object uploadList = handlers.get(stateClass);
        ((Collection) (List) (uploadList == null ? MapUtils.putNewList(handlers, stateClass) : uploadList)).add(uploadHandler);
        SharedFlow openSubmissionFormFlow = intentFlow(OpenSubmissionFormProperty.INSTANCE);
        StateHolder openSubmissionFormHandler = new StateHolder(openSubmissionFormFlow);
        // Opening the submission form changes state only through a reducer, with no side effect
        // registered here.
        openSubmissionFormHandler.reducer = new ChartReducerLambda(3, null, 10);
        Object openSubmissionFormList = handlers.get(stateClass);
        ((Collection) (List) (openSubmissionFormList == null ? MapUtils.putNewList(handlers, stateClass) : openSubmissionFormList)).add(openSubmissionFormHandler);
        SharedFlow contactSupportFlow = intentFlow(ContactSupportProperty.INSTANCE);
        StateHolder contactSupportHandler = new StateHolder(contactSupportFlow);
        contactSupportHandler.action = new FormActionContinuation(this, null, 2);
        Object contactSupportList = handlers.get(stateClass);
        ((Collection) (List) (contactSupportList == null ? MapUtils.putNewList(handlers, stateClass) : contactSupportList)).add(contactSupportHandler);
        // Converts the finished spec into the machine configuration that MachineFlow runs.
        MachineConfig config = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(config);
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return this.intents;
    }
}
