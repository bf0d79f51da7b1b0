/*
 * Builds the state machine behind the card screen. createBindings fills a ScreenSpec with an
 * initial ViewState and 38 transitions, each pairing a source stream with a handler, a reducer or
 * both, and then builds the spec into a MachineFlow. Intent streams come from select with property
 * references to fields of TransferIntents, the uiState object created once per view model and
 * returned by getUiState. Handlers such as CardEventHandler call back into this class through
 * permissionManager, scanner, showDialog, sendIntent and dispatchRequest. dispatchRequest also
 * keeps feature.job tied to the latest payment field edited, and emitState sends on uiState.submit
 * instead of running the base version.
 */
package app.card.ui;

import app.ui2.ActionSender;
import app.ui2.FlowFactory;
import app.ui2.TransitionKt;

import androidx.glance.appwidget.protobuf.g1_2;

import app.profile.settings.CoroutineLambda;
import app.profile.settings.FlowOperator;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import de.MviIntentHolder;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.TransitionBuilder;

import app.feature.QuotesSnapshotContinuation;
import app.feature.SwitchedFlowCollector;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.ScreenSpec;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.lookup.PaymentViewModel;

import app.share.ShareLauncher;

import permissions.PermissionManager;

import visible.NavigationSource;

import app.menu.Currency2;
import app.menu.MenuActionListener;

import qh.MenuActionHandler;

import gd0.DispatcherProvider;

import app.form3.FieldId2;
import app.form3.FormValue;

import app.details.NoOpViewModel;
import app.details.ScreenDefaults;

import app.contest2.ContestIntentHandler;

import app.coroutine2.MapUtils;

import app.flow.coroutines.StateActionCoroutine;

import app.state7.ValidationStateLambda;

import app.cabinet.copying.TradeStateReducer;

import app.politics.PoliticalExposureViewModel;

import app.flowutil.FlowUtilsKt;

import th.FlowLambda;

import app.deposit.AsFlow;
import app.deposit.PairSuspendFunction;

import app.auth.remote.FlowCombiner;

import app.cabinet.amount.ArrayFlow;

import app.flow5.SelectorFlowMapper;

import analytics4.ContentLambda;

import app.crypto.FieldSelector;

/**
 * Extends NoOpViewModel, whose constructor receives feature.paymentForm. The base supplies select,
 * showDialog, sendIntent, clearFields, coroutineScope and the default dispatchRequest and
 * emitState that this class builds on.
 */
public final class CardScreenViewModel extends NoOpViewModel {
    /**
     * Source of the flows the transitions read (profile, amount, account, promo, query, card,
     * combined and form state). It also holds the job slot that dispatchRequest rewrites.
     */
    public final PaymentViewModel feature;
    public final ShareLauncher navigator;
    public final NavigationSource analytics;
    /**
     * CardEventHandler branch 0 uses it both to check and to request the camera permission.
     */
    public final PermissionManager permissionManager;
    /**
     * CardEventHandler branch 5 passes SupportMenuItem.INSTANCE to its onItemClick. The
     * constructor takes a MenuActionHandler for this field.
     */
    public final MenuActionListener scanner;
    public final CabinetApplicationDelegate application;
    public final DispatcherProvider scope;
    /**
     * Created once in the constructor and returned by getUiState; emitState sends on its submit
     * member.
     */
    public final TransferIntents uiState;

    public CardScreenViewModel(PaymentViewModel feature, ShareLauncher navigator, NavigationSource analytics, PermissionManager permissionManager, MenuActionHandler scanner, CabinetApplicationDelegate application, DispatcherProvider scope) {
        // feature must be non-null, because its paymentForm is read for the base constructor
        // before any field of this class is assigned.
        super(feature.paymentForm);
        this.feature = feature;
        this.navigator = navigator;
        this.analytics = analytics;
        this.permissionManager = permissionManager;
        this.scanner = scanner;
        this.application = application;
        this.scope = scope;
        // One TransferIntents per view model, so every select call and getUiState refer to the
        // same intent holder.
        this.uiState = new TransferIntents();
    }

    // Lets generated callbacks reach the inherited emitState().
    public static final void callSuperEmitState(CardScreenViewModel viewModel) {
        viewModel.superEmitState();
    }

