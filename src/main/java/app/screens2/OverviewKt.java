/*
 * Holds the Compose entry points for the chart, dialog and state screens, plus two mappings from a
 * StateMarker. ChartScreen, DialogScreen and ShowState each open a restart group, run their body
 * unless the composer finds the argument unchanged and may skip, and then store a callback holding
 * their arguments in the returned scope. createHandler turns a marker into a Marker such as the
 * AccountsState, DashboardState, FinancesState or Profile classes the FilterOut functions filter
 * by. mapToTag tags the five marker types createHandler maps to null.
 */
package app.screens2;

import app.account.ui2.AccountComposables;
import app.account.ui2.ListenerRegistry;
import app.account.ui2.LocalDefaults;
import app.account4.AccountViewModel;
import app.camera.ScreenLambdas;
import app.chart2.ChartViewModel;
import app.chart3.ChartWebViewKt;
import app.copy.ActionFunction;
import app.ralvovo.ComposeLambda;
import app.di7.AppComponent2;
import app.di7.ProviderFactory;
import app.navigation.HomeRoute;
import app.navigation.InstrumentRoute;
import app.navigation.Signals;
import app.screen.PinRoute;
import app.screen.SettingsRoute;
import app.screen.TabsRoute;
import app.screen.TopUp;
import app.screen.WithdrawRoute;
import app.state.ChatsSection;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.task.MutableState2;
import app.task.ProviderValue;
import app.task.RecomposeScope;
import app.trading2.ErrorMarker;
import app.trading2.ErrorState;
import app.trading2.HiddenState;
import app.trading2.HomeState;
import app.trading2.Instrument2;
import app.trading2.LoggedInState;
import app.trading2.LoggingSourceState;
import app.trading2.MainScreen;
import app.trading2.BelvaRaState;
import app.trading2.NotificationsState;
import app.trading2.NullState;
import app.trading2.NoneState;
import app.trading2.PinState;
import app.trading2.SettingsState;
import app.navigation.SignalsState;
import app.trading2.SkeletonState;
import app.trading2.StateMarker;
import app.trading2.SupportState;
import app.trading2.TabsState;
import app.trading2.TopUpState;
import app.trading2.WidgetConfigureState;
import app.trading2.WidgetCatalogState;
import app.trading2.WidgetOptionsState;
import app.trading2.WithdrawState;
import app.trading2.ConfigurePageState;
import app.ui.compose2.ComposeCallbackFunction;
import app.ui.content.StateSetter;
import app.ui.content2.SupportKey;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui2.AuthActionMapper;
import app.ui2.GetWithdrawalRequestResponseCompanion;
import app.ui2.StateCollector;
import app.widget.configure.ConfigurePageRoute;
import app.widget.configure.LoggingSource;
import app.widget.configure.WidgetCatalogRoute;
import app.widget.configure.WidgetKindHolder;
import app.widget.configure.WidgetOptionsRoute;
import app.flow5.UserSession;
import lifecycle.state.StateEvent;
import widgets.WidgetKind;
import paging.PagedItems;

