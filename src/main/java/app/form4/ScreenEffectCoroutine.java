/*
 * Implements, as one suspend lambda shared by many screen models, the body run when a state
 * transition fires; classId picks the model type and the action taken on target. invoke receives
 * an old state, a new state, a Unit and a continuation, and ignores the three values. It creates a
 * fresh copy bound to the continuation, with the same target and, for classId 0 to 28, the same
 * classId, then runs the copy's invokeSuspend at once. invokeSuspend rethrows a failed resume
 * result and performs the action for that model, mostly a goBack call, sometimes a dispatch, a
 * navigation request or a state update. It returns Unit without suspending.
 */
package app.form4;

import app.ui2.ActionSender;

import androidx.glance.appwidget.protobuf.g1_2;

import authscreen.AuthViewState;
import app.auth7.ScreenModel;

import cache.model.CacheMode;

import app.chart.ui.ChartViewModel;
import app.chart.ui.FilterViewState;

import contest.ContestState;
import app.contest4.ContestViewModel;

import app.contest.screen.ContestDependencies;
import contestscreen.ContestScreenState;

import app.copier2.CopierViewModel;
import app.copier2.HistoryState;

import coroutinebuilders.Builders;

import kotlin.coroutines.Continuation;

import app.createpost.CreatePostPresenter;
import app.createpost.CreatePostViewState;

import app.feedback.FeedbackRefreshCoroutine;
import app.feedback.FeedbackTriggerViewModel;

import app.registration.form.FormStepModel;
import formstep.FormStepViewState;
import formstep.InitialFormStep;

import functions.Function4;

import instrument.InstrumentDetailsViewModel;
import instrument.InstrumentViewState;

import analytics5.InstrumentsScreenModel;
import instruments.InstrumentsViewState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import lists.ListLoader;

import app.fendemex.NewYearContestMockConfig;
import app.fendemex.NewYearMockFeature;

import mvi.MviViewModel;

import navigationscreen.NavigationViewModel;
import navigationscreen.NavigationViewState;

import app.otp.OtpScreenContent;

import otpscreen.OtpViewModel;
import otpscreen.OtpViewState;

import app.widgetconfig.PendingOrdersConfigureViewState;
import app.widgetconfig.PendingOrdersPresenter;

import app.proceed.ProceedViewModel;
import proceed.ProceedViewState;

import progress.RegistrationStep;

import requests.RequestSource;

import result.Results;

import app.dradalio.DradaLioViewState;
import app.dradalio.SearchRoomsComponent;

import scopes.ScopeHolder;

import app.settings2.SettingsComponent;
import settings.SettingsViewState;

import settingsfeature.SettingsFeature;
import settingsfeature.SettingsFeatureState;

import theme.ThemeSettingsFeature;
import settings.ThemeViewState;

import timer.TimerViewModel;
import timer.TimerViewState;

import debug.tokens.TokenScreen;
import tokens.TokenViewState;

import tradehistory.TradeHistoryLambda;

import app.flow.coroutines.TradersState;
import app.flow.coroutines.TradersViewModel;

import app.trade.view.TradeViewState;
import app.trade.view.TradingStopsViewModel;

import app.formstate2.FormStateHolder;
import app.formstate2.TransferViewModel;

import app.verification.LoadingViewState;
import app.verification.VerificationViewModel;

import viewstate.ModelViewState;
import viewstate.ViewStateModel;

import app.wallet.screen.WalletViewModel;
import wallet.WalletViewState;

import app.widget.state.WidgetStateModel;
import widgetstate.WidgetViewState;

/**
 * The four-argument function type matches the transition callback shape: two states, a Unit and a
 * continuation, as the casts in invoke show.
 */