    /**
     * Each call creates a new spec, new handler instances and a new MachineFlow; nothing from an
     * earlier call is reused. Transition order within each list follows the order of the
     * statements below.
     */
    @Override
    public final MachineFlow createBindings() {
        KClass viewStateClass;
        // ViewState's Kotlin class keys the spec and is also kept in viewStateClass, which serves
        // as the map key for transitions 1 to 23.
        ScreenSpec spec = new ScreenSpec(viewStateClass = Reflection.getOrCreateKotlinClass(ViewState.class));
        // Read back from the spec; transitions 24 to 38 are filed under this key instead of
        // viewStateClass.
        KClass currentStateClass = (KClass) spec.stateClass;
        Map initialMap = s70.o0_2.b();
        Currency2 currency = Currency2.INSTANCE;
        // Starting state: Currency2.INSTANCE, the map from s70.o0_2.b(), and null or false in
        // every other slot.
        ViewState initialState = new ViewState(currency, null, null, null, null, null, null, initialMap, null, false, false, null, null, false, null,
                null, null, null);
        ContestIntentHandler initialAction = new ContestIntentHandler(this, null, 11);
        // The initial state and the ContestIntentHandler built for this view model are stored
        // together as one Pair in spec.initialState.
        spec.initialState = new Pair<>(initialState, initialAction);
        // Transition 1: scanCard intents run CardEventHandler 0, which checks the camera
        // permission.
        jb0.n1_2 scanCardIntents = select(ScanCardPropertyRef.SCAN_CARD_PROPERTY);
        TransitionBuilder transition1 = new TransitionBuilder(scanCardIntents);
        transition1.stateHandler = new CardEventHandler(0, this, null);
        // The cast assumes spec.transitions is a LinkedHashMap from state class to a list of
        // transitions; any other map type throws ClassCastException.
        LinkedHashMap transitions = (LinkedHashMap) spec.transitions;
        // Get or create: if the key has no list yet, MapUtils.putNewList supplies the list to add
        // to, so the add never runs on null. Every transition below repeats this step.
        Object list1 = transitions.get(viewStateClass);
        ((Collection) (List) (list1 == null ? MapUtils.putNewList(transitions, viewStateClass) : list1)).add(transition1);
        // Transition 2 reads the same scanCard property as transition 1, this time through
        // ScanCardAltPropertyRef. It wraps the stream with jb0.u_2.J and
        // CloseTradeResponseCompanion 0, then with a SwitchedFlowCollector, and hands the result
        // to StateActionCoroutine 13.
        kb0.j_2 scanCardLatest = jb0.u_2.J(select(ScanCardAltPropertyRef.SCAN_CARD_ALT_PROPERTY), new CloseTradeResponseCompanion(0, this, null));
        SwitchedFlowCollector scanCardCollector = new SwitchedFlowCollector(scanCardLatest, 8);
        TransitionBuilder transition2 = new TransitionBuilder(scanCardCollector);
        transition2.stateHandler = new StateActionCoroutine(this, null, 13);
        Object list2 = transitions.get(viewStateClass);
        ((Collection) (List) (list2 == null ? MapUtils.putNewList(transitions, viewStateClass) : list2)).add(transition2);
        // Local copies of feature flows. amountFlow, accountFlow and paymentForm each feed more
        // than one transition below.
        PaymentViewModel feature = this.feature;
        SwitchedFlowCollector profileFlow = feature.profileFlow;
        jb0.i_2 amountFlow = feature.amountFlow;
        jb0.i_2 accountFlow = feature.accountFlow;
        PoliticalExposureViewModel paymentForm = feature.paymentForm;
        TransitionBuilder transition3 = new TransitionBuilder(profileFlow);
        transition3.stateHandler = new StateActionCoroutine(this, null, 15);
        Object list3 = transitions.get(viewStateClass);
        ((Collection) (List) (list3 == null ? MapUtils.putNewList(transitions, viewStateClass) : list3)).add(transition3);
        // Transition 4: navigateBack intents run CardEventHandler 6, which empties the number,
        // holder, expire and cvv fields.
        jb0.n1_2 navigateBackIntents = select(NavigateBackRef.navigateBackRef);
        TransitionBuilder transition4 = new TransitionBuilder(navigateBackIntents);
        transition4.stateHandler = new CardEventHandler(6, this, null);
        Object list4 = transitions.get(viewStateClass);
        ((Collection) (List) (list4 == null ? MapUtils.putNewList(transitions, viewStateClass) : list4)).add(transition4);
        // Transitions 5 and 6 feed promoFlow and amountFlow directly to ValidationStateLambda
        // reducers 15 and 16.
        jb0.i_2 promoFlow = feature.promoFlow;
        TransitionBuilder transition5 = new TransitionBuilder(promoFlow);
        transition5.stateReducer = new ValidationStateLambda(3, null, 15);
        Object list5 = transitions.get(viewStateClass);
        ((Collection) (List) (list5 == null ? MapUtils.putNewList(transitions, viewStateClass) : list5)).add(transition5);
        TransitionBuilder transition6 = new TransitionBuilder(amountFlow);
        transition6.stateReducer = new ValidationStateLambda(3, null, 16);
        Object list6 = transitions.get(viewStateClass);
        ((Collection) (List) (list6 == null ? MapUtils.putNewList(transitions, viewStateClass) : list6)).add(transition6);
        jb0.i_2 repositoryState = feature.repositoryState;
        PairSuspendFunction pairFunction = new PairSuspendFunction(3, null, 1);
        // For transition 7, FlowCombiner joins amountFlow with repositoryState through
        // PairSuspendFunction. amountFlow also drives transition 6 on its own.
        FlowCombiner amountWithRepository = new FlowCombiner(amountFlow, repositoryState, pairFunction, 1);
        TransitionBuilder transition7 = new TransitionBuilder(amountWithRepository);
        transition7.stateReducer = new ValidationStateLambda(3, null, 17);
        Object list7 = transitions.get(viewStateClass);
        ((Collection) (List) (list7 == null ? MapUtils.putNewList(transitions, viewStateClass) : list7)).add(transition7);
        // Reads the state flow of the submit action's machine; the cast throws ClassCastException
        // if that flow is not a jb0.z1_2.
        jb0.z1_2 submitState = (jb0.z1_2) feature.submitAction.machine.stateFlow;
        TransitionBuilder transition8 = new TransitionBuilder(submitState);
        transition8.stateReducer = new ValidationStateLambda(3, null, 18);
        Object list8 = transitions.get(viewStateClass);
        ((Collection) (List) (list8 == null ? MapUtils.putNewList(transitions, viewStateClass) : list8)).add(transition8);
        // From here on, many sources are derived from paymentForm.stateReader through
        // FlowUtilsKt.transformFlow, each with its own FlowLambda index.
        jb0.i_2 formFlow5 = FlowUtilsKt.transformFlow(paymentForm.stateReader, new FlowLambda(2, null, 5));
        TransitionBuilder transition9 = new TransitionBuilder(formFlow5);
        transition9.stateReducer = new ValidationStateLambda(3, null, 19);
        Object list9 = transitions.get(viewStateClass);
        ((Collection) (List) (list9 == null ? MapUtils.putNewList(transitions, viewStateClass) : list9)).add(transition9);
        jb0.i_2 promoText = feature.promoText;
        TransitionBuilder transition10 = new TransitionBuilder(promoText);
        transition10.stateReducer = new ValidationStateLambda(3, null, 20);
        Object list10 = transitions.get(viewStateClass);
        ((Collection) (List) (list10 == null ? MapUtils.putNewList(transitions, viewStateClass) : list10)).add(transition10);
        // Transitions 11 and 12 treat the agent-information and account-requisites intents the
        // same way as transition 2: each is wrapped with jb0.u_2.J and its own
        // CloseTradeResponseCompanion, then handed to StateActionCoroutine 9 or 10.
        kb0.j_2 agentInformationLatest = jb0.u_2.J(select(ShowAgentInformationRef.showAgentInformationRef), new CloseTradeResponseCompanion(1, this, null));
        TransitionBuilder transition11 = new TransitionBuilder(agentInformationLatest);
        transition11.stateHandler = new StateActionCoroutine(this, null, 9);
        Object list11 = transitions.get(viewStateClass);
        ((Collection) (List) (list11 == null ? MapUtils.putNewList(transitions, viewStateClass) : list11)).add(transition11);
        kb0.j_2 accountRequisitesLatest = jb0.u_2.J(select(ShowAccountRequisitesRef.showAccountRequisitesRef), new CloseTradeResponseCompanion(2, this, null));
        TransitionBuilder transition12 = new TransitionBuilder(accountRequisitesLatest);
        transition12.stateHandler = new StateActionCoroutine(this, null, 10);
        Object list12 = transitions.get(viewStateClass);
        ((Collection) (List) (list12 == null ? MapUtils.putNewList(transitions, viewStateClass) : list12)).add(transition12);
        FlowCombiner combinedState = feature.combinedState;
        TransitionBuilder transition13 = new TransitionBuilder(combinedState);
        transition13.stateReducer = new StateReducerLambda(3, null, 0);
        Object list13 = transitions.get(viewStateClass);
        ((Collection) (List) (list13 == null ? MapUtils.putNewList(transitions, viewStateClass) : list13)).add(transition13);
        // Copy and share intents go to CoroutineLambda handlers 18 and 19, both built with this
        // view model.
        jb0.n1_2 copyIntents = select(CopyRef.copyRef);
        TransitionBuilder transition14 = new TransitionBuilder(copyIntents);
        transition14.stateHandler = new CoroutineLambda(this, null, 18);
        Object list14 = transitions.get(viewStateClass);
        ((Collection) (List) (list14 == null ? MapUtils.putNewList(transitions, viewStateClass) : list14)).add(transition14);
        jb0.n1_2 shareIntents = select(SharePropertyRef.SHARE_PROPERTY);
        TransitionBuilder transition15 = new TransitionBuilder(shareIntents);
        transition15.stateHandler = new CoroutineLambda(this, null, 19);
        Object list15 = transitions.get(viewStateClass);
        ((Collection) (List) (list15 == null ? MapUtils.putNewList(transitions, viewStateClass) : list15)).add(transition15);
        // Transition 16 wraps a form-derived flow with jb0.u_2.J and CloseTradeResponseCompanion
        // 3, then passes the result through jb0.u_2.p.
        jb0.i_2 distinctFormFlow = jb0.u_2.p(jb0.u_2.J(FlowUtilsKt.transformFlow(paymentForm.stateReader, new FlowLambda(2, null, 6)), new CloseTradeResponseCompanion(3, this, null)));
        TransitionBuilder transition16 = new TransitionBuilder(distinctFormFlow);
        transition16.stateReducer = new StateReducerLambda(3, null, 1);
        Object list16 = transitions.get(viewStateClass);
        ((Collection) (List) (list16 == null ? MapUtils.putNewList(transitions, viewStateClass) : list16)).add(transition16);
        // Transition 17 gives jb0.u_2.m four sources: two form-derived flows, feature.currencyFlow
        // and a flow derived from accountFlow. A QuotesSnapshotContinuation is its last argument.
        FlowOperator combinedForm = jb0.u_2.m(FlowUtilsKt.transformFlow(paymentForm.stateReader, new FlowLambda(2, null, 7)), FlowUtilsKt.transformFlow(paymentForm.stateReader, new FlowLambda(2, null, 8)), feature.currencyFlow,
                FlowUtilsKt.transformFlow(accountFlow, new FlowLambda(2, null, 9)), new QuotesSnapshotContinuation(5, null, 2));
        TransitionBuilder transition17 = new TransitionBuilder(combinedForm);
        transition17.stateReducer = new ValidationStateLambda(3, null, 21);
        Object list17 = transitions.get(viewStateClass);
        ((Collection) (List) (list17 == null ? MapUtils.putNewList(transitions, viewStateClass) : list17)).add(transition17);
        jb0.i_2[] formFlows = {FlowUtilsKt.transformFlow(paymentForm.stateReader, new FlowLambda(2, null, 10)), FlowUtilsKt.transformFlow(paymentForm.stateReader, new FlowLambda(2, null, 11)),
                FlowUtilsKt.transformFlow(paymentForm.stateReader, new FlowLambda(2, null, 12)), FlowUtilsKt.transformFlow(paymentForm.stateReader, new FlowLambda(2, null, 13))};
        // Transition 18 bundles four more form-derived flows (FlowLambda 10 to 13) into one
        // ArrayFlow.
        ArrayFlow formArrayFlow = new ArrayFlow(formFlows, 8);
        TransitionBuilder transition18 = new TransitionBuilder(formArrayFlow);
        transition18.stateReducer = new ValidationStateLambda(3, null, 22);
        Object list18 = transitions.get(viewStateClass);
        ((Collection) (List) (list18 == null ? MapUtils.putNewList(transitions, viewStateClass) : list18)).add(transition18);
        jb0.i_2 formFlow14 = FlowUtilsKt.transformFlow(paymentForm.stateReader, new FlowLambda(2, null, 14));
        jb0.i_2 formFlow15 = FlowUtilsKt.transformFlow(paymentForm.stateReader, new FlowLambda(2, null, 15));
        ValidationStateLambda formPairMerge = new ValidationStateLambda(3, null, 23);
        // Transition 19 joins two form-derived flows through ValidationStateLambda 23;
        // ValidationStateLambda 24 is the reducer.
        FlowCombiner formPair = new FlowCombiner(formFlow14, formFlow15, formPairMerge, 1);
        TransitionBuilder transition19 = new TransitionBuilder(formPair);
        transition19.stateReducer = new ValidationStateLambda(3, null, 24);
        Object list19 = transitions.get(viewStateClass);
        ((Collection) (List) (list19 == null ? MapUtils.putNewList(transitions, viewStateClass) : list19)).add(transition19);
        TransitionBuilder transition20 = new TransitionBuilder(accountFlow);
        // Unlike the reducers above, which are built without a view model, this TradeStateReducer
        // holds this view model.
        transition20.stateReducer = new TradeStateReducer(this, null, 21);
        Object list20 = transitions.get(viewStateClass);
        ((Collection) (List) (list20 == null ? MapUtils.putNewList(transitions, viewStateClass) : list20)).add(transition20);
        jb0.n1_2 commissionMessageIntents = select(CommissionMessagePropertyRef.COMMISSION_MESSAGE_PROPERTY);
        TransitionBuilder transition21 = new TransitionBuilder(commissionMessageIntents);
        // Transitions 21 and 22 send commission-message intents to CardEventHandler 1, which shows
        // a dialog, and change-source intents to CardEventHandler 2, which calls sendIntent.
        transition21.stateHandler = new CardEventHandler(1, this, null);
        Object list21 = transitions.get(viewStateClass);
        ((Collection) (List) (list21 == null ? MapUtils.putNewList(transitions, viewStateClass) : list21)).add(transition21);
        jb0.n1_2 changeSourceIntents = select(ChangeSourcePropertyRef.CHANGE_SOURCE_PROPERTY);
        TransitionBuilder transition22 = new TransitionBuilder(changeSourceIntents);
        transition22.stateHandler = new CardEventHandler(2, this, null);
        Object list22 = transitions.get(viewStateClass);
        ((Collection) (List) (list22 == null ? MapUtils.putNewList(transitions, viewStateClass) : list22)).add(transition22);
        kb0.j_2 changeDestinationLatest = jb0.u_2.J(select(ChangeDestinationPropertyRef.CHANGE_DESTINATION_PROPERTY), new CloseTradeResponseCompanion(4, this, null));
        TransitionBuilder transition23 = new TransitionBuilder(changeDestinationLatest);
        transition23.stateHandler = new StateActionCoroutine(this, null, 11);
        Object list23 = transitions.get(viewStateClass);
        ((Collection) (List) (list23 == null ? MapUtils.putNewList(transitions, viewStateClass) : list23)).add(transition23);
        jb0.n1_2 selectDestinationIntents = select(SelectDestinationPropertyRef.SELECT_DESTINATION_PROPERTY);
        TransitionBuilder transition24 = new TransitionBuilder(selectDestinationIntents);
        // First transition filed under currentStateClass; all transitions from here to 38 use that
        // key.
        transition24.stateHandler = new PromoCodeSuspendLambda(0, this, null);
        Object list24 = transitions.get(currentStateClass);
        ((Collection) (List) (list24 == null ? MapUtils.putNewList(transitions, currentStateClass) : list24)).add(transition24);
        // changePromoCode is wrapped with jb0.u_2.J like the other CloseTradeResponseCompanion
        // cases, while applyPromoCode in transition 26 goes straight to PromoCodeSuspendLambda 1.
        kb0.j_2 changePromoCodeLatest = jb0.u_2.J(select(ChangePromoCodeProperty.instance), new CloseTradeResponseCompanion(5, this, null));
        TransitionBuilder transition25 = new TransitionBuilder(changePromoCodeLatest);
        transition25.stateHandler = new StateActionCoroutine(this, null, 12);
        Object list25 = transitions.get(currentStateClass);
        ((Collection) (List) (list25 == null ? MapUtils.putNewList(transitions, currentStateClass) : list25)).add(transition25);
        jb0.n1_2 applyPromoCodeIntents = select(ApplyPromoCodeProperty.instance);
        TransitionBuilder transition26 = new TransitionBuilder(applyPromoCodeIntents);
        transition26.stateHandler = new PromoCodeSuspendLambda(1, this, null);
        Object list26 = transitions.get(currentStateClass);
        ((Collection) (List) (list26 == null ? MapUtils.putNewList(transitions, currentStateClass) : list26)).add(transition26);
        // FlowFactory.create, called with false, turns feature.cardDetails.state into the source
        // for StateActionCoroutine 14; transition 36 does the same with confirmState.state.
        AsFlow cardDetailsFlow = FlowFactory.create(feature.cardDetails.state, false);
        TransitionBuilder transition27 = new TransitionBuilder(cardDetailsFlow);
        transition27.stateHandler = new StateActionCoroutine(this, null, 14);
        Object list27 = transitions.get(currentStateClass);
        ((Collection) (List) (list27 == null ? MapUtils.putNewList(transitions, currentStateClass) : list27)).add(transition27);
        SelectorFlowMapper accountSelector = new SelectorFlowMapper(accountFlow, 25);
        jb0.i_2 formFlow17 = FlowUtilsKt.transformFlow(paymentForm.stateReader, new FlowLambda(2, null, 17));
        ValidationStateLambda accountPairMerge = new ValidationStateLambda(3, null, 25);
        // Transition 28 pairs a SelectorFlowMapper over accountFlow with a form-derived flow,
        // merged by ValidationStateLambda 25.
        FlowCombiner accountPair = new FlowCombiner(accountSelector, formFlow17, accountPairMerge, 1);
        TransitionBuilder transition28 = new TransitionBuilder(accountPair);
        transition28.stateReducer = new ValidationStateLambda(3, null, 26);
        Object list28 = transitions.get(currentStateClass);
        ((Collection) (List) (list28 == null ? MapUtils.putNewList(transitions, currentStateClass) : list28)).add(transition28);
        jb0.i_2 queryFlow = feature.queryFlow;
        TransitionBuilder transition29 = new TransitionBuilder(queryFlow);
        transition29.stateReducer = new StateReducerLambda(3, null, 2);
        Object list29 = transitions.get(currentStateClass);
        ((Collection) (List) (list29 == null ? MapUtils.putNewList(transitions, currentStateClass) : list29)).add(transition29);
        jb0.n1_2 openProfileIntents = select(OpenProfileProperty.instance);
        TransitionBuilder transition30 = new TransitionBuilder(openProfileIntents);
        // Open-profile and verify-profile intents reach CardEventHandler 3 and 4. Each of those
        // only calls sendIntent with a fixed object.
        transition30.stateHandler = new CardEventHandler(3, this, null);
        Object list30 = transitions.get(currentStateClass);
        ((Collection) (List) (list30 == null ? MapUtils.putNewList(transitions, currentStateClass) : list30)).add(transition30);
        jb0.n1_2 verifyProfileIntents = select(VerifyProfileProperty.instance);
        TransitionBuilder transition31 = new TransitionBuilder(verifyProfileIntents);
        transition31.stateHandler = new CardEventHandler(4, this, null);
        Object list31 = transitions.get(currentStateClass);
        ((Collection) (List) (list31 == null ? MapUtils.putNewList(transitions, currentStateClass) : list31)).add(transition31);
        kb0.j_2 cardFlow = feature.cardFlow;
        TransitionBuilder transition32 = new TransitionBuilder(cardFlow);
        transition32.stateReducer = new StateReducerLambda(3, null, 3);
        Object list32 = transitions.get(currentStateClass);
        ((Collection) (List) (list32 == null ? MapUtils.putNewList(transitions, currentStateClass) : list32)).add(transition32);
        jb0.i_2 amountText = feature.amountText;
        TransitionBuilder transition33 = new TransitionBuilder(amountText);
        transition33.stateReducer = new ValidationStateLambda(3, null, 27);
        Object list33 = transitions.get(currentStateClass);
        ((Collection) (List) (list33 == null ? MapUtils.putNewList(transitions, currentStateClass) : list33)).add(transition33);
        // Change-card-method intents go to StateUpdateAction 0; transition 38 uses the same class
        // with index 1.
        jb0.n1_2 changeCardMethodIntents = select(ChangeCardMethodProperty.instance);
        TransitionBuilder transition34 = new TransitionBuilder(changeCardMethodIntents);
        transition34.stateHandler = new StateUpdateAction(0, this, null);
        Object list34 = transitions.get(currentStateClass);
        ((Collection) (List) (list34 == null ? MapUtils.putNewList(transitions, currentStateClass) : list34)).add(transition34);
        jb0.n1_2 selectCardMethodIntents = select(SelectCardMethodRef.selectCardMethodRef);
        TransitionBuilder transition35 = new TransitionBuilder(selectCardMethodIntents);
        transition35.stateHandler = new StateActionCoroutine(this, null, 16);
        Object list35 = transitions.get(currentStateClass);
        ((Collection) (List) (list35 == null ? MapUtils.putNewList(transitions, currentStateClass) : list35)).add(transition35);
        AsFlow confirmFlow = FlowFactory.create(feature.confirmState.state, false);
        TransitionBuilder transition36 = new TransitionBuilder(confirmFlow);
        transition36.stateHandler = new StateActionCoroutine(this, null, 17);
        Object list36 = transitions.get(currentStateClass);
        ((Collection) (List) (list36 == null ? MapUtils.putNewList(transitions, currentStateClass) : list36)).add(transition36);
        jb0.n1_2 contactSupportIntents = select(ContactSupportRef.contactSupportRef);
        TransitionBuilder transition37 = new TransitionBuilder(contactSupportIntents);
        // Contact-support intents run CardEventHandler 5, which goes through the scanner field.
        transition37.stateHandler = new CardEventHandler(5, this, null);
        Object list37 = transitions.get(currentStateClass);
        ((Collection) (List) (list37 == null ? MapUtils.putNewList(transitions, currentStateClass) : list37)).add(transition37);
        jb0.n1_2 submitIntents = select(SubmitRef.submitRef);
        TransitionBuilder transition38 = new TransitionBuilder(submitIntents);
        // Transition 38 is the only one with both a reducer and a handler: submit intents run a
        // ValidationStateLambda built with this view model, and also StateUpdateAction 1.
        transition38.stateReducer = new ValidationStateLambda(this, null);
        transition38.stateHandler = new StateUpdateAction(1, this, null);
        Object list38 = transitions.get(currentStateClass);
        ((Collection) (List) (list38 == null ? MapUtils.putNewList(transitions, currentStateClass) : list38)).add(transition38);
        // install receives the spec after all transitions are added and before build, so anything
        // it sets on the spec ends up in the config. The two ScreenCallback instances, 0 and 1,
        // give it this view model.
        ScreenDefaults.install(this, spec, new ContentLambda(6, (byte) 0), new FieldSelector(21), new ScreenCallback(this, 0), null, new ScreenCallback(this, 1), null, null,
                168);
        // build reads the finished spec once; later changes to spec do not reach this MachineFlow
        // unless build reads them by reference.
        MachineConfig config = TransitionKt.build(spec);
        return new MachineFlow(config);
    }

