/*
 * Packs many unrelated two-argument callbacks into one Function2, where the lambdaId given at
 * construction picks the branch and captured supplies the one object that branch works on. Most
 * branches are Compose content. Some draw a back-navigation button from the captured holder's
 * intent and skip when the composer allows it. Others wrap a composable in a replace group, and a
 * few re-enter a composable with fixed flags. The rest are plain callbacks: error handlers that
 * show a snackbar, factories that build flow components or state machines from app dependency
 * holders, a label formatter and a view-state reducer. Callers must pair each id with the captured
 * type and argument types that its branch casts to.
 */
package app.trade.close;

import androidx.glance.appwidget.protobuf.g1_2;

import app.account.AccountModule;
import app.account.AccountState;
import app.account.flow.FlowController;
import app.account.ui.AccountComposables;
import app.account2.AccountContent;
import account2.AccountDetails;
import account2.ParticipationScreenKt;
import app.account5.RalvoVoIntents;
import app.account5.Investor;
import app.account5.ProfileField;
import app.accountdeletion.DeleteAccountIntents;
import app.cabinet.CabinetViewModel;
import app.cabinet.amount.CabinetModule;
import app.cabinet.amount.CabinetState;
import app.cabinet.application.DocumentsIntents;
import app.cabinet.application.DocumentsStep;
import app.cabinet.application.DocumentsViewModel;
import app.cabinet.application.ViewState;
import app.cabinet.ui.PaymentFlowViewModel;
import app.cabinet.ui2.NotificationsIntents;
import app.catalog.WidgetSelected;
import app.chat3.ChatScope;
import app.contest2.ContestApplication;
import kotlinx.coroutines.CoroutineScope;
import app.di2.AuthComponent;
import app.di2.OnboardingDiModule;
import app.di2.RegistrationComponent;
import app.di7.AppComponent;
import app.di7.AppComponentProvider;
import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;
import app.filters.ui.TraderFeatureModel;
import app.flow.transform.CoroutineScopeHolder;
import app.flow3.AuthState;
import app.flow3.ScreenModel;
import app.flows.AuthComponentFlow;
import app.flows.AuthStateFlow;
import app.flows.AuthorizedComponentFlow;
import app.flows.BannerItem;
import app.flows.ChatViewModel;
import app.flows.ChatsComponentFlow;
import app.flows.ChatsFlowState;
import app.flows.FlowEventHandler;
import app.flows.FlowItem;
import app.flows.NoticeItem;
import app.flows.OnboardingComponentFlow;
import app.flows.RegistrationComponentFlow;
import app.flows.RegistrationStateFlow;
import app.globalsearch.GlobalSearchIntents;
import app.menu.SuccessState;
import app.profile.FormViewModel;
import app.registration.RegistrationViewModel;
import app.result.ResultState;
import app.screens2.HomeComponent;
import app.settings.SettingsIntents;
import androidx.compose.runtime.Composer;
import app.trade.ui2.TradeEvents;
import app.trade.ui2.TradeViewModel;
import app.trading.intent.AccountInfoComposables;
import app.ui.compose2.CabinetComposables;
import app.ui.content2.SupportKey;
import app.ui5.StageNavigationIntents;
import app.viewstate.ButtonState;
import app.widget.state.WidgetContent;
import chart.ChartComposables;
import com.litefinance.cabinet.R;
import feedback.FeedbackComposables;
import history.AllPrevious;
import history.HistoryScope;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation9.LifecycleOwnerWrapper;
import lifecycle.state.CreationExtras;
import navigation.NavigationActions;
import network2.StateHolder;
import kotlin.jvm.internal.Reflection;
import registration.RegistrationState;
import registration.RegistrationStateMachine;
import resource2.Res;
import room.creation.RoomScreenKt;
import signup.RegistrationModel;
import stepresult.FlowStepResult;
import account.AccountSyncTrigger;
import verification.DeletedMessageCompanion;

