/*
 * A view model for one KYC section's documents screen that wires a state machine over a single
 * ViewState class. The constructor picks the section's form for the parent and a matching document
 * object for the upload form built by the factory. buildMachine then registers handlers under
 * ViewState: two driven by the form's verification flow, one for the stepFive action, four for
 * intent flows read from DocumentsIntents through property references, and one for the upload
 * form's events. Each handler pairs a source flow with a reducer in activeState, an effect in
 * pendingState, or both, implemented by the coroutine classes in this package.
 */
package app.cabinet.application;

import java.util.LinkedHashMap;
import java.util.List;

import jb0.i_2;
import jb0.n1_2;
import jb0.u_2;

import kb0.j_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.reflect.KClass;

import app.coroutine2.MapUtils;

import app.forms.DocumentsViewModel2;

import app.coroutine.state.LambdaSwitch;

import app.document.Address;
import app.document.Identity;
import app.document.PoliticalExposure;

import app.actions.ActionSuspendLambda;

import app.ui2.EventFlows;
import app.ui2.TransitionKt;

import app.events.EventFlow;

import app.profile.FormViewModel;

import app.profile.settings.FlowOperator;

import app.auth.remote.LogoutSuspendLambda;

import app.shared.ViewModelSuspendLambda;

import app.cabinet.copying.TradeStateReducer;

import app.compose.lambdas.SuspendActionHandler;

import lorlato.HandlerRegistry;

import app.navigation.NavigateBackHandler;

import app.trade.close.ComposeLambda;

import app.flowutil.FlowUtilsKt;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.common.ScreenSpec;

import app.menu.Currency2;
import app.menu.MenuActionListener;

import app.analytics.AnalyticsTracker;

import app.attachment.DocumentUploadViewModel;

import app.politics.PoliticalExposureViewModel;

import app.details.NoOpViewModel;
import app.mvi.ScreenSetup;

import app.intents.MviIntentHolder;

import com.google.android.gms.internal.measurement.e4_2;

import account.KycSection;

public final class DocumentsViewModel extends NoOpViewModel {
    /**
     * Source of the three section forms, the verification flow and the stepFive action.
     */
    public final FormViewModel dependencies;
    /**
     * Receives SupportMenuItem when the contact-support effect runs.
     */
    public final MenuActionListener sessionStore;
    /**
     * Decides which form, document object, verification status and terms attribute this screen
     * uses.
     */
    public final KycSection stage;
    public final boolean showHints;
    /**
     * Upload form whose collector flow feeds the upload handler in buildMachine.
     */
    public final DocumentUploadViewModel formState;
    public final DocumentsIntents intents;