    /**
     * Returns the same TransferIntents on every call, the one whose fields the property references
     * read.
     */
    @Override
    public final MviIntentHolder getUiState() {
        return this.uiState;
    }

    /**
     * Each call sends once more on feature.loadingState through ActionSender; nothing in this
     * class records that it has already run.
     */
    @Override
    public final void onEnter() {
        ActionSender.send(this.feature.loadingState, null, 3);
    }

    @Override
    public final void dispatchRequest(String fieldId, FormValue value) {
        // The base handling runs first for every field id; the job step below follows only for
        // payment fields.
        super.dispatchRequest(fieldId, value);
        this.feature.getClass();
        // For a payment field, an existing feature.job is first given f(null), and then a new job
        // from g1_2.c for this field id takes its place. feature.job therefore belongs to the last
        // payment field edited, and the null check lets the first edit skip straight to the
        // replacement.
        if (PaymentViewModel.isPaymentField(fieldId)) {
            gb0.u1_2 job = this.feature.job;
            if (job != null) {
                job.f(null);
            }
            this.feature.job = g1_2.c(this.feature.paymentMethod, new FieldId2(fieldId), null, 6);
        }
    }

    /**
     * Replaces the base behaviour with a send on uiState.submit; the base version stays reachable
     * through superEmitState.
     */
    @Override
    public final void emitState() {
        this.uiState.submit.send();
    }

    /**
     * Private bridge to the base emitState, which the override above hides from ordinary calls.
     */
    private void superEmitState() {
        super.emitState();
    }
}