// Several two-argument lambdas merged into one class; lambdaId selects the body.
public final class ComposeLambda implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 28 each have their own case, and any other value
     * falls to the default branch, which treats captured as a ChatScope.
     */
    public final int lambdaId;
    /**
     * The single captured value per instance. Each branch casts it to its own type, so an id
     * paired with the wrong object fails with ClassCastException when invoke runs, not at
     * construction.
     */
    public final Object captured;

    /**
     * Takes the id first; the other constructor takes captured first and the id last, and both
     * store the same two fields.
     */
    public ComposeLambda(int lambdaId, Object captured) {
        this.lambdaId = lambdaId;
        this.captured = captured;
    }

    /**
     * What p1 and p2 mean depends on the branch. Compose branches get a Composer and an Integer of
     * change flags, error handlers get a Throwable in p2 and never cast p1, factories get a scope
     * or flow item plus state or creation extras, and case 13 gets an index and a label. The
     * result is Unit, null, a built object or a string to match.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Assigned only in the RegistrationStateFlow branch of case 12; the other flow items
        // return their result directly.
        Object copy;
        // Holds the incoming label in case 13 until it is replaced by the platform name or by the
        // capitalized text.
        String str;
        int id = this.lambdaId;
        Object receiver = this.captured;
        switch (id) {
            case 0:
                PlaybackActions playbackActions = (PlaybackActions) receiver;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The low two bits of the change flags decide whether the button must be redrawn.
                // When they equal 2 and the composer permits skipping, skipToGroupEnd keeps the
                // group tree consistent without calling the button. Every navigation-button case
                // below repeats this pattern with a different intent holder.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    CabinetComposables.Quinary.NavigationButton(playbackActions.navigateBack, null, 0L, 0.0f, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                CabinetState cabinetState = (CabinetState) receiver;
                Composer composer2 = (Composer) p1;
                int changed2 = (Integer) p2;
                // Same back-button pattern as case 0, fed by the cabinet state's navigateBack.
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    CabinetComposables.Quinary.NavigationButton(cabinetState.navigateBack, null, 0L, 0.0f, composer2, 0, 14);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                CabinetModule cabinetModule = (CabinetModule) receiver;
                // The thrown value is not inspected: every error produces the same partial-success
                // snackbar, and finish() runs only after the snackbar has been posted.
                Throwable th = (Throwable) p2;
                cabinetModule.showSnackbar(new SnackbarContent(Res.text(R.string.stop_all_copying_partial_success_snack), null, null, 62));
                cabinetModule.finish();
                return Unit.INSTANCE;
            case 3:
                CabinetViewModel cabinetViewModel = (CabinetViewModel) receiver;
                Composer composer3 = (Composer) p1;
                // Restart-style branch: p2 is ignored and the flags come from the constant 9
                // passed through updateChangedFlags, so the sheet is re-entered with the same
                // flags whatever the caller sent.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
                FeedbackComposables.DismissableSheet(cabinetViewModel, composer3, flags);
                return Unit.INSTANCE;
            case 4:
                DeleteAccountIntents deleteAccountIntents = (DeleteAccountIntents) receiver;
                Composer composer4 = (Composer) p1;
                int changed3 = (Integer) p2;
                // Back button driven by the account-deletion intents' navigateBackIntent.
                if (composer4.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    CabinetComposables.Quinary.NavigationButton(deleteAccountIntents.navigateBackIntent, null, 0L, 0.0f, composer4, 0, 14);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                ProfileField profileField = (ProfileField) receiver;
                Composer composer5 = (Composer) p1;
                // Same restart pattern as case 3, but built from the constant 1.
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AccountComposables.changeAccountHeader(profileField, composer5, flags2);
                return Unit.INSTANCE;
            case 6:
                AccountState accountState = (AccountState) receiver;
                Composer composer6 = (Composer) p1;
                int changed4 = (Integer) p2;
                if (composer6.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    // Uses the icon variant of the navigation button, unlike the other back-button
                    // cases.
                    CabinetComposables.Quinary.NavigationIconButton(accountState.navigateBack, null, null, 0L, composer6, 0, 14);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                AccountModule accountModule = (AccountModule) receiver;
                Throwable th2 = (Throwable) p2;
                // Error branches 7, 11 and 19 share this shape: ErrorStateMapper turns the
                // Throwable in p2 into a message, which is shown as a snackbar, and p1 is never
                // cast.
                accountModule.showSnackbar(new SnackbarContent(ErrorStateMapper.getErrorMessage(th2), null, null, 54));
                return Unit.INSTANCE;
            case 8:
                GlobalSearchIntents globalSearchIntents = (GlobalSearchIntents) receiver;
                Composer composer7 = (Composer) p1;
                int changed5 = (Integer) p2;
                if (composer7.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    // Unlike the sibling back-button calls, this one passes a different set of
                    // trailing arguments. Edit them together with this call rather than copying
                    // them from another case.
                    CabinetComposables.Quinary.NavigationButton(globalSearchIntents.navigateBackIntent, null, 0L, 0, composer7, 3072, 6);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                NavigationActions navigationActions = (NavigationActions) receiver;
                Composer composer8 = (Composer) p1;
                int changed6 = (Integer) p2;
                if (composer8.shouldExecute((changed6 & 3) != 2, changed6 & 1)) {
                    CabinetComposables.Quinary.NavigationButton(navigationActions.navigateBack, null, 0L, 0.0f, composer8, 0, 14);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                SettingsIntents settingsIntents = (SettingsIntents) receiver;
                Composer composer9 = (Composer) p1;
                int changed7 = (Integer) p2;
                if (composer9.shouldExecute((changed7 & 3) != 2, changed7 & 1)) {
                    CabinetComposables.Quinary.NavigationButton(settingsIntents.navigateBack, null, 0L, 0.0f, composer9, 0, 14);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                TraderFeatureModel traderFeatureModel = (TraderFeatureModel) receiver;
                Throwable th3 = (Throwable) p2;
                traderFeatureModel.showSnackbar(new SnackbarContent(ErrorStateMapper.getErrorMessage(th3), null, null, 54));
                return Unit.INSTANCE;
            case 12:
                ChatViewModel chatViewModel = (ChatViewModel) receiver;
                // Case 12 maps a flow item to its component flow. Every branch wraps the lifecycle
                // owner with the given creation extras, so each built component gets its own
                // extras.
                AppComponent appComponent = chatViewModel.session;
                LifecycleOwnerWrapper lifecycleOwnerWrapper = (LifecycleOwnerWrapper) chatViewModel.owner;
                FlowItem flowItem = (FlowItem) p1;
                CreationExtras creationExtras = (CreationExtras) p2;
                if (flowItem instanceof AuthStateFlow) {
                    AuthState authState = ((AuthStateFlow) flowItem).state;
                    LifecycleOwnerWrapper withDelegate = lifecycleOwnerWrapper.withDelegate(creationExtras);
                    Reflection.factory.getOrCreateKotlinClass(AuthComponent.class);
                    // Each branch creates its FlowEventHandler with its own index: 0 for auth, 1
                    // for notice, 2 for chats, 3 for banner and 4 for registration.
                    return new AuthComponentFlow(new FlowController(authState, withDelegate, new AuthComponent(appComponent), new FlowEventHandler(chatViewModel, 0)));
                } else if (flowItem instanceof NoticeItem) {
                    LifecycleOwnerWrapper withDelegate2 = lifecycleOwnerWrapper.withDelegate(creationExtras);
                    Reflection.factory.getOrCreateKotlinClass(OnboardingDiModule.class);
                    return new OnboardingComponentFlow(new FlowController(withDelegate2, new OnboardingDiModule(appComponent), new FlowEventHandler(chatViewModel, 1)));
                } else if (flowItem instanceof ChatsFlowState) {
                    LifecycleOwnerWrapper withDelegate3 = lifecycleOwnerWrapper.withDelegate(creationExtras);
                    // The chats branch reuses the trade subcomponent and the fixed SupportKey
                    // instead of constructing a component of its own.
                    return new ChatsComponentFlow(new PaymentFlowViewModel(SupportKey.INSTANCE, withDelegate3, appComponent.tradeSubcomponent(), new FlowEventHandler(chatViewModel, 2)));
                } else if (flowItem instanceof BannerItem) {
                    // For banners the component comes from the analytics function held by the view
                    // model, called with the wrapped owner and handler, and the result is cast to
                    // HomeComponent.
                    return new AuthorizedComponentFlow((HomeComponent) chatViewModel.analytics.invoke(lifecycleOwnerWrapper.withDelegate(creationExtras), new FlowEventHandler(chatViewModel, 3)));
                } else {
                    if (flowItem instanceof RegistrationStateFlow) {
                        RegistrationState registrationState = ((RegistrationStateFlow) flowItem).state;
                        LifecycleOwnerWrapper withDelegate4 = lifecycleOwnerWrapper.withDelegate(creationExtras);
                        Reflection.factory.getOrCreateKotlinClass(RegistrationComponent.class);
                        copy = new RegistrationComponentFlow(new RegistrationViewModel(registrationState, withDelegate4, new RegistrationComponent(appComponent), new FlowEventHandler(chatViewModel, 4)));
                    } else {
                        // Any flow item type not matched above throws, so a new FlowItem subtype
                        // needs its own branch here.
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return copy;
            case 13:
                RalvoVoIntents ralvoVoIntents = (RalvoVoIntents) receiver;
                int intValue = (Integer) p1;
                str = (String) p2;
                // Index 0 shows the platform name; other labels get a capital first letter.
                if (intValue == 0) {
                    // The platform is read by ordinal, so reordering its enum constants changes
                    // the label, and any ordinal above 2 throws NoWhenBranchMatchedException.
                    int ordinal = ralvoVoIntents.platform.ordinal();
                    if (ordinal == 0) {
                        str = "MT4";
                    } else if (ordinal == 1) {
                        str = "MT5";
                    } else if (ordinal == 2) {
                        str = "CT";
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (str.length() > 0) {
                    // Only the first character is uppercased and the rest is kept as given, so
                    // "demo" becomes "Demo". An empty label skips this step and is returned
                    // unchanged.
                    str = Character.toUpperCase(str.charAt(0)) + str.substring(1);
                }
                return str;
            case 14:
                WidgetSelected widgetSelected = (WidgetSelected) receiver;
                Composer composer10 = (Composer) p1;
                // Replace-group branches (14 to 17 and default) wrap one composable between
                // startReplaceGroup and endReplaceGroup with a fixed key. Start and end must stay
                // paired, and these branches return null instead of Unit.
                composer10.startReplaceGroup(912185505);
                WidgetContent.WidgetModel(widgetSelected.kind, null, composer10, 2);
                composer10.endReplaceGroup();
                return null;
            case 15:
                ContestApplication contestApplication = (ContestApplication) receiver;
                Composer composer11 = (Composer) p1;
                composer11.startReplaceGroup(-1234582723);
                // Passes the contest info and account type from the captured application to the
                // participation screen.
                ParticipationScreenKt.showParticipationScreen(contestApplication.contestInfo, contestApplication.accountType, null, composer11, 4);
                composer11.endReplaceGroup();
                return null;
            case 16:
                AccountContent accountContent = (AccountContent) receiver;
                Composer composer12 = (Composer) p1;
                composer12.startReplaceGroup(837449601);
                // The captured AccountContent is cast to AccountDetails, so this case works only
                // when the content is that subtype.
                AccountInfoComposables.ScreenContent(((AccountDetails) accountContent).account, null, composer12, 2);
                composer12.endReplaceGroup();
                return null;
            case 17:
                HistoryScope historyScope = (HistoryScope) receiver;
                Composer composer13 = (Composer) p1;
                composer13.startReplaceGroup(1588943636);
                // As in case 16, the captured HistoryScope must actually be AllPrevious for the
                // cast to succeed.
                ChartComposables.ChartContent(((AllPrevious) historyScope).challenge, null, composer13, 2);
                composer13.endReplaceGroup();
                return null;
            case 18:
                TradeEvents tradeEvents = (TradeEvents) receiver;
                Composer composer14 = (Composer) p1;
                int changed8 = (Integer) p2;
                if (composer14.shouldExecute((changed8 & 3) != 2, changed8 & 1)) {
                    // Back button driven by the trade events' navigateBack.
                    CabinetComposables.Quinary.NavigationButton(tradeEvents.navigateBack, null, 0L, 0.0f, composer14, 0, 14);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                TradeViewModel tradeViewModel = (TradeViewModel) receiver;
                Throwable th4 = (Throwable) p2;
                tradeViewModel.showSnackbar(new SnackbarContent(ErrorStateMapper.getErrorMessage(th4), null, null, 54));
                return Unit.INSTANCE;
            case 20:
                AuthComponent authComponent = (AuthComponent) receiver;
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                AuthState authState2 = (AuthState) p2;
                // Case 20 builds a ScreenModel for the given scope and auth state. It takes the
                // error sink from the auth component, and the dependency scope, flow event sink
                // and UI action mediator from its app provider.
                StateHolder blockingErrorSink = authComponent.getBlockingErrorSink();
                AppComponentProvider appComponentProvider = authComponent.appComponent.module;
                CoroutineScopeHolder coroutineScopeHolder = appComponentProvider.dependencyScope;
                AppComponent appComponent2 = appComponentProvider.component;
                return new ScreenModel(coroutineScope, authState2, blockingErrorSink, coroutineScopeHolder, appComponent2.getAppFlowEventSink(), appComponentProvider.getAppUiActionsMediator());
            case 21:
                RegistrationComponent registrationComponent = (RegistrationComponent) receiver;
                CoroutineScope coroutineScope2 = (CoroutineScope) p1;
                RegistrationState registrationState2 = (RegistrationState) p2;
                // Same wiring as case 20 for registration, with the registration model added and
                // no UI action mediator.
                RegistrationModel registrationModel = registrationComponent.getRegistrationModel();
                StateHolder blockingErrorSink2 = registrationComponent.getBlockingErrorSink();
                AppComponentProvider appComponentProvider2 = registrationComponent.parent.module;
                CoroutineScopeHolder coroutineScopeHolder2 = appComponentProvider2.dependencyScope;
                AppComponent appComponent3 = appComponentProvider2.component;
                return new RegistrationStateMachine(coroutineScope2, registrationState2, registrationModel, blockingErrorSink2, coroutineScopeHolder2, appComponent3.getAppFlowEventSink());
            case 22:
                StageNavigationIntents stageNavigationIntents = (StageNavigationIntents) receiver;
                Composer composer15 = (Composer) p1;
                int changed9 = (Integer) p2;
                if (composer15.shouldExecute((changed9 & 3) != 2, changed9 & 1)) {
                    // Back-button branches 22, 23 and 24 differ only in which holder supplies
                    // navigateBack.
                    CabinetComposables.Quinary.NavigationButton(stageNavigationIntents.navigateBack, null, 0L, 0.0f, composer15, 0, 14);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                NotificationsIntents notificationsIntents = (NotificationsIntents) receiver;
                Composer composer16 = (Composer) p1;
                int changed10 = (Integer) p2;
                if (composer16.shouldExecute((changed10 & 3) != 2, changed10 & 1)) {
                    CabinetComposables.Quinary.NavigationButton(notificationsIntents.navigateBack, null, 0L, 0.0f, composer16, 0, 14);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                DocumentsIntents documentsIntents = (DocumentsIntents) receiver;
                Composer composer17 = (Composer) p1;
                int changed11 = (Integer) p2;
                if (composer17.shouldExecute((changed11 & 3) != 2, changed11 & 1)) {
                    CabinetComposables.Quinary.NavigationButton(documentsIntents.navigateBack, null, 0L, 0.0f, composer17, 0, 14);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                DocumentsViewModel documentsViewModel = (DocumentsViewModel) receiver;
                // Case 25 ignores p2. It reports a sync trigger chosen by stage, then moves the
                // view state to the upload-documents step.
                DocumentsStep documentsStep = DocumentsStep.UploadDocuments;
                ViewState viewState = (ViewState) p1;
                DeletedMessageCompanion deletedMessageCompanion = (DeletedMessageCompanion) p2;
                int ordinal2 = documentsViewModel.stage.ordinal();
                FormViewModel formViewModel = documentsViewModel.dependencies;
                // Stage ordinal 0 triggers Address and 1 triggers Identity. Any other stage
                // reports nothing but still returns the updated state.
                if (ordinal2 == 0) {
                    g1_2.c(formViewModel.dismissState, AccountSyncTrigger.Address, null, 6);
                } else if (ordinal2 == 1) {
                    g1_2.c(formViewModel.dismissState, AccountSyncTrigger.Identity, null, 6);
                }
                // In Kotlin's copy$default each mask bit marks a parameter that keeps its current
                // value. The mask 6 sets bits 1 and 2, so the two null arguments are replaced by
                // viewState's own values, while the first parameter becomes SuccessState and the
                // fourth becomes UploadDocuments.
                return ViewState.copy$default(viewState, SuccessState.INSTANCE, null, null, documentsStep, 6);
            case 26:
                Investor investor = (Investor) receiver;
                Composer composer18 = (Composer) p1;
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Restart-style like case 5: the flags come from the constant 1 and p2 is ignored.
                AccountInfoComposables.CopyableField(investor, composer18, flags3);
                return Unit.INSTANCE;
            case 27:
                ButtonState buttonState = (ButtonState) receiver;
                Composer composer19 = (Composer) p1;
                int changed12 = (Integer) p2;
                if (composer19.shouldExecute((changed12 & 3) != 2, changed12 & 1)) {
                    // Uses the holder's button intent rather than a navigateBack field.
                    CabinetComposables.Quinary.NavigationButton(buttonState.button, null, 0L, 0.0f, composer19, 0, 14);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                ResultState resultState = (ResultState) receiver;
                Composer composer20 = (Composer) p1;
                int flags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Same restart pattern again, drawing the result content for the captured state.
                FlowStepResult.ResultContent(resultState, composer20, flags4);
                return Unit.INSTANCE;
            default:
                // Reached by every id not matched above, so an out-of-range id still runs this
                // branch and fails at the cast if captured is not a ChatScope.
                ChatScope chatScope = (ChatScope) receiver;
                Composer composer21 = (Composer) p1;
                composer21.startReplaceGroup(-576234965);
                RoomScreenKt.RoomContent(chatScope, null, composer21, 2);
                composer21.endReplaceGroup();
                return null;
        }
    }

    /**
     * Argument order differs from the first constructor, and only captured and lambdaId are kept
     * on the instance.
     */
    public ComposeLambda(Object captured, int flags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.captured = captured;
    }
}
