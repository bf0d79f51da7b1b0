/*
 * Runs one of thirty small coroutine actions, chosen by `caseIndex`, against a receiver object
 * held in `target`. The coroutine machinery calls `invoke`, which calls `create` to build a fresh
 * copy for the same case and then runs `invokeSuspend` on it at once. The incoming state argument
 * is only cast to the type its case expects and is then dropped, so every action works from the
 * receiver's own fields. Most cases ask a receiver's loader or reloader to fetch again and return
 * `Unit`. Case 13 rewrites calculator state, case 14 builds a deposit confirmation, and case 19
 * starts widget refreshing.
 */
package app.ralvovo;

import androidx.glance.appwidget.protobuf.g1_2;

import account.LoadStates;
import app.actions2.ChallengesFeature;
import app.actions2.ContestViewState;
import app.auth.keys.AuthKey;
import app.auth.keys.GoogleAuthenticatorWithOperation;
import app.authorprofile.ChannelRef;
import app.authorprofile.ProfileViewModel;
import app.chart.model.ValueKind;
import app.checks.Checks;
import app.common.util.NumericFieldKt;
import app.coroutines2.CardLoadContinuation;
import app.coroutines2.ContentState;
import app.coroutines2.WalletViewModel;
import app.di5.DebugComponent;
import app.di7.AppContainer;
import app.di7.ComponentFactory2;
import app.feedback2.ActionContent;
import app.filter.FilterViewState;
import app.filter.ScreenModule;
import app.finance.DepositConfirmation;
import app.flow3.FunctionAdapter;
import app.form3.Form;
import app.form3.FormField2;
import app.form4.NavigateBackFlow;
import app.form4.NavigateBackState;
import app.formstate.FormStateHolder;
import app.formstate.FormViewState;
import app.history3.HistoryViewState;
import app.history3.TradeViewModel;
import app.limits.CalculatorViewModel;
import app.limits.LimitsState;
import app.loading.LoadPolicy;
import app.loading.Reloader;
import app.lookup.PaymentState;
import app.lookup.PaymentViewModel;
import navigation.back.NavigationFeatureViewModel;
import app.navigation.back.NavigationState;
import app.navigation6.NavigationViewModel;
import app.navigation6.NavigationViewState;
import app.network.model.Deposit;
import app.network.model.DepositResult;
import app.network.model.DepositSuccess;
import app.otp.OtpViewModel;
import app.otp.OtpViewState;
import app.otp2.LoginViewModel;
import app.otp2.SignInViewState;
import app.pagelist.PageListFeature;
import app.pagelist.WalletViewState;
import app.privacy.ui.AppVersionState;
import app.privacy.ui.PrivacyPresenter;
import app.profile.security.ProfileSecurityViewModel;
import app.profile.security.ProfileSecurityViewState;
import app.profile.settings.FlowOperator;
import app.qrcode.QrCodeWriter;
import app.questionnaire.CoroutineLauncher;
import app.questionnaire.QuestionnaireViewModel;
import app.questionnaire2.TraderSettingsViewState;
import app.session.SessionTimeoutHandler;
import app.signals.SignalsTabFeature;
import app.signals.SignalsViewState;
import app.sync.work.SyncDependencies;
import app.trade2.TradePanelState;
import app.trade2.TradeScreen;
import app.transactions.TransactionCancelState;
import feature.transactioncancel.TransactionCancelStore;
import app.ui.filter.ReferralProgramViewModel;
import app.ui.filter.ReferralProgramViewState;
import app.ui.screens.AccountState;
import app.ui.screens.AccountViewModel;
import app.ui.state.FormScreenState;
import ui.state.FormViewModel;
import app.ui.widgets.WidgetRefreshAction;
import app.ui.widgets.WidgetRefreshDeps;
import app.ui2.ActionSender;
import app.ui2.CabinetComposables;
import app.ui2.StatusFilters;
import app.util3.Refresher;
import cache.model.CacheMode;
import cache.model.Symbol;
import chart.ChallengeViewState;
import chart.ChartScreen;
import com.garmetor.core.domain.entity.DomainEntity;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import com.litefinance.cabinet.R;
import currency2.Currency2;
import currency2.Money;
import java.math.BigDecimal;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import widget2.WidgetEntry;

