/*
 * Profile view model that turns repository, user and settings flows into UI state and connects
 * each editable profile form to a read call and a submit call on the profile repository. At its
 * centre is a single state flow of EditState: errorMessage and cityState are derived from it, and
 * the three methods at the end replace it through compare-and-set retry loops. Construction order
 * matters because later fields read earlier ones. The constructor already launches one collector
 * in viewModelScope, so that work starts as soon as the object exists.
 */
package app.profile;

import account.AgreementType;
import account.ContactType;
import account.EditCredentialConfirmation;
import analytics3.ActionHandlerLambda;
import android.app.Activity;
import android.content.Context;
import app.auth.remote.AccountSessionStore;
import app.auth.remote.AuthManager;
import app.auth.remote.FlowCombiner;
import app.auth.remote.LogoutUseCase;
import app.auth4.AuthSession;
import app.banners.ProfileRepositoryImpl;
import app.calendar.SuspendBlock;
import app.callables.FormSubmitCall;
import app.chat.AvailabilityCoroutine;
import app.coroutines.UserRepository;
import app.deposit.ProfitLossMapper;
import app.events.EventCollector;
import app.feature.SwitchedFlowCollector;
import app.flow5.SelectorFlowMapper;
import app.flow9.PreferenceStore;
import app.flowops.FlowCollectOperator;
import app.flowutil.FlowUtilsKt;
import app.lookup.SuspendLookup;
import app.politics.PoliticalExposureViewModel;
import app.references.FormReadCall;
import app.ui2.FormBuilder;
import app.ui2.LoaderExtensions;
import app.viewmodel.ComponentInfo;
import app.coroutine.state.b0_2;
import app.coroutine.state.h1_2;
import jb0.u_2;
import jb0.z1_2;
import java.util.List;
import s70.d0_2;
import trading.TrailingRouteCollector;

public final class FormViewModel extends ComponentInfo {
    public final AuthSession session;
    public final AccountSessionStore settings;
    public final UserRepository resources;
    public final Activity activity;
    public final ProfileRepositoryImpl dependencies;
    public final LogoutUseCase navigator;
    public final ActionHandlerLambda actionHandler;
    /**
     * Current EditState; readers use the flows derived from it, and the methods below replace it
     * atomically.
     */
    public final z1_2 state;
    public final jb0.i_2 errorMessage;
    /**
     * Repository user flow, read again near the end of the constructor for combinedState.
     */
    public final SwitchedFlowCollector accountInfo;
    public final SwitchedFlowCollector usernameState;
    public final SwitchedFlowCollector riskState;
    public final SwitchedFlowCollector verificationState;
    public final jb0.i_2 pushSettingsState;
    /**
     * Merges the auth manager's pinLock with an availability flag fixed at construction.
     */
    public final FlowCombiner countrySelector;
    public final jb0.i_2 emailState;
    public final jb0.i_2 phoneState;
    public final TrailingRouteCollector countryList;
    public final jb0.i_2 postcodeState;
    public final jb0.i_2 cityState;
    public final jb0.i_2 addressHistory;
    public final PoliticalExposureViewModel usernameForm;
    public final PoliticalExposureViewModel notificationsForm;
    public final PoliticalExposureViewModel addressVerificationForm;
    public final PoliticalExposureViewModel identityVerificationForm;
    public final ld0.h_2 emailVerification;
    public final ld0.i_2 dismissState;
    public final PoliticalExposureViewModel politicalExposureForm;
    public final PoliticalExposureViewModel riskAcceptanceForm;
    public final PoliticalExposureViewModel passwordChangingForm;
    public final PoliticalExposureViewModel changePartnerForm;
    public final ld0.h_2 submitFailed;
    public final PoliticalExposureViewModel lockedForm;
    public final PoliticalExposureViewModel otherForm;
    public final ld0.h_2 stepOne;
    public final ld0.h_2 stepTwo;
    public final ld0.h_2 stepThree;
    public final ld0.h_2 stepFour;
    public final ld0.h_2 stepFive;
    public final ld0.h_2 stepSix;
    public final ld0.h_2 stepSeven;
    public final ld0.h_2 stepEight;
    public final ld0.h_2 stepNine;
    public final ld0.i_2 stepTen;
    public final ld0.h_2 stepEleven;
    public final ld0.h_2 stepTwelve;
    public final ld0.h_2 stepThirteen;
    public final ld0.h_2 stepFourteen;
    public final jb0.i_2 combinedState;
    public final ld0.h_2 loadingState;
    public final ld0.i_2 closeEvent;
    public final ld0.h_2 retryState;
    public final ld0.i_2 finishEvent;

