/*
 * Settings screen view model. buildContent gathers every input the screen reacts to: intent flows
 * from SettingsIntents, the form's flows and requests, navigator state, permission states and its
 * own loading flag. Each one becomes a MachineFlow binding or a binder call, filed under
 * ViewState's class in a ScreenSpec, and the spec is turned into a StateMachine0. Bindings with a
 * reducer fold emissions into ViewState; bindings with an effect run work on emission. showLoading
 * and hideLoading write loadingState, which buildContent binds back into the machine, so the
 * loading flag reaches state through the same path as every other input.
 */
package app.profile.settings;

import app.actions.ActionHandlerContinuation;
import app.actions.StateManager;
import app.actions.StateReducerContinuation;
import app.attachment.ImagePickerLauncher;
import app.common.ScreenSpec;
import app.compose.lambdas.SuspendActionHandler;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.onboarding2.ProfileState;
import app.profile.FormViewModel;
import app.screen.ComposableScreenLambda;
import app.share.ShareLauncher;
import app.trading.SwitchingSuspendLambda;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateMachine0;
import app.ui.compose2.ComposableBlock;
import app.ui.compose2.FlowActionMapper;
import app.ui2.ActionRunner;
import app.ui2.ContentBuilder;
import app.util3.FlowAdapters;
import app.viewmodel.TradeViewModel;
import background.AppComponent;
import binding.IntentBinder;
import com.google.android.gms.internal.measurement.e4_2;
import flows.FlowUtils;
import flows.StateCell;
import lists.EmptyItems;
import lorlato.HandlerRegistry;
import mvi.MviIntentHolder;
import permissions.PermissionManager;
import reflection.ClassLookup;
import values.DefaultValue;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

/**
 * Holds its collaborators for the machine built in buildContent. getIntents exposes the same
 * SettingsIntents object that the constructor created.
 */
public final class SettingsViewModel extends ViewModel {

    /**
     * Its stateFlow is folded into ViewState by a reducer in buildContent.
     */
    public final TradeViewModel navigator;
    /**
     * Supplies most non-intent inputs: stateChanges, stepOne, stepFive, stepFourteen and
     * accountInfo, plus the load, sync, update, edit and submit requests.
     */
    public final FormViewModel accountState;
    /**
     * Generated once per instance, at construction.
     */
    public final String sessionId = ActionRunner.generateId();
    public final ImagePickerLauncher userProfile;
    /**
     * Its permissionStates are watched by an effect binding near the end of buildContent.
     */
    public final PermissionManager tradeSettings;
    public final ProfileState scope;
    /**
     * Its source feeds a StateUpdateStep reducer in buildContent.
     */
    public final AppComponent strings;
    public final ShareLauncher analytics;
    /**
     * Starts as TRUE, so the loading flag is on until hideLoading runs. It is also bound as a flow
     * in buildContent, so changes reach the machine.
     */
    public final StateCell loadingState = FlowUtils.stateOf(Boolean.TRUE);
    /**
     * Constant true; isEnabled returns it unchanged.
     */
    public final boolean enabled = true;
    public final SettingsIntents intents;

    /**
     * Parameter names differ from the fields they fill, so go by the assignments. For example, the
     * parameter named navigator goes to strings, accountState goes to userProfile, and userProfile
     * goes to tradeSettings.
     */
    public SettingsViewModel(TradeViewModel styles, AppComponent navigator, FormViewModel authViewModel, ImagePickerLauncher accountState, PermissionManager userProfile, ShareLauncher analytics, ProfileState tradeSettings) {
        super();
        this.navigator = styles;
        this.strings = navigator;
        this.accountState = authViewModel;
        this.userProfile = accountState;
        this.tradeSettings = userProfile;
        this.analytics = analytics;
        this.scope = tradeSettings;
        // Created here, so getIntents returns the same holder for the whole life of the view
        // model.
        this.intents = new SettingsIntents();
    }

    @Override
    public final MviIntentHolder getIntents() {
        // Returns the holder made in the constructor, never a new one.
        return this.intents;
    }

    @Override
    public final boolean isEnabled() {
        // Always true, because enabled is fixed at construction.
        return this.enabled;
    }

    @Override
    public final void showLoading() {
        // Writes TRUE into loadingState, which the loading binding in buildContent reads.
        this.loadingState.updateState(null, Boolean.TRUE);
    }

    @Override
    public final void hideLoading() {
        // Writes FALSE. Together with showLoading, the most recent call decides the value the
        // loading binding sees.
        this.loadingState.updateState(null, Boolean.FALSE);
    }

