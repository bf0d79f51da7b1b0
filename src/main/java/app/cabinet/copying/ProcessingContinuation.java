/*
 * Runs one of thirty fixed actions, chosen by kind, against a screen model, packaged as a
 * four-argument suspend lambda. invoke takes the continuation from its fourth argument and runs a
 * fresh instance of the same kind. invokeSuspend then casts target to the class that kind expects
 * and acts on it. Most kinds call start, while a few call reload, send RouterEvent.MainRequested,
 * pass CacheMode.SkipCache to a cache call or dispatch a dialog action. Every branch finishes
 * without suspending and returns Unit, and kind and target must be created as a matching pair,
 * because a mismatch fails at the cast.
 */
package app.cabinet.copying;

import androidx.glance.appwidget.protobuf.g1_2;

import accountfilter.DialogFactory;

import app.account.AccountModule;
import app.actions2.ChallengesFeature;
import app.cabinet.amount.CabinetModule;
import app.cabinet.application.ActionDispatcher;
import app.camera.ScannerStore;
import app.chat4.RoomViewModel;
import app.contests.FilterFeature;
import app.coroutine.ViewModel;
import app.feature2.FeatureModule;
import app.form.ToolbarModule;
import app.formstate.FormStateViewModel;
import app.talradex.SearchViewModel;
import app.navigation2.NavigationPlugin;
import app.navigation4.NavigationFeature;
import app.navigation5.NavigateBackIntentModule;
import app.processing.ProcessingModule;
import app.profile.security.ProfileSecurityViewModel;
import app.router.RouterEvent;
import app.screen.ScreenViewModel;
import app.screen2.TradeViewModel;
import app.settings.SettingsFeature;
import app.socials.SocialsViewModel;
import app.trade.close.TradeCloseViewModel;
import app.filters.ui.TraderFeatureModel;
import app.ui.compose4.TradeSummaryModel;
import app.viewstate.WebViewViewModel;
import cache.model.CacheMode;
import chart.ChartScreen;
import instruments.ScreenModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class ProcessingContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // Selects which screen model the shared lambda body acts on.
    public final int kind;
    /**
     * Every instance built from this one shares this value; invokeSuspend casts it to the class
     * that kind selects, so a target of another class throws ClassCastException there.
     */
    public final ViewModel target;

    /**
     * The arity 4 passed to SuspendLambda matches the four parameters of invoke.
     */
    public ProcessingContinuation(ViewModel receiver, Continuation continuation, int kind) {
        super(4, continuation);
        this.kind = kind;
        this.target = receiver;
    }

    /**
     * Only the fourth argument, the continuation, is read; the other three are ignored, and the
     * value returned is whatever the new instance's body returns, which is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Every call runs the body again with a fresh continuation for the same kind.
        switch (this.kind) {
            case 0:
                // Building a new instance instead of reusing this one leaves this object
                // unchanged, so the same lambda can be invoked again.
                return new ProcessingContinuation(this.target, (Continuation) obj4, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 3).invokeSuspend(Unit.INSTANCE);
            case 4:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 4).invokeSuspend(Unit.INSTANCE);
            case 5:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 5).invokeSuspend(Unit.INSTANCE);
            case 6:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 6).invokeSuspend(Unit.INSTANCE);
            case 7:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 7).invokeSuspend(Unit.INSTANCE);
            case 8:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 8).invokeSuspend(Unit.INSTANCE);
            case 9:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 9).invokeSuspend(Unit.INSTANCE);
            case 10:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 10).invokeSuspend(Unit.INSTANCE);
            case 11:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 11).invokeSuspend(Unit.INSTANCE);
            case 12:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 12).invokeSuspend(Unit.INSTANCE);
            case 13:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 13).invokeSuspend(Unit.INSTANCE);
            case 14:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 14).invokeSuspend(Unit.INSTANCE);
            case 15:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 15).invokeSuspend(Unit.INSTANCE);
            case 16:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 16).invokeSuspend(Unit.INSTANCE);
            case 17:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 17).invokeSuspend(Unit.INSTANCE);
            case 18:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 18).invokeSuspend(Unit.INSTANCE);
            case 19:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 19).invokeSuspend(Unit.INSTANCE);
            case 20:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 20).invokeSuspend(Unit.INSTANCE);
            case 21:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 21).invokeSuspend(Unit.INSTANCE);
            case 22:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 22).invokeSuspend(Unit.INSTANCE);
            case 23:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 23).invokeSuspend(Unit.INSTANCE);
            case 24:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 24).invokeSuspend(Unit.INSTANCE);
            case 25:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 25).invokeSuspend(Unit.INSTANCE);
            case 26:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 26).invokeSuspend(Unit.INSTANCE);
            case 27:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 27).invokeSuspend(Unit.INSTANCE);
            case 28:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 28).invokeSuspend(Unit.INSTANCE);
            // Any kind outside 0 to 28, negative ones included, becomes 29 here; for example, kind
            // 40 yields a new instance of kind 29, which takes the ChartScreen branch.
            default:
                return new ProcessingContinuation(this.target, (Continuation) obj4, 29).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each branch first rethrows a failed resume value through throwOnFailure, then acts on target
     * and returns Unit without suspending.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.kind;
        ViewModel viewModel = this.target;
        // There is one branch for each kind from 0 to 28, plus a default; a new kind needs a
        // matching case both here and in invoke, otherwise invoke maps it to 29.
        switch (i) {
            // Kind 0 serves the TradeLimitsFeature from this package, the same owner type that
            // LimitsUpdateContinuation uses.
            case 0:
                ResultKt.throwOnFailure(result);
                ((TradeLimitsFeature) viewModel).start();
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                ((ToolbarModule) viewModel).start();
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                ((NavigationPlugin) viewModel).start();
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                ((TradeCloseViewModel) viewModel).start();
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(result);
                ((CabinetModule) viewModel).start();
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(result);
                ((ProcessingModule) viewModel).start();
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(result);
                ((AccountModule) viewModel).start();
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(result);
                ((SocialsViewModel) viewModel).start();
                return Unit.INSTANCE;
            // Kind 8 targets SettingsFeature, not the form SettingsViewModel used by kind 14.
            case 8:
                ResultKt.throwOnFailure(result);
                ((SettingsFeature) viewModel).start();
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(result);
                ((TraderFeatureModel) viewModel).start();
                return Unit.INSTANCE;
            // Kinds 10 and 16 target two distinct TradeViewModel classes, the fully qualified one
            // from app.trade.ui2 and the imported one from app.screen2, so swapping the numbers
            // changes which class the cast expects.
            case 10:
                ResultKt.throwOnFailure(result);
                ((app.trade.ui2.TradeViewModel) viewModel).start();
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(result);
                ((WebViewViewModel) viewModel).start();
                return Unit.INSTANCE;
            case 12:
                ResultKt.throwOnFailure(result);
                ((TradeSummaryModel) viewModel).start();
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(result);
                ((ScannerStore) viewModel).start();
                return Unit.INSTANCE;
            // Kind 14 is the only branch that calls reload instead of start.
            case 14:
                ResultKt.throwOnFailure(result);
                ((form.SettingsViewModel) viewModel).reload();
                return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(result);
                ((NavigationFeature) viewModel).start();
                return Unit.INSTANCE;
            case 16:
                ResultKt.throwOnFailure(result);
                ((TradeViewModel) viewModel).start();
                return Unit.INSTANCE;
            case 17:
                ResultKt.throwOnFailure(result);
                ((FormStateViewModel) viewModel).start();
                return Unit.INSTANCE;
            case 18:
                ResultKt.throwOnFailure(result);
                ((SearchViewModel) viewModel).start();
                return Unit.INSTANCE;
            // Kind 19 calls no method on the model itself; it passes the model's session cache to
            // g1_2.c with CacheMode.SkipCache, and null and 6 as the remaining arguments.
            case 19:
                ResultKt.throwOnFailure(result);
                g1_2.c(((ProfileSecurityViewModel) viewModel).session.cache, CacheMode.SkipCache, null, 6);
                return Unit.INSTANCE;
            // Kind 20 starts NavigateBackIntentModule, a different class from the
            // NavigationFeature of kind 15 and the NavigationPlugin of kind 2.
            case 20:
                ResultKt.throwOnFailure(result);
                ((NavigateBackIntentModule) viewModel).start();
                return Unit.INSTANCE;
            case 21:
                ResultKt.throwOnFailure(result);
                ((ChallengesFeature) viewModel).start();
                return Unit.INSTANCE;
            case 22:
                ResultKt.throwOnFailure(result);
                ((RoomViewModel) viewModel).start();
                return Unit.INSTANCE;
            case 23:
                ResultKt.throwOnFailure(result);
                ((ScreenModel) viewModel).start();
                return Unit.INSTANCE;
            // Kinds 24 and 26 start nothing; each only sends RouterEvent.MainRequested through its
            // model's analytics field, on two different model classes.
            case 24:
                // The fully qualified CabinetViewModule from app.environment is a different class
                // from the CabinetModule of kind 4.
                ResultKt.throwOnFailure(result);
                ((app.environment.CabinetViewModule) viewModel).analytics.send(RouterEvent.MainRequested);
                return Unit.INSTANCE;
            case 25:
                ResultKt.throwOnFailure(result);
                ((ScreenViewModel) viewModel).start();
                return Unit.INSTANCE;
            case 26:
                ResultKt.throwOnFailure(result);
                ((FeatureModule) viewModel).analytics.send(RouterEvent.MainRequested);
                return Unit.INSTANCE;
            case 27:
                ResultKt.throwOnFailure(result);
                ((FilterFeature) viewModel).start();
                return Unit.INSTANCE;
            // Kind 28 builds an ActionDispatcher around this same model, wraps it in a
            // DialogFactory and dispatches that to the model, so the dispatched object holds a
            // reference back to the model.
            case 28:
                ResultKt.throwOnFailure(result);
                // The fully qualified name keeps this NavigationFeatureViewModel apart from the
                // imported NavigationFeature of kind 15.
                navigation.back.NavigationFeatureViewModel navigationFeatureViewModel = (navigation.back.NavigationFeatureViewModel) viewModel;
                navigationFeatureViewModel.dispatch(new DialogFactory(7, new ActionDispatcher(21, navigationFeatureViewModel)));
                return Unit.INSTANCE;
            // Reached by kind 29, and by any other out-of-range kind if invokeSuspend runs on an
            // instance built directly with it.
            default:
                ResultKt.throwOnFailure(result);
                // The cast comes first, so a target of another class fails before the loading flag
                // is touched.
                ChartScreen chartScreen = (ChartScreen) viewModel;
                // Clears the loading flag (no expected value) before starting again.
                chartScreen.loading.p(null, Boolean.FALSE);
                // Kind 29 is the only branch that changes model state before calling start.
                chartScreen.start();
                return Unit.INSTANCE;
        }
    }
}