public final class ScreenEffectCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // Selects which screen model this shared lambda acts on.
    public final int classId;
    /**
     * The model the action runs on. Its runtime type must match the type classId expects, or the
     * casts in invoke and invokeSuspend throw ClassCastException.
     */
    public final Object target;

    /**
     * The continuation is null for the prototype stored in a StateHolder, as in NavigateBackFlow,
     * and is set for copies made by invoke; super(4, ...) declares the four-argument arity.
     */
    public ScreenEffectCoroutine(Object obj, Continuation continuation, int i) {
        super(4, continuation);
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                // These casts only check argument types. A state of another class throws
                // ClassCastException before the copy is made, and the values are not otherwise
                // read.
                BaseOption baseOption = (BaseOption) obj;
                BaseOption baseOption2 = (BaseOption) obj2;
                Unit unit = (Unit) obj3;
                Continuation continuation = (Continuation) obj4;
                // target is cast back to its model type here as well, so a prototype built with
                // the wrong target fails on its first invocation, not on construction.
                ScreenEffectCoroutine screenEffectCoroutine = new ScreenEffectCoroutine((NavigateBackFlow) this.target, continuation, 0);
                Unit unit2 = Unit.INSTANCE;
                // invokeSuspend is called directly with Unit rather than through resumption, so
                // the action runs on the caller's thread before invoke returns.
                return screenEffectCoroutine.invokeSuspend(unit2);
            case 1:
                FilterViewState filterViewState = (FilterViewState) obj;
                FilterViewState filterViewState2 = (FilterViewState) obj2;
                Unit unit3 = (Unit) obj3;
                Continuation continuation2 = (Continuation) obj4;
                // Chart filter transitions. The copy keeps classId 1, so invokeSuspend routes to
                // ChartViewModel.goBack.
                ScreenEffectCoroutine screenEffectCoroutine2 = new ScreenEffectCoroutine((ChartViewModel) this.target, continuation2, 1);
                Unit unit4 = Unit.INSTANCE;
                return screenEffectCoroutine2.invokeSuspend(unit4);
            case 2:
                TimerViewState timerViewState = (TimerViewState) obj;
                TimerViewState timerViewState2 = (TimerViewState) obj2;
                Unit unit5 = (Unit) obj3;
                Continuation continuation3 = (Continuation) obj4;
                // Timer screen, classId 2. Only the types of the cast arguments and the target
                // differ from case 0.
                ScreenEffectCoroutine screenEffectCoroutine3 = new ScreenEffectCoroutine((TimerViewModel) this.target, continuation3, 2);
                Unit unit6 = Unit.INSTANCE;
                return screenEffectCoroutine3.invokeSuspend(unit6);
            case 3:
                WidgetViewState widgetViewState = (WidgetViewState) obj;
                WidgetViewState widgetViewState2 = (WidgetViewState) obj2;
                Unit unit7 = (Unit) obj3;
                Continuation continuation4 = (Continuation) obj4;
                // Widget state model, classId 3. Like most cases, its body ends in a plain goBack.
                ScreenEffectCoroutine screenEffectCoroutine4 = new ScreenEffectCoroutine((WidgetStateModel) this.target, continuation4, 3);
                Unit unit8 = Unit.INSTANCE;
                return screenEffectCoroutine4.invokeSuspend(unit8);
            case 4:
                NewYearContestMockConfig newYearContestMockConfig = (NewYearContestMockConfig) obj;
                NewYearContestMockConfig newYearContestMockConfig2 = (NewYearContestMockConfig) obj2;
                Unit unit9 = (Unit) obj3;
                Continuation continuation5 = (Continuation) obj4;
                // Mock contest feature. The copy keeps classId 4, whose body requests main
                // navigation instead of going back.
                ScreenEffectCoroutine screenEffectCoroutine5 = new ScreenEffectCoroutine((NewYearMockFeature) this.target, continuation5, 4);
                Unit unit10 = Unit.INSTANCE;
                return screenEffectCoroutine5.invokeSuspend(unit10);
            case 5:
                NavigationViewState navigationViewState = (NavigationViewState) obj;
                NavigationViewState navigationViewState2 = (NavigationViewState) obj2;
                Unit unit11 = (Unit) obj3;
                Continuation continuation6 = (Continuation) obj4;
                ScreenEffectCoroutine screenEffectCoroutine6 = new ScreenEffectCoroutine((NavigationViewModel) this.target, continuation6, 5);
                Unit unit12 = Unit.INSTANCE;
                return screenEffectCoroutine6.invokeSuspend(unit12);
            case 6:
                SettingsViewState settingsViewState = (SettingsViewState) obj;
                SettingsViewState settingsViewState2 = (SettingsViewState) obj2;
                Unit unit13 = (Unit) obj3;
                Continuation continuation7 = (Continuation) obj4;
                // Settings component, classId 6. Its body is a bare goBack.
                ScreenEffectCoroutine screenEffectCoroutine7 = new ScreenEffectCoroutine((SettingsComponent) this.target, continuation7, 6);
                Unit unit14 = Unit.INSTANCE;
                return screenEffectCoroutine7.invokeSuspend(unit14);
            case 7:
                TradersState tradersState = (TradersState) obj;
                TradersState tradersState2 = (TradersState) obj2;
                Unit unit15 = (Unit) obj3;
                Continuation continuation8 = (Continuation) obj4;
                // Traders, classId 7. Only the state and target types change from the cases above;
                // invokeSuspend chooses the body again by classId.
                ScreenEffectCoroutine screenEffectCoroutine8 = new ScreenEffectCoroutine((TradersViewModel) this.target, continuation8, 7);
                Unit unit16 = Unit.INSTANCE;
                return screenEffectCoroutine8.invokeSuspend(unit16);
            case 8:
                InstrumentViewState instrumentViewState = (InstrumentViewState) obj;
                InstrumentViewState instrumentViewState2 = (InstrumentViewState) obj2;
                Unit unit17 = (Unit) obj3;
                Continuation continuation9 = (Continuation) obj4;
                // Instrument details, classId 8. This leads to the one body that also launches
                // further work after goBack.
                ScreenEffectCoroutine screenEffectCoroutine9 = new ScreenEffectCoroutine((InstrumentDetailsViewModel) this.target, continuation9, 8);
                Unit unit18 = Unit.INSTANCE;
                return screenEffectCoroutine9.invokeSuspend(unit18);
            case 9:
                CreatePostViewState createPostViewState = (CreatePostViewState) obj;
                CreatePostViewState createPostViewState2 = (CreatePostViewState) obj2;
                Unit unit19 = (Unit) obj3;
                Continuation continuation10 = (Continuation) obj4;
                ScreenEffectCoroutine screenEffectCoroutine10 = new ScreenEffectCoroutine((CreatePostPresenter) this.target, continuation10, 9);
                Unit unit20 = Unit.INSTANCE;
                return screenEffectCoroutine10.invokeSuspend(unit20);
            case 10:
                OtpViewState otpViewState = (OtpViewState) obj;
                OtpViewState otpViewState2 = (OtpViewState) obj2;
                Unit unit21 = (Unit) obj3;
                Continuation continuation11 = (Continuation) obj4;
                // OTP screen, classId 10. Its body replaces the view state rather than navigating.
                ScreenEffectCoroutine screenEffectCoroutine11 = new ScreenEffectCoroutine((OtpViewModel) this.target, continuation11, 10);
                Unit unit22 = Unit.INSTANCE;
                return screenEffectCoroutine11.invokeSuspend(unit22);
            case 11:
                SettingsFeatureState settingsFeatureState = (SettingsFeatureState) obj;
                SettingsFeatureState settingsFeatureState2 = (SettingsFeatureState) obj2;
                Unit unit23 = (Unit) obj3;
                Continuation continuation12 = (Continuation) obj4;
                ScreenEffectCoroutine screenEffectCoroutine12 = new ScreenEffectCoroutine((SettingsFeature) this.target, continuation12, 11);
                Unit unit24 = Unit.INSTANCE;
                return screenEffectCoroutine12.invokeSuspend(unit24);
            case 12:
                HistoryState historyState = (HistoryState) obj;
                HistoryState historyState2 = (HistoryState) obj2;
                Unit unit25 = (Unit) obj3;
                Continuation continuation13 = (Continuation) obj4;
                ScreenEffectCoroutine screenEffectCoroutine13 = new ScreenEffectCoroutine((CopierViewModel) this.target, continuation13, 12);
                Unit unit26 = Unit.INSTANCE;
                return screenEffectCoroutine13.invokeSuspend(unit26);
            case 13:
                TokenViewState tokenViewState = (TokenViewState) obj;
                TokenViewState tokenViewState2 = (TokenViewState) obj2;
                Unit unit27 = (Unit) obj3;
                Continuation continuation14 = (Continuation) obj4;
                // Token screen, classId 13. Its body requests RequestSource.MainRequested, like
                // case 4.
                ScreenEffectCoroutine screenEffectCoroutine14 = new ScreenEffectCoroutine((TokenScreen) this.target, continuation14, 13);
                Unit unit28 = Unit.INSTANCE;
                return screenEffectCoroutine14.invokeSuspend(unit28);
            case 14:
                FormStateHolder formStateHolder = (FormStateHolder) obj;
                FormStateHolder formStateHolder2 = (FormStateHolder) obj2;
                Unit unit29 = (Unit) obj3;
                Continuation continuation15 = (Continuation) obj4;
                ScreenEffectCoroutine screenEffectCoroutine15 = new ScreenEffectCoroutine((TransferViewModel) this.target, continuation15, 14);
                Unit unit30 = Unit.INSTANCE;
                return screenEffectCoroutine15.invokeSuspend(unit30);
            case 15:
                ContestState contestState = (ContestState) obj;
                ContestState contestState2 = (ContestState) obj2;
                Unit unit31 = (Unit) obj3;
                Continuation continuation16 = (Continuation) obj4;
                ScreenEffectCoroutine screenEffectCoroutine16 = new ScreenEffectCoroutine((ContestViewModel) this.target, continuation16, 15);
                Unit unit32 = Unit.INSTANCE;
                return screenEffectCoroutine16.invokeSuspend(unit32);
            case 16:
                LoadingViewState loadingViewState = (LoadingViewState) obj;
                LoadingViewState loadingViewState2 = (LoadingViewState) obj2;
                Unit unit33 = (Unit) obj3;
                Continuation continuation17 = (Continuation) obj4;
                ScreenEffectCoroutine screenEffectCoroutine17 = new ScreenEffectCoroutine((VerificationViewModel) this.target, continuation17, 16);
                Unit unit34 = Unit.INSTANCE;
                return screenEffectCoroutine17.invokeSuspend(unit34);
            case 17:
                FormStepViewState formStepViewState = (FormStepViewState) obj;
                FormStepViewState formStepViewState2 = (FormStepViewState) obj2;
                Unit unit35 = (Unit) obj3;
                Continuation continuation18 = (Continuation) obj4;
                // Form step, classId 17. Its body dispatches InitialFormStep instead of leaving
                // the screen.
                ScreenEffectCoroutine screenEffectCoroutine18 = new ScreenEffectCoroutine((FormStepModel) this.target, continuation18, 17);
                Unit unit36 = Unit.INSTANCE;
                return screenEffectCoroutine18.invokeSuspend(unit36);
            case 18:
                ModelViewState modelViewState = (ModelViewState) obj;
                ModelViewState modelViewState2 = (ModelViewState) obj2;
                Unit unit37 = (Unit) obj3;
                Continuation continuation19 = (Continuation) obj4;
                // ViewStateModel, classId 18. The copy keeps the same target object, so the action
                // acts on the same model instance as the prototype.
                ScreenEffectCoroutine screenEffectCoroutine19 = new ScreenEffectCoroutine((ViewStateModel) this.target, continuation19, 18);
                Unit unit38 = Unit.INSTANCE;
                return screenEffectCoroutine19.invokeSuspend(unit38);
            case 19:
                PendingOrdersConfigureViewState pendingOrdersConfigureViewState = (PendingOrdersConfigureViewState) obj;
                PendingOrdersConfigureViewState pendingOrdersConfigureViewState2 = (PendingOrdersConfigureViewState) obj2;
                Unit unit39 = (Unit) obj3;
                Continuation continuation20 = (Continuation) obj4;
                ScreenEffectCoroutine screenEffectCoroutine20 = new ScreenEffectCoroutine((PendingOrdersPresenter) this.target, continuation20, 19);
                Unit unit40 = Unit.INSTANCE;
                return screenEffectCoroutine20.invokeSuspend(unit40);
            case 20:
                DradaLioViewState dradaLioViewState = (DradaLioViewState) obj;
                DradaLioViewState dradaLioViewState2 = (DradaLioViewState) obj2;
                Unit unit41 = (Unit) obj3;
                Continuation continuation21 = (Continuation) obj4;
                // Room search, classId 20. This is the only body that writes loadingState before
                // leaving.
                ScreenEffectCoroutine screenEffectCoroutine21 = new ScreenEffectCoroutine((SearchRoomsComponent) this.target, continuation21, 20);
                Unit unit42 = Unit.INSTANCE;
                return screenEffectCoroutine21.invokeSuspend(unit42);
            case 21:
                InstrumentsViewState instrumentsViewState = (InstrumentsViewState) obj;
                InstrumentsViewState instrumentsViewState2 = (InstrumentsViewState) obj2;
                Unit unit43 = (Unit) obj3;
                Continuation continuation22 = (Continuation) obj4;
                ScreenEffectCoroutine screenEffectCoroutine22 = new ScreenEffectCoroutine((InstrumentsScreenModel) this.target, continuation22, 21);
                Unit unit44 = Unit.INSTANCE;
                return screenEffectCoroutine22.invokeSuspend(unit44);
            case 22:
                TradeViewState tradeViewState = (TradeViewState) obj;
                TradeViewState tradeViewState2 = (TradeViewState) obj2;
                Unit unit45 = (Unit) obj3;
                Continuation continuation23 = (Continuation) obj4;
                ScreenEffectCoroutine screenEffectCoroutine23 = new ScreenEffectCoroutine((TradingStopsViewModel) this.target, continuation23, 22);
                Unit unit46 = Unit.INSTANCE;
                return screenEffectCoroutine23.invokeSuspend(unit46);
            case 23:
                ProceedViewState proceedViewState = (ProceedViewState) obj;
                ProceedViewState proceedViewState2 = (ProceedViewState) obj2;
                Unit unit47 = (Unit) obj3;
                Continuation continuation24 = (Continuation) obj4;
                // Proceed model, classId 23. Its body dispatches a registration step.
                ScreenEffectCoroutine screenEffectCoroutine24 = new ScreenEffectCoroutine((ProceedViewModel) this.target, continuation24, 23);
                Unit unit48 = Unit.INSTANCE;
                return screenEffectCoroutine24.invokeSuspend(unit48);
            case 24:
                // Cases 24 and 25 both take AuthViewState pairs but act on different models,
                // ListLoader and ScreenModel. So classId, not the state type, decides the body.
                AuthViewState authViewState = (AuthViewState) obj;
                AuthViewState authViewState2 = (AuthViewState) obj2;
                Unit unit49 = (Unit) obj3;
                Continuation continuation25 = (Continuation) obj4;
                ScreenEffectCoroutine screenEffectCoroutine25 = new ScreenEffectCoroutine((ListLoader) this.target, continuation25, 24);
                Unit unit50 = Unit.INSTANCE;
                return screenEffectCoroutine25.invokeSuspend(unit50);
            case 25:
                AuthViewState authViewState3 = (AuthViewState) obj;
                AuthViewState authViewState4 = (AuthViewState) obj2;
                Unit unit51 = (Unit) obj3;
                Continuation continuation26 = (Continuation) obj4;
                ScreenEffectCoroutine screenEffectCoroutine26 = new ScreenEffectCoroutine((ScreenModel) this.target, continuation26, 25);
                Unit unit52 = Unit.INSTANCE;
                return screenEffectCoroutine26.invokeSuspend(unit52);
            case 26:
                WalletViewState walletViewState = (WalletViewState) obj;
                WalletViewState walletViewState2 = (WalletViewState) obj2;
                Unit unit53 = (Unit) obj3;
                Continuation continuation27 = (Continuation) obj4;
                // Wallet, classId 26. Its body works on the wallet repository store instead of
                // navigating.
                ScreenEffectCoroutine screenEffectCoroutine27 = new ScreenEffectCoroutine((WalletViewModel) this.target, continuation27, 26);
                Unit unit54 = Unit.INSTANCE;
                return screenEffectCoroutine27.invokeSuspend(unit54);
            case 27:
                ThemeViewState themeViewState = (ThemeViewState) obj;
                ThemeViewState themeViewState2 = (ThemeViewState) obj2;
                Unit unit55 = (Unit) obj3;
                Continuation continuation28 = (Continuation) obj4;
                // Theme settings, classId 27, is the last explicit case; higher values fall
                // through to default.
                ScreenEffectCoroutine screenEffectCoroutine28 = new ScreenEffectCoroutine((ThemeSettingsFeature) this.target, continuation28, 27);
                Unit unit56 = Unit.INSTANCE;
                return screenEffectCoroutine28.invokeSuspend(unit56);
            default:
                // Any classId outside 0 to 27 lands here, and the copy is given classId 28, which
                // also lands here. For example, classId 40 becomes 28 in the copy and still runs
                // ContestDependencies.goBack.
                ContestScreenState contestScreenState = (ContestScreenState) obj;
                ContestScreenState contestScreenState2 = (ContestScreenState) obj2;
                Unit unit57 = (Unit) obj3;
                Continuation continuation29 = (Continuation) obj4;
                ScreenEffectCoroutine screenEffectCoroutine29 = new ScreenEffectCoroutine((ContestDependencies) this.target, continuation29, 28);
                Unit unit58 = Unit.INSTANCE;
                return screenEffectCoroutine29.invokeSuspend(unit58);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj2 is the model this instance was built with; each case casts it to the type its
        // classId expects.
        Object obj2 = this.target;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.classId) {
            case 0:
                Results.throwOnFailure(obj);
                ((NavigateBackFlow) obj2).goBack();
                return Unit.INSTANCE;
            case 1:
                Results.throwOnFailure(obj);
                ((ChartViewModel) obj2).goBack();
                return Unit.INSTANCE;
            case 2:
                Results.throwOnFailure(obj);
                ((TimerViewModel) obj2).goBack();
                return Unit.INSTANCE;
            case 3:
                Results.throwOnFailure(obj);
                ((WidgetStateModel) obj2).goBack();
                return Unit.INSTANCE;
            case 4:
                Results.throwOnFailure(obj);
                ((NewYearMockFeature) obj2).navigation.request(RequestSource.MainRequested);
                return Unit.INSTANCE;
            case 5:
                Results.throwOnFailure(obj);
                ((NavigationViewModel) obj2).goBack();
                return Unit.INSTANCE;
            case 6:
                Results.throwOnFailure(obj);
                ((SettingsComponent) obj2).goBack();
                return Unit.INSTANCE;
            case 7:
                Results.throwOnFailure(obj);
                ((TradersViewModel) obj2).goBack();
                return Unit.INSTANCE;
            case 8:
                Results.throwOnFailure(obj);
                InstrumentDetailsViewModel instrumentDetailsViewModel = (InstrumentDetailsViewModel) obj2;
                // goBack runs first. Then a FeedbackRefreshCoroutine is launched in the scope of
                // the model's navigator field, so launch returns without this body waiting for the
                // refresh.
                instrumentDetailsViewModel.goBack();
                FeedbackTriggerViewModel feedbackTriggerViewModel = instrumentDetailsViewModel.navigator;
                Builders.launch((ScopeHolder) feedbackTriggerViewModel.scope, null, null, new FeedbackRefreshCoroutine(1, feedbackTriggerViewModel, null), 3);
                return Unit.INSTANCE;
            case 9:
                Results.throwOnFailure(obj);
                ((CreatePostPresenter) obj2).goBack();
                return Unit.INSTANCE;
            case 10:
                Results.throwOnFailure(obj);
                MviViewModel viewModel = (OtpViewModel) obj2;
                // Sets a new OtpScreenContent with false as its first argument and a
                // TradeHistoryLambda bound to this view model. The screen is not left.
                viewModel.setState(new OtpScreenContent(false, new TradeHistoryLambda(2, viewModel), 1));
                return Unit.INSTANCE;
            case 11:
                Results.throwOnFailure(obj);
                ((SettingsFeature) obj2).goBack();
                return Unit.INSTANCE;
            case 12:
                Results.throwOnFailure(obj);
                ((CopierViewModel) obj2).goBack();
                return Unit.INSTANCE;
            case 13:
                Results.throwOnFailure(obj);
                ((TokenScreen) obj2).navigator.request(RequestSource.MainRequested);
                return Unit.INSTANCE;
            case 14:
                Results.throwOnFailure(obj);
                ((TransferViewModel) obj2).goBack();
                return Unit.INSTANCE;
            case 15:
                Results.throwOnFailure(obj);
                ((ContestViewModel) obj2).goBack();
                return Unit.INSTANCE;
            case 16:
                Results.throwOnFailure(obj);
                ((VerificationViewModel) obj2).goBack();
                return Unit.INSTANCE;
            case 17:
                Results.throwOnFailure(obj);
                ((FormStepModel) obj2).dispatch(InitialFormStep.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                Results.throwOnFailure(obj);
                ((ViewStateModel) obj2).goBack();
                return Unit.INSTANCE;
            case 19:
                Results.throwOnFailure(obj);
                ((PendingOrdersPresenter) obj2).goBack();
                return Unit.INSTANCE;
            case 20:
                Results.throwOnFailure(obj);
                SearchRoomsComponent searchRoomsComponent = (SearchRoomsComponent) obj2;
                // loadingState is set to false before goBack, so the flag is already cleared when
                // the screen is left.
                searchRoomsComponent.loadingState.updateState(null, Boolean.FALSE);
                searchRoomsComponent.goBack();
                return Unit.INSTANCE;
            case 21:
                Results.throwOnFailure(obj);
                ((InstrumentsScreenModel) obj2).goBack();
                return Unit.INSTANCE;
            case 22:
                Results.throwOnFailure(obj);
                ((TradingStopsViewModel) obj2).goBack();
                return Unit.INSTANCE;
            case 23:
                Results.throwOnFailure(obj);
                ((ProceedViewModel) obj2).dispatch(RegistrationStep.Registered);
                return Unit.INSTANCE;
            case 24:
                Results.throwOnFailure(obj);
                // Sends through ActionSender on the ListLoader with a null argument. This case
                // does not call goBack.
                ActionSender.send((ListLoader) obj2, null, 3);
                return Unit.INSTANCE;
            case 25:
                Results.throwOnFailure(obj);
                ((ScreenModel) obj2).goBack();
                return Unit.INSTANCE;
            case 26:
                Results.throwOnFailure(obj);
                // Passes the wallet repository's store with CacheMode.SkipCache to g1_2.c. No
                // navigation happens in this case.
                g1_2.c(((WalletViewModel) obj2).walletRepository.store, CacheMode.SkipCache, null, 6);
                return Unit.INSTANCE;
            case 27:
                Results.throwOnFailure(obj);
                ((ThemeSettingsFeature) obj2).goBack();
                return Unit.INSTANCE;
            default:
                Results.throwOnFailure(obj);
                ((ContestDependencies) obj2).goBack();
                return Unit.INSTANCE;
        }
    }
}