    @Override
    public final StateMachine0 buildContent() {
        KClass stateClass;
        // stateClass is the map key for every handler list below, so every MachineFlow added here
        // is attached to ViewState.
        ScreenSpec spec = new ScreenSpec(stateClass = ClassLookup.instance.kotlinClass(ViewState.class));
        EmptyItems noItems = EmptyItems.INSTANCE;
        DefaultValue defaultValue = DefaultValue.INSTANCE;
        // The initial ViewState has the profile scope first, two DefaultValue slots, empty items
        // and both boolean flags false, with the remaining slots null.
        ViewState initialState = new ViewState(this.scope, null, null, null, defaultValue, defaultValue, null, false, noItems, false);
        // Pairs the initial state with a null second element.
        spec.initialState = new Pair<>(initialState, null);
        // every flow binding is appended to the list kept for the state class
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;

        // intentFlow receives the reference or property singleton for one intent field. This
        // binding drives an effect, not a state change.
        MachineFlow navigateBack = new MachineFlow(intentFlow(NavigateBackReference.INSTANCE));
        navigateBack.effect = new ProfileEffectHandler(this, null, 0);
        // Get-or-create: the first binding makes the list through MapUtils.putNewList, and later
        // ones find it and append. As a result, list order matches the order of registration
        // below.
        Object existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(navigateBack);

        MachineFlow changeTab = new MachineFlow(intentFlow(ChangeTabReference.INSTANCE));
        // Reducers here use StateReducerContinuation with first argument 3. The last argument
        // takes each of the values 26 through 29 once across the four instances.
        changeTab.reducer = new StateReducerContinuation(3, null, 26);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(changeTab);

        FormViewModel form = this.accountState;
        // form.stateChanges is bound directly without intentFlow, as are stepOne and accountInfo.
        MachineFlow stateChanges = new MachineFlow(form.stateChanges);
        stateChanges.reducer = new StateReducerContinuation(3, null, 27);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(stateChanges);

        // This one is bound through a property singleton rather than a Reference INSTANCE; both
        // kinds are passed to intentFlow in the same way.
        MachineFlow swapFree = new MachineFlow(intentFlow(OpenSwapFreeApplicationProperty.property));
        swapFree.effect = new ProfileEffectHandler(this, null, 1);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(swapFree);

        MachineFlow bannerContent = new MachineFlow(intentFlow(OpenBannerContentProperty.property));
        // Banner content uses SuspendActionHandler and hiding the banner uses CoroutineLambda,
        // unlike the ProfileEffectHandler that most other intents use.
        bannerContent.effect = new SuspendActionHandler(this, null, 1);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(bannerContent);

        MachineFlow hideBanner = new MachineFlow(intentFlow(HideBannerReference.INSTANCE));
        hideBanner.effect = new CoroutineLambda(this, null, 0);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(hideBanner);

        // form.loadRequest goes through IntentBinder rather than a MachineFlow, with
        // ProfilePhotoChangedHandler(this, 1). updateRequest uses the same class with 0.
        IntentBinder.bind(spec, form.loadRequest, null, null, null, new ComposableScreenLambda(16), new ProfilePhotoChangedHandler(this, 1), null, 78);

        MachineFlow riskAcceptance = new MachineFlow(intentFlow(OpenRiskAcceptanceProperty.property));
        // Across this method, ProfileEffectHandler receives the integers 0 through 25, each used
        // exactly once.
        riskAcceptance.effect = new ProfileEffectHandler(this, null, 20);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(riskAcceptance);

        MachineFlow stepOne = new MachineFlow(form.stepOne);
        // StateUpdateStep reducers get 2 here, 0 for the strings source and 1 for accountInfo.
        stepOne.reducer = new StateUpdateStep(3, null, 2);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(stepOne);

        MachineFlow addressConfirmation = new MachineFlow(intentFlow(OpenAddressConfirmationProperty.property));
        addressConfirmation.effect = new ProfileEffectHandler(this, null, 23);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(addressConfirmation);

        MachineFlow identityConfirmation = new MachineFlow(intentFlow(OpenIdentityConfirmationProperty.property));
        identityConfirmation.effect = new ProfileEffectHandler(this, null, 24);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(identityConfirmation);

        MachineFlow identityAndAddress = new MachineFlow(intentFlow(OpenIdentityAndAddressConfirmationProperty.property));
        identityAndAddress.effect = new ProfileEffectHandler(this, null, 25);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(identityAndAddress);

        MachineFlow politicallySignificant = new MachineFlow(intentFlow(OpenPoliticallySignificantPersonProperty.property));
        politicallySignificant.effect = new ProfileEffectHandler(this, null, 19);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(politicallySignificant);

        MachineFlow questionnaire = new MachineFlow(intentFlow(OpenQuestionnaireProperty.property));
        questionnaire.effect = new EffectEmitLambda(this, null, 0);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(questionnaire);

        // stepFive is bound twice: here as a primary handler with ShowAlertAction(this, 0), and
        // again below, where its adapted flow feeds ErrorEmitLambda(this, null, 1).
        HandlerRegistry.addPrimaryHandler(spec, form.stepFive, new FlowActionMapper(16), new ComposableScreenLambda(17), new e4_2(new ShowAlertAction(this, 0)), 48);

        // FlowAdapters.adapt wraps stepFive.flow before it goes into a MachineFlow. stepFourteen's
        // flow goes through the same adapter later, with ErrorEmitLambda(this, null, 0).
        MachineFlow stepFiveResults = new MachineFlow(FlowAdapters.adapt(form.stepFive.flow));
        stepFiveResults.effect = new ErrorEmitLambda(this, null, 1);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(stepFiveResults);

        MachineFlow refresh = new MachineFlow(intentFlow(RefreshProperty.property));
        // EffectEmitLambda takes 1 here and 0 for the questionnaire intent.
        refresh.effect = new EffectEmitLambda(this, null, 1);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(refresh);

        MachineFlow referralGroup = new MachineFlow(intentFlow(OpenReferralGroupChangingProperty.property));
        referralGroup.effect = new ProfileEffectHandler(this, null, 21);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(referralGroup);

        MachineFlow phoneVerification = new MachineFlow(intentFlow(OpenPhoneVerificationProperty.property));
        phoneVerification.effect = new ProfileEffectHandler(this, null, 22);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(phoneVerification);

        MachineFlow pinCode = new MachineFlow(intentFlow(OpenPinCodeSettingsReference.INSTANCE));
        // The intent bindings from here to the logout binding set only effect and leave reducer
        // unset.
        pinCode.effect = new ProfileEffectHandler(this, null, 10);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(pinCode);

        MachineFlow userSessions = new MachineFlow(intentFlow(OpenUserSessionsReference.INSTANCE));
        userSessions.effect = new ProfileEffectHandler(this, null, 11);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(userSessions);

        MachineFlow deleteAccount = new MachineFlow(intentFlow(DeleteAccountReference.INSTANCE));
        deleteAccount.effect = new ProfileEffectHandler(this, null, 12);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(deleteAccount);

        MachineFlow themeSettings = new MachineFlow(intentFlow(OpenThemeSettingsReference.INSTANCE));
        themeSettings.effect = new ProfileEffectHandler(this, null, 13);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(themeSettings);

        MachineFlow tradeSettingsIntents = new MachineFlow(intentFlow(OpenTradeSettingsReference.INSTANCE));
        tradeSettingsIntents.effect = new ProfileEffectHandler(this, null, 6);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(tradeSettingsIntents);

        MachineFlow linkedAccounts = new MachineFlow(intentFlow(LinkedAccountsProperty.property));
        linkedAccounts.effect = new ProfileEffectHandler(this, null, 7);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(linkedAccounts);

        MachineFlow authentication = new MachineFlow(intentFlow(OpenAuthenticationReference.INSTANCE));
        authentication.effect = new ProfileEffectHandler(this, null, 8);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(authentication);

        MachineFlow passwordChanging = new MachineFlow(intentFlow(OpenPasswordChangingReference.INSTANCE));
        passwordChanging.effect = new ProfileEffectHandler(this, null, 9);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(passwordChanging);

        // navigator.stateFlow is folded into ViewState by the reducer with index 29.
        MachineFlow navigatorState = new MachineFlow(this.navigator.stateFlow);
        navigatorState.reducer = new StateReducerContinuation(3, null, 29);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(navigatorState);

        // strings.source is wrapped in a StateManager with 12, while permission states use 11.
        MachineFlow sourceState = new MachineFlow(new StateManager(this.strings.source, 12));
        sourceState.reducer = new StateUpdateStep(3, null, 0);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(sourceState);

        MachineFlow languageSettings = new MachineFlow(intentFlow(OpenLanguageSettingsProperty.property));
        languageSettings.effect = new ProfileEffectHandler(this, null, 14);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(languageSettings);

        // A second trade-settings binding, separate from the one above, using handler index 15
        // instead of 6.
        MachineFlow secondTradeSettings = new MachineFlow(intentFlow(OpenTradeSettingsSecondReference.INSTANCE));
        secondTradeSettings.effect = new ProfileEffectHandler(this, null, 15);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(secondTradeSettings);

        MachineFlow oauth = new MachineFlow(intentFlow(OpenOAuthProperty.property));
        oauth.effect = new ProfileEffectHandler(this, null, 16);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(oauth);

        MachineFlow logout = new MachineFlow(intentFlow(RequestLogoutProperty.property));
        logout.effect = new ProfileEffectHandler(this, null, 5);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(logout);

        // syncRequest gets only ComposableScreenLambda(16) among the handler arguments. The load
        // and update bindings also pass a ProfilePhotoChangedHandler.
        IntentBinder.bind(spec, form.syncRequest, null, null, null, new ComposableScreenLambda(16), null, null, 110);

        MachineFlow avatarSettings = new MachineFlow(intentFlow(OpenAvatarSettingsProperty.property));
        // StateUpdateLambda reducers take 0 here and 1 for the merged flow below.
        avatarSettings.reducer = new StateUpdateLambda(3, null, 0);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(avatarSettings);

        // mergeFlows joins two intent streams, so an emission from either one runs the same
        // reducer.
        MachineFlow avatarDismissal = new MachineFlow(FlowUtils.mergeFlows(intentFlow(DismissAvatarSettingsProperty.property), intentFlow(RequestAvatarDeletionEffectProperty.property)));
        avatarDismissal.reducer = new StateUpdateLambda(3, null, 1);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(avatarDismissal);

        MachineFlow avatarFromCamera = new MachineFlow(intentFlow(OpenAvatarFromCameraProperty.property));
        // The camera, gallery and deletion bindings use handler indices 3, 4 and 2.
        avatarFromCamera.effect = new ProfileEffectHandler(this, null, 3);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(avatarFromCamera);

        MachineFlow avatarFromGallery = new MachineFlow(intentFlow(OpenAvatarFromGalleryProperty.property));
        avatarFromGallery.effect = new ProfileEffectHandler(this, null, 4);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(avatarFromGallery);

        MachineFlow avatarDeletion = new MachineFlow(intentFlow(RequestAvatarDeletionProperty.property));
        avatarDeletion.effect = new ProfileEffectHandler(this, null, 2);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(avatarDeletion);

        MachineFlow stepFourteenResults = new MachineFlow(FlowAdapters.adapt(form.stepFourteen.flow));
        stepFourteenResults.effect = new ErrorEmitLambda(this, null, 0);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(stepFourteenResults);

        // This is the only binding that sets both a reducer and an effect. loadingState is first
        // transformed through SwitchingSuspendLambda(null, this, 5), then given reducer index 28
        // and ActionHandlerContinuation index 14.
        MachineFlow loading = new MachineFlow(FlowUtils.transformWith(this.loadingState, new SwitchingSuspendLambda(null, this, 5)));
        loading.reducer = new StateReducerContinuation(3, null, 28);
        loading.effect = new ActionHandlerContinuation(this, null, 14);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(loading);

        // permissionStates gets an effect only, ActionHandlerContinuation index 15.
        MachineFlow permissions = new MachineFlow(new StateManager(this.tradeSettings.permissionStates, 11));
        permissions.effect = new ActionHandlerContinuation(this, null, 15);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(permissions);

        // updateRequest and submitRequest both pass an ErrorHandler as the third argument, with
        // index 0 and 1.
        IntentBinder.bind(spec, form.updateRequest, new ErrorHandler(this, 0), null, null, new ComposableScreenLambda(16), new ProfilePhotoChangedHandler(this, 0), null, 76);

        MachineFlow accountInfo = new MachineFlow(form.accountInfo);
        accountInfo.reducer = new StateUpdateStep(3, null, 1);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(accountInfo);

        // editRequest mirrors stepFive's primary-handler call, with FlowActionMapper 17,
        // ComposableScreenLambda 18 and ShowAlertAction index 1.
        HandlerRegistry.addPrimaryHandler(spec, form.editRequest, new FlowActionMapper(17), new ComposableScreenLambda(18), new e4_2(new ShowAlertAction(this, 1)), 48);

        MachineFlow notificationSettings = new MachineFlow(intentFlow(OpenNotificationSettingsProperty.property));
        notificationSettings.effect = new ProfileEffectHandler(this, null, 17);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(notificationSettings);

        // Time zone settings use index 18, next to notification settings at 17.
        MachineFlow timeZoneSettings = new MachineFlow(intentFlow(OpenTimeZoneSettingsProperty.property));
        timeZoneSettings.effect = new ProfileEffectHandler(this, null, 18);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(timeZoneSettings);

        // submitRequest passes ComposableBlock(26) in the argument where load and update pass a
        // ProfilePhotoChangedHandler.
        IntentBinder.bind(spec, form.submitRequest, new ErrorHandler(this, 1), null, null, new ComposableScreenLambda(19), new ComposableBlock(26), null, 76);

        // Runs last, after every binding above has been added to spec.
        MachineConfig config = ContentBuilder.build(spec);
        return new StateMachine0(config);
    }
}