    public DocumentsViewModel(FormViewModel dependencies,
                              AnalyticsTracker sessionStore,
                              KycSection stage,
                              boolean showHints,
                              DocumentsViewModel2 factory) {
        // super runs before any field is set, so the form is chosen by a static helper that reads
        // only its arguments.
        super(selectViewModel(dependencies, stage));

        this.dependencies = dependencies;
        this.sessionStore = sessionStore;
        this.stage = stage;
        this.showHints = showHints;

        // Ordinal 0 maps to Address, 1 to Identity and 2 to PoliticalExposure, and any other
        // ordinal throws. A new KycSection constant therefore needs branches here, in
        // selectViewModel, in StatusFlowCoroutine and in ScreenActionCoroutine.
        int ordinal = stage.ordinal();
        Object doc;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                doc = new PoliticalExposure();
            } else {
                doc = new Identity();
            }
        } else {
            doc = new Address();
        }

        // machine is read here, after super has returned; a factory result that is not a
        // DocumentUploadViewModel fails this cast.
        formState = (DocumentUploadViewModel) factory.invoke(doc, machine);
        // intentHolder returns this field, so it is null until this line has run.
        intents = new DocumentsIntents();
    }

    // Picks the form that backs the given section; it is handed to the parent constructor.
    private static PoliticalExposureViewModel selectViewModel(
            FormViewModel dependencies,
            KycSection section) {
        // Same ordinal order as the constructor: 0 gives the address form, 1 the identity form and
        // 2 the political exposure form.
        int ordinal = section.ordinal();
        PoliticalExposureViewModel viewModel;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                viewModel = dependencies.politicalExposureForm;
            } else {
                viewModel = dependencies.identityVerificationForm;
            }
        } else {
            viewModel = dependencies.addressVerificationForm;
        }

        return viewModel;
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass stateClass;
        ScreenSpec forState = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewState.class));
        Currency2 empty;
        // The first two fields share Currency2.INSTANCE and the last two start null; the Pair's
        // second element is also null.
        ViewState initialState = new ViewState(empty = Currency2.INSTANCE, empty, null, null);
        forState.initial = new Pair<>(initialState, null);
        final FormViewModel form = this.dependencies;

        // StatusFlowCoroutine kind 0 maps each Verification to true only for the address or
        // identity section with WithSumsub personal verification; ToggleSuspendLambda runs as the
        // effect.
        i_2 requiredFlow = FlowUtilsKt.transformFlow(form.addressState, new StatusFlowCoroutine(this, null, 0));
        StateHolder requiredHolder = new StateHolder(requiredFlow);
        requiredHolder.pendingState = new ToggleSuspendLambda(this, null, 0);
        // Each block below fetches or creates the handler list for ViewState and appends its
        // holder, so the list keeps registration order.
        LinkedHashMap handlers = (LinkedHashMap) forState.handlers;
        Object requiredList = handlers.get(stateClass);
        ((List) (requiredList == null ? MapUtils.putNewList(handlers, stateClass) : requiredList)).add(requiredHolder);

        // Kind 1 yields the section's ContentLoadStatus, or null when address or identity
        // verification is not WithoutSumsub.
        i_2 statusFlow = FlowUtilsKt.flatTransform(form.addressState, new StatusFlowCoroutine(this, null, 1));
        StateHolder statusHolder = new StateHolder(statusFlow);
        statusHolder.activeState = new TradeStateReducer(this, null, 9);
        statusHolder.pendingState = new SuspendActionHandler(this, null, 6);
        Object statusList = handlers.get(stateClass);
        ((List) (statusList == null ? MapUtils.putNewList(handlers, stateClass) : statusList)).add(statusHolder);

        // Handles the form's stepFive action, which ScreenActionCoroutine kind 1 sends after an
        // upload event; BarCompanion receives this view model.
        HandlerRegistry.addPrimaryHandler(forState, form.stepFive, new ActionSuspendLambda(19), new LambdaSwitch(5), new e4_2(new BarCompanion(1, this)), 48);

        // Back intent: the reducer moves ViewState one stage back, and NavigateBackHandler runs as
        // the effect.
        n1_2 backFlow = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder backHolder = new StateHolder(backFlow);
        backHolder.activeState = new DocumentStateCoroutine(3, null, 1);
        backHolder.pendingState = new NavigateBackHandler(this, null, 1);
        Object backList = handlers.get(stateClass);
        ((List) (backList == null ? MapUtils.putNewList(handlers, stateClass) : backList)).add(backHolder);

        // Reapply intent: the reducer sets the Application stage, and the effect calls reset on
        // this view model.
        n1_2 reapplyFlow = intentFlow(ReapplyProperty.INSTANCE);
        StateHolder reapplyHolder = new StateHolder(reapplyFlow);
        reapplyHolder.activeState = new DocumentStateCoroutine(3, null, 0);
        reapplyHolder.pendingState = new ScreenActionCoroutine(this, null, 0);
        Object reapplyList = handlers.get(stateClass);
        ((List) (reapplyList == null ? MapUtils.putNewList(handlers, stateClass) : reapplyList)).add(reapplyHolder);

        // For each upload-form event, ScreenActionCoroutine kind 1 shows the applicationSent
        // snackbar, sends stepFive and finishes the screen.
        EventFlow uploadEvents = EventFlows.asEvents(formState.collectorJob.flow, false);
        StateHolder uploadHolder = new StateHolder(uploadEvents);
        uploadHolder.pendingState = new ScreenActionCoroutine(this, null, 1);
        Object uploadList = handlers.get(stateClass);
        ((List) (uploadList == null ? MapUtils.putNewList(handlers, stateClass) : uploadList)).add(uploadHolder);

        // Contact-support intent has no reducer; its effect forwards SupportMenuItem to
        // sessionStore.
        n1_2 supportFlow = intentFlow(ContactSupportProperty.INSTANCE);
        StateHolder supportHolder = new StateHolder(supportFlow);
        supportHolder.pendingState = new ScreenActionCoroutine(this, null, 2);
        Object supportList = handlers.get(stateClass);
        ((List) (supportList == null ? MapUtils.putNewList(handlers, stateClass) : supportList)).add(supportHolder);

        n1_2 termsFlow = intentFlow(ViewTermsProperty.INSTANCE);
        ViewModelSuspendLambda termsLambda = new ViewModelSuspendLambda(this, null, 23);
        // The terms intent flow goes through FlowOperator with termsLambda and then into u_2.C
        // with LogoutSuspendLambda, before effect kind 3 shows the section's terms text.
        j_2 termsTransform = u_2.C(new FlowOperator(15, termsFlow, termsLambda), new LogoutSuspendLambda(this, null, 16));
        StateHolder termsHolder = new StateHolder(termsTransform);
        termsHolder.pendingState = new ScreenActionCoroutine(this, null, 3);
        Object termsList = handlers.get(stateClass);
        ((List) (termsList == null ? MapUtils.putNewList(handlers, stateClass) : termsList)).add(termsHolder);

        // Screen-wide setup is applied to forState before compiling; ComposeLambda receives this
        // view model.
        ScreenSetup.configure(
                this,
                forState,
                new LambdaSwitch(6),
                new ActionSuspendLambda(20),
                null,
                null,
                null,
                new ComposeLambda(25, this),
                null,
                220
        );
        // Compiling comes after every handler has been registered and after ScreenSetup.configure
        // has run.
        MachineConfig build = TransitionKt.buildTransitionGraph(forState);
        return new MachineFlow(build);
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return intents;
    }
}