import androidx.compose.animation.a_2;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public abstract class OverviewKt {
    /**
     * Built once at class load and passed to a_2.b in DialogScreen, so every recomposition reuses
     * the same lambda instance.
     */
    public static final ComposableLambdaImpl defaultOptions = new ComposableLambdaImpl(new ScreenLambdas(20), false, 1822444275);

    public static final void ChartScreen(final HomeComponent homeComponent, Composer composer, final int i) {
        composer.startRestartGroup(1284309246);
        // Bits 1-2 of i describe homeComponent. When they are 0, the composer is asked and gives 4
        // if it changed or 2 if not; otherwise i is trusted as is.
        int changed;
        if ((i & 6) == 0) {
            changed = (composer.changed(homeComponent) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        // Example: i = 0 with an unchanged homeComponent gives changed = 2, and (2 & 3) == 2 lets
        // the composer skip. A changed homeComponent gives 4, (4 & 3) = 0, and the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AppComponent2 appComponent = homeComponent.deps;
            MutableState2 accountsState = ComposeUtils.collectAsState(appComponent.accountsModel(), composer);
            MutableState2 navigationState = ComposeUtils.collectAsState(appComponent.accountsNavigationMediator(), composer);
            // Unlike the other two, the chart model comes from appComponent.cache.getOrPut and is
            // cast to ChartViewModel, which throws ClassCastException for another type.
            MutableState2 chartState = ComposeUtils.collectAsState((ChartViewModel) appComponent.cache.getOrPut("com.garmetor.jaldalia.feature.chart.domain.ChartModel", new ProviderFactory(appComponent, 10)), composer);
            // The three current values are provided to their composition locals first, and the
            // homeComponent content lambda then runs inside them.
            ComposeUtils.provideValues(new ProviderValue[]{AccountComposables.defaultLocal.provides((AccountViewModel) accountsState.getValue()), LocalDefaults.LocalDefaults.provides((ListenerRegistry) navigationState.getValue()), ChartWebViewKt.chartLocals.provides((ChartViewModel) chartState.getValue())}, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1227428926, true, new HomeComponentLambda(homeComponent, 1, (byte) 0), composer, 0)), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The callback keeps the original i, not the computed flags, so a restart recomputes
            // them.
            endRestartGroup.block = new ComposeCallbackFunction(homeComponent, i, 3);
        }
    }

    public static final void DialogScreen(final HomeComponent homeComponent, Composer composer, final int i) {
        composer.startRestartGroup(-926388397);
        // Unlike ChartScreen, the composer is always asked about homeComponent, whatever bits i
        // already carries; ORing keeps any bit the caller set.
        int changed = (composer.changed(homeComponent) ? 4 : 2) | i;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ChatsSection.ChatsContent(6, composer, true);
            MutableState collectState = StateCollector.collectState(homeComponent.childPages, composer, 0);
            // Example: three items with index 1 build the second page, while an index outside the
            // list throws IndexOutOfBoundsException when the page is built.
            List items = ((PagedItems) collectState.getValue()).items;
            int index = ((PagedItems) collectState.getValue()).index;
            // the current page's content is rebuilt only when the page list or index changes
            boolean changed2 = composer.changed(items) | composer.changed(index);
            // Remembered slots are positional, so the three rememberedValue reads below must stay
            // in this order. Empty marks the first composition.
            Object rememberedValue = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (changed2 || rememberedValue == empty) {
                // The page's build() result must be a FinanceContent, or the cast throws
                // ClassCastException.
                rememberedValue = (FinanceContent) ((StateEvent) ((PagedItems) collectState.getValue()).items.get(((PagedItems) collectState.getValue()).index)).build();
                composer.updateRememberedValue(rememberedValue);
            }
            FinanceContent financeContent = (FinanceContent) rememberedValue;
            // The setter is rebuilt only when collectState differs from the one seen last time,
            // not when its value changes.
            boolean changed3 = composer.changed(collectState);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed3 || rememberedValue2 == empty) {
                rememberedValue2 = new StateSetter(collectState, 11);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 function1 = (Function1) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            // This read has no key, so the ActionFunction is created on the first composition and
            // reused for the life of the group.
            if (rememberedValue3 == empty) {
                rememberedValue3 = new ActionFunction(17);
                composer.updateRememberedValue(rememberedValue3);
            }
            a_2.b(financeContent, null, function1, null, null, (Function1) rememberedValue3, defaultOptions, composer, 1769472, 26);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart callback holding homeComponent and the original i.
            endRestartGroup.block = new HomeComponentLambda(homeComponent, i);
        }
    }

    /**
     * Checked top to bottom, so a marker matching several types takes the first branch.
     * LoggedInState gives AccountsState; Home, Signals and Instrument2 give DashboardState;
     * Settings, TopUp, Withdraw, Pin and Tabs give FinancesState.
     */
    public static final Marker createHandler(StateMarker stateMarker) {
        if (stateMarker instanceof LoggedInState) {
            return new AccountsState(UserSession.INSTANCE);
        } else if (stateMarker instanceof HomeState) {
            return new DashboardState(HomeRoute.INSTANCE);
        } else if (stateMarker instanceof SignalsState) {
            // new Signals() here and new TopUp() below are fresh objects on each call, whereas the
            // other routes are INSTANCE values.
            return new DashboardState(new Signals());
        } else if (stateMarker instanceof Instrument2) {
            return new DashboardState(new InstrumentRoute(((Instrument2) stateMarker).symbol));
        } else if (stateMarker instanceof SettingsState) {
            return new FinancesState(SettingsRoute.INSTANCE);
        } else if (stateMarker instanceof TopUpState) {
            return new FinancesState(new TopUp());
        } else if (stateMarker instanceof WithdrawState) {
            return new FinancesState(WithdrawRoute.INSTANCE);
        } else if (stateMarker instanceof PinState) {
            return new FinancesState(PinRoute.INSTANCE);
        } else if (stateMarker instanceof TabsState) {
            return new FinancesState(TabsRoute.INSTANCE);
        } else if (stateMarker instanceof NotificationsState) {
            return new MarketIdle();
        } else if (stateMarker instanceof ConfigurePageState) {
            return new MoreEvent(ConfigurePageRoute.INSTANCE);
        } else if (stateMarker instanceof WidgetCatalogState) {
            return new MoreEvent(WidgetCatalogRoute.INSTANCE);
        } else if (stateMarker instanceof LoggingSourceState) {
            return new MoreEvent(LoggingSource.INSTANCE);
        } else if (stateMarker instanceof WidgetOptionsState) {
            return new MoreEvent(WidgetOptionsRoute.INSTANCE);
        } else if (stateMarker instanceof WidgetConfigureState) {
            WidgetKind widgetKind;
            // Depends on the declaration order of kind's enum: ordinal 0 gives CurrencyPairTicker,
            // 1 gives PendingOrders, and any later constant throws NoWhenBranchMatchedException.
            switch (((WidgetConfigureState) stateMarker).kind.ordinal()) {
                case 0:
                    widgetKind = WidgetKind.CurrencyPairTicker;
                    break;
                case 1:
                    widgetKind = WidgetKind.PendingOrders;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return new MoreEvent(new WidgetKindHolder(widgetKind));
        } else if (stateMarker instanceof BelvaRaState) {
            return new MoreEvent(new WidgetKindHolder(WidgetKind.BelvaRa));
        } else if (stateMarker instanceof ErrorState) {
            return new Profile(AuthActionMapper.toAuthAction((ErrorState) stateMarker));
        } else {
            if (stateMarker instanceof NoneState) {
                return IdleMarker.INSTANCE;
            }
            if (stateMarker instanceof SupportState) {
                return new ChatsState(SupportKey.INSTANCE);
            }
            // SkeletonState, MainScreen, ErrorMarker, HiddenState and NullState give null here.
            // Any other type, and a null argument, fails every check and throws
            // NoWhenBranchMatchedException.
            if (!(stateMarker instanceof SkeletonState) && !(stateMarker instanceof MainScreen) && !(stateMarker instanceof ErrorMarker) && !(stateMarker instanceof HiddenState)) {
                if (!(stateMarker instanceof NullState)) {
                    throw new NoWhenBranchMatchedException();
                }
                return null;
            }
            return null;
        }
    }

    public static final void ShowState(StateViewModel stateViewModel, Composer composer, int i) {
        composer.startRestartGroup(2032054973);
        int changed = (composer.changed(stateViewModel) ? 4 : 2) | i;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ChatsSection.ChatsContent(6, composer, false);
            // (changed & 14) keeps only the bits for stateViewModel from this call's flags before
            // passing them on.
            GetWithdrawalRequestResponseCompanion.ShowContent(stateViewModel, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-833701817, true, new ComposeLambda(10, stateViewModel), composer, 0)), composer, (changed & 14) | 48);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart callback holding stateViewModel and the original i.
            endRestartGroup.block = new ViewModelFactory(stateViewModel, i);
        }
    }

    /**
     * Example: a SkeletonState gives OverviewLoading.INSTANCE. A LoggedInState or a null argument
     * matches nothing and yields null rather than throwing, unlike createHandler.
     */
    public static final OverviewItem mapToTag(StateMarker stateMarker) {
        if (stateMarker instanceof SkeletonState) {
            return OverviewLoading.INSTANCE;
        }
        if (stateMarker instanceof ErrorMarker) {
            return OverviewError.INSTANCE;
        }
        if (stateMarker instanceof MainScreen) {
            return OverviewEmpty.INSTANCE;
        }
        if (stateMarker instanceof HiddenState) {
            return OverviewHidden.INSTANCE;
        }
        if (stateMarker instanceof NullState) {
            return OverviewNone.INSTANCE;
        }
        return null;
    }
}