public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the action; create, invoke and invokeSuspend all branch on it. Values 0 to 28 have
     * their own branch, and any other value takes the default branch, which treats the receiver as
     * a `NavigationViewModel`.
     */
    public final int caseIndex;
    /**
     * Receiver the action works on; its runtime type must match the case (for example a
     * `CopyingViewModel` for case 0), or the casts in create and invokeSuspend throw
     * `ClassCastException`.
     */
    public final Object target;

    /**
     * Passes arity 2 to `SuspendLambda` because the lambda takes a state value plus the completion
     * continuation.
     */
    public ActionCoroutine(Object target, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ActionCoroutine actionCoroutine;
        switch (this.caseIndex) {
            case 0:
                actionCoroutine = new ActionCoroutine((CopyingViewModel) this.target, completion, 0);
                break;
            case 1:
                actionCoroutine = new ActionCoroutine((ScreenModule) this.target, completion, 1);
                break;
            case 2:
                actionCoroutine = new ActionCoroutine((PrivacyPresenter) this.target, completion, 2);
                break;
            case 3:
                actionCoroutine = new ActionCoroutine((TransactionCancelStore) this.target, completion, 3);
                break;
            case 4:
                actionCoroutine = new ActionCoroutine((OtpViewModel) this.target, completion, 4);
                break;
            case 5:
                actionCoroutine = new ActionCoroutine((FormStateHolder) this.target, completion, 5);
                break;
            case 6:
                actionCoroutine = new ActionCoroutine((PageListFeature) this.target, completion, 6);
                break;
            case 7:
                actionCoroutine = new ActionCoroutine((ProfileSecurityViewModel) this.target, completion, 7);
                break;
            case 8:
                actionCoroutine = new ActionCoroutine((ChallengesFeature) this.target, completion, 8);
                break;
            case 9:
                actionCoroutine = new ActionCoroutine((DebugComponent) this.target, completion, 9);
                break;
            case 10:
                actionCoroutine = new ActionCoroutine((WalletViewModel) this.target, completion, 10);
                break;
            case 11:
                actionCoroutine = new ActionCoroutine((k8.p_2) this.target, completion, 11);
                break;
            case 12:
                actionCoroutine = new ActionCoroutine((QuestionnaireViewModel) this.target, completion, 12);
                break;
            case 13:
                actionCoroutine = new ActionCoroutine((CalculatorViewModel) this.target, completion, 13);
                break;
            case 14:
                actionCoroutine = new ActionCoroutine((PaymentViewModel) this.target, completion, 14);
                break;
            case 15:
                actionCoroutine = new ActionCoroutine((ReferralProgramViewModel) this.target, completion, 15);
                break;
            case 16:
                actionCoroutine = new ActionCoroutine((SessionTimeoutHandler) this.target, completion, 16);
                break;
            case 17:
                actionCoroutine = new ActionCoroutine((LoginViewModel) this.target, completion, 17);
                break;
            case 18:
                actionCoroutine = new ActionCoroutine((FormViewModel) this.target, completion, 18);
                break;
            case 19:
                actionCoroutine = new ActionCoroutine((CabinetApplicationDelegate) this.target, completion, 19);
                break;
            case 20:
                actionCoroutine = new ActionCoroutine((SignalsTabFeature) this.target, completion, 20);
                break;
            case 21:
                actionCoroutine = new ActionCoroutine((TradeViewModel) this.target, completion, 21);
                break;
            case 22:
                actionCoroutine = new ActionCoroutine((AccountViewModel) this.target, completion, 22);
                break;
            case 23:
                actionCoroutine = new ActionCoroutine((NavigationFeatureViewModel) this.target, completion, 23);
                break;
            case 24:
                actionCoroutine = new ActionCoroutine((TradeScreen) this.target, completion, 24);
                break;
            case 25:
                actionCoroutine = new ActionCoroutine((ChartScreen) this.target, completion, 25);
                break;
            case 26:
                actionCoroutine = new ActionCoroutine((ProfileViewModel) this.target, completion, 26);
                break;
            case 27:
                actionCoroutine = new ActionCoroutine((app.questionnaire2.QuestionnaireViewModel) this.target, completion, 27);
                break;
            case 28:
                actionCoroutine = new ActionCoroutine((NavigateBackFlow) this.target, completion, 28);
                break;
            default:
                actionCoroutine = new ActionCoroutine((NavigationViewModel) this.target, completion, 29);
                break;
        }
        return actionCoroutine;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        switch (this.caseIndex) {
            case 0:
                return ((ActionCoroutine) create((CopyingViewState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ActionCoroutine) create((FilterViewState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ActionCoroutine) create((AppVersionState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ActionCoroutine) create((TransactionCancelState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ActionCoroutine) create((OtpViewState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ActionCoroutine) create((FormViewState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ActionCoroutine) create((WalletViewState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ActionCoroutine) create((ProfileSecurityViewState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ActionCoroutine) create((ContestViewState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ActionCoroutine) create((CoroutineScope) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ActionCoroutine) create((ContentState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ActionCoroutine) create((g8.c_2) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((ActionCoroutine) create((CoroutineLauncher) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((ActionCoroutine) create((Pair) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((ActionCoroutine) create((Unit) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((ActionCoroutine) create((ReferralProgramViewState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((ActionCoroutine) create((DomainEntity) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((ActionCoroutine) create((SignInViewState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((ActionCoroutine) create((FormScreenState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((ActionCoroutine) create((CoroutineScope) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((ActionCoroutine) create((SignalsViewState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((ActionCoroutine) create((HistoryViewState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((ActionCoroutine) create((AccountState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((ActionCoroutine) create((NavigationState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((ActionCoroutine) create((TradePanelState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((ActionCoroutine) create((ChallengeViewState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((ActionCoroutine) create((ChannelRef) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((ActionCoroutine) create((TraderSettingsViewState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((ActionCoroutine) create((NavigateBackState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ActionCoroutine) create((NavigationViewState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object receiver = this.target;
        // Only case 14 fills this, and only when the submit result is a `DepositSuccess`; it stays
        // null for every other result.
        DepositSuccess depositSuccess = null;
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure(result);
                CopyingViewModel copyingViewModel = (CopyingViewModel) receiver;
                // Refreshes the copying loader of the receiver's repository, passing the
                // receiver's prefs.
                Refresher.refresh(copyingViewModel.repository.copyingLoader, copyingViewModel.prefs);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                // Sends the filters reload signal with no payload.
                ActionSender.send(((ScreenModule) receiver).interactor.filtersReload, null, 3);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                ActionSender.send(((PrivacyPresenter) receiver).interactor.versionReload, null, 3);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                TransactionCancelStore transactionCancelStore = (TransactionCancelStore) receiver;
                // Refreshes the cancel loader from the store's settings, passing the store's
                // transactions.
                Refresher.refresh(transactionCancelStore.settings.cancelLoader, transactionCancelStore.transactions);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(result);
                OtpViewModel otpViewModel = (OtpViewModel) receiver;
                AuthKey route = otpViewModel.route;
                // The auth loader is dispatched only when the route is not a
                // `GoogleAuthenticatorWithOperation`. For that route type nothing is sent, and the
                // case just returns `Unit`.
                if (!(route instanceof GoogleAuthenticatorWithOperation)) {
                    CabinetComposables.dispatchAction(otpViewModel.deps.authLoader, route, Boolean.FALSE, null, 12);
                }
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(result);
                ((FormStateHolder) receiver).reload();
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(result);
                PageListFeature pageListFeature = (PageListFeature) receiver;
                // The pages loader and the summary loader both get `CacheMode.TryUseCache`, so
                // each may answer from cache rather than going to the network.
                g1_2.c(pageListFeature.repository.pagesLoader, CacheMode.TryUseCache, null, 6);
                Refresher.refreshWithPolicy(pageListFeature.dependencies.summaryLoader, null, CacheMode.TryUseCache);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(result);
                ProfileSecurityViewModel profileSecurityViewModel = (ProfileSecurityViewModel) receiver;
                // Asks three separate loaders, for biometry settings, sessions and security, each
                // with `TryUseCache`. The three calls are independent of each other.
                g1_2.c(profileSecurityViewModel.biometryService.settingsLoader, CacheMode.TryUseCache, null, 6);
                g1_2.c(profileSecurityViewModel.session.sessionsLoader, CacheMode.TryUseCache, null, 6);
                g1_2.c(profileSecurityViewModel.navigator.securityLoader, CacheMode.TryUseCache, null, 6);
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(result);
                // Sends the contests reload through the feature's environment.
                ActionSender.send(((ChallengesFeature) receiver).environment.contestsReload, null, 3);
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(result);
                DebugComponent debugComponent = (DebugComponent) receiver;
                // Builds the debug component and hands the built object straight on; nothing is
                // kept on the receiver.
                s8.a_2.b(debugComponent.component.build());
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(result);
                WalletViewModel walletViewModel = (WalletViewModel) receiver;
                // Reload runs first. Then a `CardLoadContinuation` is launched in the view model's
                // own scope, so card loading runs separately from this action and is not awaited.
                walletViewModel.reload();
                gb0.e0_2.u(walletViewModel.scope, null, null, new CardLoadContinuation(walletViewModel, null, 0), 3);
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(result);
                // Builds a message from the receiver's string form, e.g. "Constraints changed for
                // " followed by its `toString`.
                b8.t_2.d().a(n8.f_2.a, "Constraints changed for " + ((k8.p_2) receiver));
                return Unit.INSTANCE;
            case 12:
                ResultKt.throwOnFailure(result);
                QuestionnaireViewModel questionnaireViewModel = (QuestionnaireViewModel) receiver;
                // Reloads only while the questionnaire is in a `LoadStates` state; any other state
                // is left untouched.
                if ((questionnaireViewModel.questionnaire instanceof LoadStates)) {
                    questionnaireViewModel.reload();
                }
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(result);
                MutableStateFlow mutableStateFlow = ((CalculatorViewModel) receiver).state;
                Object value;
                LimitsState limitsState;
                d4.c0_2 marginValue;
                d4.c0_2 priceChangeValue;
                BigDecimal truePrice;
                // Replace the edited field's text with its computed value, retrying until the state update succeeds
                do {
                    // Each pass re-reads the latest state so the replacement is computed from the
                    // current value and not from a stale copy.
                    value = mutableStateFlow.getValue();
                    limitsState = (LimitsState) value;
                    BigDecimal trueMargin = limitsState.trueMargin;
                    ValueKind valueKind = limitsState.threshold;
                    // `threshold` selects which one of the three fields is rewritten. For example,
                    // with `threshold == Margin` and `trueMargin` 12.5, the margin text becomes
                    // the text value of 12.5, while price change and price keep their current
                    // text.
                    if (valueKind != ValueKind.Margin) {
                        trueMargin = null;
                    }
                    // When the selected true value is null, the field keeps its existing text
                    // value instead of being blanked.
                    marginValue = trueMargin != null ? NumericFieldKt.toTextFieldValue(trueMargin) : limitsState.margin;
                    BigDecimal truePriceChange = limitsState.truePriceChange;
                    if (valueKind != ValueKind.PriceChange) {
                        truePriceChange = null;
                    }
                    priceChangeValue = truePriceChange != null ? NumericFieldKt.toTextFieldValue(truePriceChange) : limitsState.priceChange;
                    truePrice = limitsState.truePrice;
                    if (valueKind != ValueKind.Price) {
                        truePrice = null;
                    }
                } while (!mutableStateFlow.compareAndSet(value, LimitsState.copy$default(limitsState, marginValue, priceChangeValue, truePrice != null ? NumericFieldKt.toTextFieldValue(truePrice) : limitsState.price, null, null, null, false, null, null, null, null, null, null, null, null, 262136)));
                return Unit.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(result);
                PaymentViewModel paymentViewModel = (PaymentViewModel) receiver;
                // Reads the payment state once, so the result type and the source method come from
                // the same snapshot.
                PaymentState paymentState = paymentViewModel.state.getValue();
                DepositResult depositResult = paymentState.submitDepositResult;
                if (depositResult instanceof DepositSuccess) {
                    depositSuccess = (DepositSuccess) depositResult;
                }
                // Any submit result other than `DepositSuccess`, including null, aborts with
                // "Wrong result type".
                if (depositSuccess == null) {
                    throw new IllegalStateException("Wrong result type");
                }
                // Takes the current form from the payment form store; here it is only used to
                // check that an "amount" field exists.
                Form form = (Form) paymentViewModel.paymentForm.store.state.getValue();
                Deposit deposit = paymentState.sourceMethod;
                // The source method, account and amount field are required. Each missing one
                // throws `IllegalArgumentException` with the same message, so the message alone
                // does not say which value was absent.
                if (deposit == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                String account = paymentViewModel.getFieldValue("account");
                if (account == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                FormField2 field = form.getField("amount");
                if (field == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                String currencyCode = paymentViewModel.getFieldValue("currency");
                if (currencyCode == null) {
                    // A missing currency becomes an empty code instead of failing, and
                    // `currencyOf` receives that empty code.
                    currencyCode = "";
                }
                Currency2 currency = QrCodeWriter.currencyOf(currencyCode, 100, false);
                Object companion = Money.Companion;
                // The amount is looked up by the key "amount", like the other fields.
                String amount = paymentViewModel.getFieldValue("amount");
                if (amount == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The amount string is passed to `Money` as it was read from the field, unparsed
                // here, together with the resolved currency.
                Money money = new Money(amount, currency);
                // Combines the success text, source method, account and money into the value this
                // case returns.
                return new DepositConfirmation(depositSuccess.text, deposit, account, money);
            case 15:
                ResultKt.throwOnFailure(result);
                // Sends the referral reload through the view model's dependencies.
                ActionSender.send(((ReferralProgramViewModel) receiver).dependencies.referralReload, null, 3);
                return Unit.INSTANCE;
            case 16:
                ResultKt.throwOnFailure(result);
                SessionTimeoutHandler sessionTimeoutHandler = (SessionTimeoutHandler) receiver;
                // Shows an alert whose title, message and action text come from the
                // session-timeout string resources. The action is bound to the handler's
                // `logout()`, so pressing it logs the user out.
                sessionTimeoutHandler.alerts.show(new ActionContent(StatusFilters.singleFilter(R.string.error_authSessionTimeOut_alert_title), StatusFilters.singleFilter(R.string.error_authSessionTimeOut_alert_authorized_message), StatusFilters.singleFilter(R.string.error_authSessionTimeOut_alert_authorized_action), new FunctionAdapter(0, sessionTimeoutHandler, SessionTimeoutHandler.class, "logout", "logout()Lkotlinx/coroutines/Job;", 8, 5)));
                return Unit.INSTANCE;
            case 17:
                ResultKt.throwOnFailure(result);
                ((LoginViewModel) receiver).reload();
                return Unit.INSTANCE;
            case 18:
                ResultKt.throwOnFailure(result);
                // Sends the form reload through the view model's repository.
                ActionSender.send(((FormViewModel) receiver).repository.formReload, null, 3);
                return Unit.INSTANCE;
            case 19:
                ResultKt.throwOnFailure(result);
                AppContainer appContainer = ((CabinetApplicationDelegate) receiver).appContainer;
                // When the container is not ready it is treated as absent, and the whole widget
                // start is skipped for this run.
                if (!Checks.isReady(appContainer)) {
                    appContainer = null;
                }
                if (appContainer != null) {
                    // The cache returns the existing starter under this key or builds one with the
                    // factory. A null result skips the start.
                    WidgetRefreshDeps start = (WidgetRefreshDeps) appContainer.cache.getOrCreate("com.garmetor.common.feature.widget.ui.WidgetsStarter", new ComponentFactory2(appContainer, 14));
                    if (start != null) {
                        CoroutineScope coroutineScope = start.scope;
                        // Starts the widget refresh only once
                        if (start.started.compareAndSet(false, true)) {
                            // Collects the logger's update flow through a `WidgetRefreshAction` in
                            // the starter's scope. It then launches one extra coroutine for each
                            // dispatcher entry; none of these are awaited.
                            FlowKt.launchIn(new FlowOperator(15, start.logger.updates, new WidgetRefreshAction(start, null)), coroutineScope);
                            for (WidgetEntry block : start.dispatcher.entries) {
                                gb0.e0_2.u(coroutineScope, null, null, new s8.g_2(start, block, null, 7), 3);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            // Cases 20 to 25 appear here in reverse order; the switch picks by value, so the order
            // has no effect.
            case 25:
                ResultKt.throwOnFailure(result);
                ((ChartScreen) receiver).requestRange();
                return Unit.INSTANCE;
            case 24:
                ResultKt.throwOnFailure(result);
                TradeScreen tradeScreen = (TradeScreen) receiver;
                // Dispatches the quote loader for the screen's symbol, wrapped as a `Symbol` key.
                CabinetComposables.dispatchAction(tradeScreen.repository.quoteLoader, new Symbol(tradeScreen.symbol), null, null, 12);
                return Unit.INSTANCE;
            case 23:
                ResultKt.throwOnFailure(result);
                ((NavigationFeatureViewModel) receiver).reload();
                return Unit.INSTANCE;
            case 22:
                ResultKt.throwOnFailure(result);
                AccountViewModel accountViewModel = (AccountViewModel) receiver;
                // Asks the account loader for the view model's symbol, wrapped as a `Symbol`.
                g1_2.c(accountViewModel.repository.accountLoader, new Symbol(accountViewModel.symbol), null, 6);
                return Unit.INSTANCE;
            case 21:
                ResultKt.throwOnFailure(result);
                TradeViewModel tradeViewModel = (TradeViewModel) receiver;
                // Refreshes the history loader for this view model's cache key, allowing a cached
                // answer.
                Refresher.refreshWithPolicy(tradeViewModel.screenState.historyLoader, tradeViewModel.cacheKey, CacheMode.TryUseCache);
                return Unit.INSTANCE;
            case 20:
                ResultKt.throwOnFailure(result);
                Reloader signalsReload = ((SignalsTabFeature) receiver).bridge.signalsReload;
                LoadPolicy loadPolicy = LoadPolicy.SkipNew;
                // Unlike the other reload sends, this one passes 1 as the last argument, not 3.
                ActionSender.send(signalsReload, null, 1);
                return Unit.INSTANCE;
            case 26:
                ResultKt.throwOnFailure(result);
                ProfileViewModel profileViewModel = (ProfileViewModel) receiver;
                SyncDependencies syncDependencies = profileViewModel.dependencies;
                // The same author id keys both the posts loader and the stats loader.
                long j = profileViewModel.authorId;
                r6.a_2.H(j, syncDependencies.postsLoader, null, 6);
                r6.a_2.H(j, syncDependencies.statsLoader, null, 6);
                return Unit.INSTANCE;
            case 27:
                ResultKt.throwOnFailure(result);
                ((app.questionnaire2.QuestionnaireViewModel) receiver).reload();
                return Unit.INSTANCE;
            case 28:
                ResultKt.throwOnFailure(result);
                ((NavigateBackFlow) receiver).reload();
                return Unit.INSTANCE;
            // Handles index 29 and any index without its own branch, reloading the navigation view
            // model.
            default:
                ResultKt.throwOnFailure(result);
                ((NavigationViewModel) receiver).reload();
                return Unit.INSTANCE;
        }
    }
}