    public FormViewModel(Activity activity, ProfileRepositoryImpl dependencies, AuthManager authManager, LogoutUseCase logoutUseCase, AccountSessionStore accountSessionStore, UserRepository userRepository, b0_2 coroutineScope) {
        super(coroutineScope);
        this.activity = activity;
        this.dependencies = dependencies;
        // The AuthManager fills the session field; its context and pinLock are read again below
        // for countrySelector.
        this.session = authManager;
        this.navigator = logoutUseCase;
        this.settings = accountSessionStore;
        this.resources = userRepository;
        // Must come before errorMessage and cityState, which are built from this field and would
        // otherwise read null.
        this.state = u_2.c(new EditState(null, 1, null));
        // Gets the partly built view model, so during construction it can only see fields assigned
        // before this line.
        this.actionHandler = new ActionHandlerLambda(27, this);
        this.usernameState = new SwitchedFlowCollector(dependencies.executorProperty, 9);
        // Assigned early because combinedState maps it at the end of the constructor.
        this.accountInfo = userRepository.userFlow();
        // Derived from state through a SuspendLookup, so it follows every replacement of state
        // made by the methods below.
        this.errorMessage = FlowUtilsKt.flatTransform(this.state, new SuspendLookup(2, null, 22));
        // Kept in a local because it feeds both verificationState here and the collector launched
        // further down.
        z1_2 verificationStateFlow = dependencies.verificationStateFlow;
        this.verificationState = new SwitchedFlowCollector(verificationStateFlow, 9);
        this.riskState = new SwitchedFlowCollector(dependencies.riskStateFlow, 9);
        AgreementType agreementType = AgreementType.RiskAcceptance;
        SelectorFlowMapper pushSettingsMapper = new SelectorFlowMapper(dependencies.pushSettingsFlow);
        // Push settings pass through SelectorFlowMapper and then ProfitLossMapper before being
        // wrapped.
        this.pushSettingsState = u_2.p(new ProfitLossMapper(26, pushSettingsMapper));
        Context context = authManager.context;
        // available is true only when l() on the check built from the auth manager's context
        // returns 0. It is computed once, so countrySelector never sees later changes.
        Boolean available = new k8.m_2(new c4.a_2(context, 3)).l() == 0;
        ProfitLossMapper availabilityMapper = new ProfitLossMapper(18, available);
        AvailabilityCoroutine availabilityCoroutine = new AvailabilityCoroutine(3, null, 1);
        // countrySelector merges pinLock with the mapped flag through AvailabilityCoroutine.
        this.countrySelector = new FlowCombiner(authManager.pinLock, availabilityMapper, availabilityCoroutine, 1);
        this.emailState = u_2.p(new SwitchedFlowCollector(dependencies.emailFlow, 9));
        this.phoneState = u_2.p(new SwitchedFlowCollector(dependencies.phoneFlow, 9));
        this.countryList = dependencies.formStepper;
        this.postcodeState = u_2.p(dependencies.emailStateFlow);
        // Built from state the same way as errorMessage, through a different lookup.
        this.cityState = FlowUtilsKt.flatTransform(this.state, new SuspendLookup(2, null, 21));
        this.addressHistory = u_2.p(dependencies.altAuthStateFlow);
        // Each repository-backed form pairs a reference that reads the form with one that submits
        // a filled Form back. The strings give the repository method name and its signature.
        this.usernameForm = FormBuilder.build(this,
                new ReadFormReference(1, dependencies, ProfileRepository.class, "readUsernameForm",
                "readUsernameForm(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1),
                new SubmitFormReference(2, dependencies, ProfileRepository.class, "submitUsernameForm",
                "submitUsernameForm(Lcom/garmetor/common/feature/form/domain/entity/Form;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 5));
        this.notificationsForm = FormBuilder.build(this,
                new FormReadCall(1, dependencies, ProfileRepository.class, "readNotificationsForm",
                "readNotificationsForm(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 28),
                new SubmitFormReference(2, dependencies, ProfileRepository.class, "submitNotificationsForm",
                "submitNotificationsForm(Lcom/garmetor/common/feature/form/domain/entity/Form;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 2));
        this.addressVerificationForm = FormBuilder.build(this,
                new FormReadCall(1, dependencies, ProfileRepository.class, "readAddressVerificationForm",
                "readAddressVerificationForm(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 25),
                new FormSubmitCall(2, dependencies, ProfileRepository.class, "submitAddressVerificationForm",
                "submitAddressVerificationForm(Lcom/garmetor/common/feature/form/domain/entity/Form;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 29));
        this.identityVerificationForm = FormBuilder.build(this,
                new FormReadCall(1, dependencies, ProfileRepository.class, "readIdentityVerificationForm",
                "readIdentityVerificationForm(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 27),
                new SubmitFormReference(2, dependencies, ProfileRepository.class, "submitIdentityVerificationForm",
                "submitIdentityVerificationForm(Lcom/garmetor/common/feature/form/domain/entity/Form;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 1));
        // emailVerification and the step fields below are intermediate properties, each driven by
        // an AvatarStep bound to this view model.
        this.emailVerification = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 8));
        // dismissState, like stepTen, closeEvent and finishEvent, uses observeProperty with an
        // event lambda instead.
        this.dismissState = ComponentInfo.observeProperty(this, new FormEventLambda(this, null, 0));
        this.politicalExposureForm = FormBuilder.build(this,
                new ReadFormReference(1, dependencies, ProfileRepository.class, "readPoliticalExposureForm",
                "readPoliticalExposureForm(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0),
                new SubmitFormReference(2, dependencies, ProfileRepository.class, "submitPoliticalExposureForm",
                "submitPoliticalExposureForm(Lcom/garmetor/common/feature/form/domain/entity/Form;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 4));
        // Risk acceptance is built from local steps instead of repository references, and takes an
        // extra completion step.
        this.riskAcceptanceForm = FormBuilder.buildWithCompletion(this, new AvatarStep(this, null, 6), new FormEventLambda(this, null, 3), new h1_2(this, null, 29));
        // Password changing uses repository references and also passes a FormEventLambda as the
        // completion argument.
        this.passwordChangingForm = FormBuilder.buildWithCompletion(this,
                new FormReadCall(1, dependencies, ProfileRepository.class, "readPasswordChangingForm",
                "readPasswordChangingForm(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 29),
                new SubmitFormReference(2, dependencies, ProfileRepository.class, "submitPasswordChangingForm",
                "submitPasswordChangingForm(Lcom/garmetor/common/feature/form/domain/entity/Form;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 3), new FormEventLambda(this, null, 5));
        this.changePartnerForm = FormBuilder.build(this,
                new FormReadCall(1, dependencies, ProfileRepository.class, "readChangePartnerForm",
                "readChangePartnerForm(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 26),
                new SubmitFormReference(2, dependencies, ProfileRepository.class, "submitChangePartnerForm",
                "submitChangePartnerForm(Lcom/garmetor/common/feature/form/domain/entity/Form;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 0));
        this.submitFailed = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 12));
        // lockedForm and otherForm are built only from a local step and an event lambda, with no
        // repository references.
        this.lockedForm = FormBuilder.build(this, new AvatarStep(this, null, 4), new FormEventLambda(this, null, 1));
        this.otherForm = FormBuilder.build(this, new AvatarStep(this, null, 5), new FormEventLambda(this, null, 2));
        this.stepOne = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 18));
        this.stepTwo = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 7));
        this.stepThree = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 10));
        this.stepFour = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 13));
        this.stepFive = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 16));
        this.stepSix = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 14));
        // Derived from the same verificationStateFlow local, then collected with SuspendBlock.
        jb0.i_2 verificationFlow = FlowUtilsKt.flatTransform(verificationStateFlow, new SuspendLookup(2, null, 20));
        SuspendBlock verificationBlock = new SuspendBlock(this, null, 10);
        // Launched in viewModelScope during construction, so it runs for the scope's lifetime
        // whether or not the UI subscribes.
        u_2.B(new FlowCollectOperator(15, verificationFlow, verificationBlock), (lb0.d_2) viewModelScope);
        // Only stepFour and stepFive are started here, right after they were created; this class
        // does not start any other step property.
        LoaderExtensions.start(this.stepFour, null, 3);
        LoaderExtensions.start(this.stepFive, null, 3);
        this.stepSeven = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 0));
        this.stepEight = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 1));
        this.stepNine = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 15));
        // Unlike its neighbours, stepTen is event-based and driven by an EventCollector.
        this.stepTen = ComponentInfo.observeProperty(this, new EventCollector(this, null, 28));
        this.stepEleven = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 3));
        this.stepTwelve = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 17));
        this.stepThirteen = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 19));
        this.stepFourteen = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 2));
        // The cast requires settingsStore to be a PreferenceStore; any other store makes
        // construction fail with ClassCastException.
        jb0.i_2 preferencesFlow = ((PreferenceStore) dependencies.settingsStore).preferencesFlow;
        SelectorFlowMapper preferencesMapper = new SelectorFlowMapper(preferencesFlow, 9);
        SwitchedFlowCollector preferencesState = new SwitchedFlowCollector(preferencesMapper, 9);
        jb0.i_2 accountFlow = dependencies.accountFlow;
        SwitchedFlowCollector accountState = new SwitchedFlowCollector(accountFlow, 9);
        // accountInfo passes through a SuspendLookup transform before it joins the combination.
        jb0.i_2 accountInfoFlow = FlowUtilsKt.transformFlow(this.accountInfo, new SuspendLookup(2, null, 23));
        // Combines preferences, verification state, account and the mapped account info into one
        // value through CombineStateLambda.
        this.combinedState = u_2.p(u_2.m(preferencesState, this.verificationState, accountState, new SwitchedFlowCollector(accountInfoFlow, 9), new CombineStateLambda(5, null)));
        // The last four properties are created after combinedState: loadingState and retryState
        // are intermediate, while closeEvent and finishEvent are event-based.
        this.loadingState = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 9));
        this.closeEvent = ComponentInfo.observeProperty(this, new FormEventLambda(this, null, 6));
        this.retryState = ComponentInfo.observeIntermediateProperty(this, new AvatarStep(this, null, 11));
        this.finishEvent = ComponentInfo.observeProperty(this, new FormEventLambda(this, null, 4));
    }

    // Resets the first state field, keeping the other two
    public final void clearError() {
        z1_2 mutableStateFlow;
        Object c;
        z1_2 mutableStateFlow2;
        // Compare-and-set retry: it reads the current value and writes the copy only if state
        // still holds that exact value, looping otherwise so a concurrent update is never
        // overwritten.
        do {
            mutableStateFlow = this.state;
            mutableStateFlow2 = mutableStateFlow;
            c = mutableStateFlow.getValue();
        } while (!mutableStateFlow2.n(c, EditState.copy((EditState) c, null, 0, null, 6)));
    }

    // Drops the first stage of the pending credential confirmation
    public final void removeFirstStage() {
        z1_2 mutableStateFlow;
        Object c;
        z1_2 mutableStateFlow2;
        EditCredentialConfirmation updated;
        EditState editState;
        do {
            mutableStateFlow = this.state;
            mutableStateFlow2 = mutableStateFlow;
            c = mutableStateFlow.getValue();
            editState = (EditState) c;
            // Rebuilt on every pass, so a retry works from the freshly read confirmation and not
            // from a stale one.
            EditCredentialConfirmation confirmation = editState.credentialConfirmation;
            // With no pending confirmation, the written state also has none.
            if (confirmation != null) {
                List stages = d0_2.A((Iterable) confirmation.stages, 1);
                // The contact type carries over unchanged; only the stage list is replaced.
                ContactType contactType = confirmation.contactType;
                updated = new EditCredentialConfirmation(stages, contactType);
            } else {
                updated = null;
            }
        } while (!mutableStateFlow2.n(c, EditState.copy(editState, null, 0, updated, 3)));
    }

    // Sets the second state field to 1, keeping the other two
    public final void setLoading() {
        z1_2 mutableStateFlow;
        Object c;
        z1_2 mutableStateFlow2;
        // Same compare-and-set loop as clearError, so a concurrent change to the other fields
        // survives.
        do {
            mutableStateFlow = this.state;
            mutableStateFlow2 = mutableStateFlow;
            c = mutableStateFlow.getValue();
        } while (!mutableStateFlow2.n(c, EditState.copy((EditState) c, null, 1, null, 5)));
    }
}
