/*
 * Holds thirty composable bodies behind one class, and the index given to the constructor picks
 * which one runs. invoke receives a receiver object, a Composer and a change mask. It casts them
 * to the types the chosen case expects, then either emits UI, returns a computed value or skips.
 * Spacer, text and chip bodies ask the Composer before emitting anything, and value-producing
 * bodies wrap their lookup in a start/end group pair. The two navigation bodies pick a screen from
 * the runtime type of the held instance and throw for any type they do not list. The only state an
 * instance carries is its index, so the same object can be invoked any number of times.
 */
package app.calendar2;

import app.chart.flow.TradeAction;
import app.ralvovo.model.AccountItem;
import app.pelrario.ZalmeVikComposablesKt;
import app.cabinet.amount.AmountComponentsKt;
import app.dashboard.DashboardComposables;
import app.dispatch3.AnalyticsDetailsScreen;
import app.dispatch3.AnalyticsListScreen;
import app.dispatch3.ChangeTradeScreen;
import app.dispatch3.CloseAllTradesScreen;
import app.dispatch3.CloseTradeScreen;
import app.dispatch3.CancelAllPendingOrdersScreen;
import app.dispatch3.CreateAuthorPostScreen;
import app.dispatch3.CreatePostScreen;
import app.dispatch3.ZenteTroScreen;
import app.dispatch3.EditPostScreen;
import app.dispatch3.FullscreenChartScreen;
import app.dispatch3.InstrumentAnalyticsScreen;
import app.dispatch3.InstrumentDetailsScreen;
import app.dispatch3.InstrumentsListScreen;
import app.dispatch3.MarketMainScreen;
import app.dispatch3.NavTarget;
import app.dispatch3.OpenTrade2;
import app.dispatch3.PostDetail2;
import app.dispatch3.QuateVel2;
import app.dispatch3.AuthorProfileScreen2;
import app.copy.CancelAllPendingTradesScreen;
import app.copy.ChartScreen;
import app.copy.CopyingConfigurationScreen;
import app.copy.CopyingEvent;
import app.copy.HistoryDetailsScreen;
import app.copy.HistoryFilterScreen;
import app.copy.HistoryScreen;
import app.copy.MainScreen;
import app.copy.Profitability2;
import app.copy.StopCopyingAll2;
import app.zentetro.ZenteTroComposables;
import app.authorprofile.AboutScreenContent;
import app.compose4.InstrumentComposables;
import app.screen2.ComposableLambdas;
import app.screen3.TextKt;
import app.tradehistory.HistoryFilterComposables;
import app.trade.close.PartialCloseContent;
import app.trade.ui2.TradeNotifications;
import app.trade.view.TradesBottomSheet;
import app.trader.chart.QuateVelScreen;
import app.trades.TradingScreens;
import app.ui.compose2.ButtonColors;
import app.ui.compose2.ButtonKt;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.ViewState;
import app.ui.compose4.TradeComposables;
import app.ui.compose6.ScreenComponents;
import app.ui.screens.InstrumentAnalyticsComposables;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;
import app.postdetail.PostDetailScreen;
import app.task.Composer;
import app.util3.AnalyticsListComposables;
import app.util3.CoroutineHelpers;
import app.graphics.paint.ColorKt;
import analytics5.SettingsSection;
import instrument.InstrumentDetailsHost;
import lifecycle.state.Created;
import modifier.ModifierCompanion;
import chart.ChartComposables;
import historydetails.HistoryDetailsComposables;
import resources.StringResources;
import util.MapHashing;
import function.ComposableContent;
import tabs.CalendarTab;
import tabs.InstrumentsTab;
import tabs.TradeTab;
import scope.TabScope;
import com.litefinance.cabinet.R;
import kotlin.Unit;

/**
 * Implements the three-argument ComposableContent call. The receiver type differs per index
 * (TabScope, ViewState, the tab classes, ButtonColors, AccountItem or Created), so each index must
 * be paired with its matching argument type, or the cast at the top of that case throws
 * ClassCastException.
 */
public final class FromAccountLambda implements ComposableContent {
    /**
     * Set once in the constructor and read on every invoke to choose the case. Values 0 through 28
     * select their own case; 29 and any other value, including negatives, fall to the default
     * body.
     */
    public final int index;

    /**
     * Stores the selector and nothing else. There is no range check here, so an out-of-range index
     * is only noticed when invoke runs the default body.
     */
    public FromAccountLambda(int i) {
        this.index = i;
    }

    // Each index selects one composable body; bit 1 of the changed mask together with the
    // dirty bits decides whether the body runs or is skipped.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Cases that emit UI leave the switch with break and share the final Unit return. Cases 9
        // to 13, 19 and 20 return their computed value directly, and cases 14 and 16 return Unit
        // from inside their own case.
        switch (this.index) {
            case 0:
                TabScope $this$ViewPagerContent = (TabScope) obj;
                Composer $composer = (Composer) obj2;
                // The change mask arrives boxed as a Number and is unboxed here before any bit
                // test.
                int $changed = ((Number) obj3).intValue();
                // shouldRender gets the low bit and whether bits 1 and 5 (mask 17) differ from
                // exactly 16. For example, changed 16 gives 0 and false, changed 17 gives 1 and
                // true, and changed 0 gives 0 and true.
                if (!$composer.shouldRender($changed & 1, ($changed & 17) != 16)) {
                    // When shouldRender answers false, nothing is emitted for this body, and
                    // control reaches the shared Unit return.
                    $composer.skipRendering();
                    break;
                } else {
                    // Emits a spacer of size 16 with 6 as its mask. Cases 2, 3, 21 and 28 repeat
                    // this exact call, while cases 23, 25 and 26 use sizes 8, 24 and 96.
                    ComposeComponentsKt.FixedSpacer(16, null, $composer, 6);
                    break;
                }
            case 1:
                TabScope $this$ViewPagerContent2 = (TabScope) obj;
                Composer $composer2 = (Composer) obj2;
                int $changed2 = ((Number) obj3).intValue();
                if (!$composer2.shouldRender($changed2 & 1, ($changed2 & 17) != 16)) {
                    $composer2.skipRendering();
                    break;
                } else {
                    // The modifier is built inside-out: a_2.o is applied to
                    // ModifierCompanion.INSTANCE with 16 and 0.0f, and d_2.c wraps that result
                    // with 1.0f before PaddedBox receives it along with 0, 114 and masks 438 and
                    // 8.
                    ComposeComponentsKt.PaddedBox(0, 114, androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, ModifierCompanion.INSTANCE), 1.0f), null, $composer2, 438, 8);
                    break;
                }
            case 2:
                TabScope $this$ViewPagerContent3 = (TabScope) obj;
                Composer $composer3 = (Composer) obj2;
                int $changed3 = ((Number) obj3).intValue();
                if (!$composer3.shouldRender($changed3 & 1, ($changed3 & 17) != 16)) {
                    $composer3.skipRendering();
                    break;
                } else {
                    ComposeComponentsKt.FixedSpacer(16, null, $composer3, 6);
                    break;
                }
            case 3:
                TabScope $this$ViewPagerContent4 = (TabScope) obj;
                Composer $composer4 = (Composer) obj2;
                int $changed4 = ((Number) obj3).intValue();
                if (!$composer4.shouldRender($changed4 & 1, ($changed4 & 17) != 16)) {
                    $composer4.skipRendering();
                    break;
                } else {
                    ComposeComponentsKt.FixedSpacer(16, null, $composer4, 6);
                    break;
                }
            case 4:
                ViewState $this$chipContentRow = (ViewState) obj;
                Composer $composer5 = (Composer) obj2;
                int $changed5 = ((Number) obj3).intValue();
                // The dirty mask starts as the caller's mask, and only the receiver bits below may
                // be added to it.
                int $dirty$iv = $changed5;
                int i = $changed5 & 6;
                // When neither bit of mask 6 is set, the receiver's state is filled in here: 4 if
                // composer.changed reports a difference, otherwise 2. If the caller already set
                // either bit, that value is kept untouched.
                if (i == 0) {
                    $dirty$iv |= $composer5.changed($this$chipContentRow) ? 4 : 2;
                }
                // Tests bits 0, 1 and 4 (mask 19) against 18. Example: changed 16 with an
                // unchanged receiver gives dirty 18, the test yields false, and the body is
                // skipped; a changed receiver gives dirty 20, masked to 16, so the test yields
                // true.
                if (!$composer5.shouldRender($dirty$iv & 1, ($dirty$iv & 19) != 18)) {
                    $composer5.skipRendering();
                    break;
                } else {
                    // Only dirty & 14, the three receiver-status bits, is forwarded, so
                    // chipWithLabel sees the receiver's state and none of the other bits. The
                    // label is looked up from R.string.all on each pass through this branch.
                    ButtonKt.chipWithLabel($this$chipContentRow, StringResources.stringResource(R.string.all, $composer5), null, null, $composer5, $dirty$iv & 14, 6);
                    break;
                }
            case 5:
                // Same body as case 4; cases 5 through 8 and 15 repeat it word for word under
                // separate indices.
                ViewState $this$chipContentRow2 = (ViewState) obj;
                Composer $composer6 = (Composer) obj2;
                int $changed6 = ((Number) obj3).intValue();
                int $dirty$iv2 = $changed6;
                int i2 = $changed6 & 6;
                if (i2 == 0) {
                    $dirty$iv2 |= $composer6.changed($this$chipContentRow2) ? 4 : 2;
                }
                if (!$composer6.shouldRender($dirty$iv2 & 1, ($dirty$iv2 & 19) != 18)) {
                    $composer6.skipRendering();
                    break;
                } else {
                    ButtonKt.chipWithLabel($this$chipContentRow2, StringResources.stringResource(R.string.all, $composer6), null, null, $composer6, $dirty$iv2 & 14, 6);
                    break;
                }
            case 6:
                ViewState $this$chipContentRow3 = (ViewState) obj;
                Composer $composer7 = (Composer) obj2;
                int $changed7 = ((Number) obj3).intValue();
                int $dirty$iv3 = $changed7;
                int i3 = $changed7 & 6;
                if (i3 == 0) {
                    $dirty$iv3 |= $composer7.changed($this$chipContentRow3) ? 4 : 2;
                }
                if (!$composer7.shouldRender($dirty$iv3 & 1, ($dirty$iv3 & 19) != 18)) {
                    $composer7.skipRendering();
                    break;
                } else {
                    ButtonKt.chipWithLabel($this$chipContentRow3, StringResources.stringResource(R.string.all, $composer7), null, null, $composer7, $dirty$iv3 & 14, 6);
                    break;
                }
            case 7:
                ViewState $this$chipContentRow4 = (ViewState) obj;
                Composer $composer8 = (Composer) obj2;
                int $changed8 = ((Number) obj3).intValue();
                int $dirty$iv4 = $changed8;
                int i4 = $changed8 & 6;
                if (i4 == 0) {
                    $dirty$iv4 |= $composer8.changed($this$chipContentRow4) ? 4 : 2;
                }
                if (!$composer8.shouldRender($dirty$iv4 & 1, ($dirty$iv4 & 19) != 18)) {
                    $composer8.skipRendering();
                    break;
                } else {
                    ButtonKt.chipWithLabel($this$chipContentRow4, StringResources.stringResource(R.string.all, $composer8), null, null, $composer8, $dirty$iv4 & 14, 6);
                    break;
                }
            case 8:
                ViewState $this$chipContentRow5 = (ViewState) obj;
                Composer $composer9 = (Composer) obj2;
                int $changed9 = ((Number) obj3).intValue();
                int $dirty$iv5 = $changed9;
                int i5 = $changed9 & 6;
                if (i5 == 0) {
                    $dirty$iv5 |= $composer9.changed($this$chipContentRow5) ? 4 : 2;
                }
                if (!$composer9.shouldRender($dirty$iv5 & 1, ($dirty$iv5 & 19) != 18)) {
                    $composer9.skipRendering();
                    break;
                } else {
                    ButtonKt.chipWithLabel($this$chipContentRow5, StringResources.stringResource(R.string.all, $composer9), null, null, $composer9, $dirty$iv5 & 14, 6);
                    break;
                }
            case 9:
                // Tab-label cases 9 to 11 cast obj to their own tab class and ignore the mask
                // after unboxing it. No render check applies; the resolved string itself is the
                // result.
                TradeTab it = (TradeTab) obj;
                Composer $composer10 = (Composer) obj2;
                ((Number) obj3).intValue();
                // The lookup sits between a startGroup with a fixed key and endGroup(false). The
                // group is closed before the return, so no group is left open on the way out.
                $composer10.startGroup(-1187640195);
                // labelRes from the tab is turned into a String through the Composer, and that
                // String is what invoke returns for this index.
                String stringResource = StringResources.stringResource(it.labelRes, $composer10);
                $composer10.endGroup(false);
                return stringResource;
            case 10:
                InstrumentsTab it2 = (InstrumentsTab) obj;
                Composer $composer11 = (Composer) obj2;
                ((Number) obj3).intValue();
                // Same shape as case 9 for InstrumentsTab, with its own group key so its group
                // stays distinct from the other tab cases.
                $composer11.startGroup(12202497);
                String stringResource2 = StringResources.stringResource(it2.labelRes, $composer11);
                $composer11.endGroup(false);
                return stringResource2;
            case 11:
                CalendarTab it3 = (CalendarTab) obj;
                Composer $composer12 = (Composer) obj2;
                ((Number) obj3).intValue();
                // Same shape again for CalendarTab, with a third distinct key.
                $composer12.startGroup(1039790675);
                String stringResource3 = StringResources.stringResource(it3.labelRes, $composer12);
                $composer12.endGroup(false);
                return stringResource3;
            case 12:
                ButtonColors it4 = (ButtonColors) obj;
                Composer $composer13 = (Composer) obj2;
                ((Number) obj3).intValue();
                $composer13.startGroup(1408019892);
                // Builds a new ButtonColors from the given one through copy$default, passing 509
                // as the mask. The color argument filled in is textPrimary, read from the value
                // the Composer holds at ThemeTextStyles.localTextStyle.
                ButtonColors copy$default = ButtonColors.copy$default(it4, 0L, ((ThemeColors) $composer13.current(ThemeTextStyles.localTextStyle)).textPrimary, 0L, 0L, 0L, 509);
                $composer13.endGroup(false);
                return copy$default;
            case 13:
                AccountItem it5 = (AccountItem) obj;
                Composer $composer14 = (Composer) obj2;
                ((Number) obj3).intValue();
                $composer14.startGroup(1678980020);
                // getSortLabelRes maps the AccountItem to a string resource id, and that id is
                // then resolved through the Composer like the tab labels above.
                String stringResource4 = StringResources.stringResource(CoroutineHelpers.getSortLabelRes(it5), $composer14);
                $composer14.endGroup(false);
                return stringResource4;
            case 14:
                Created it6 = (Created) obj;
                Composer $composer15 = (Composer) obj2;
                ((Number) obj3).intValue();
                // The held instance is cast to NavTarget before any group opens, so an instance of
                // another type fails here with ClassCastException and no group is started.
                NavTarget navTarget = (NavTarget) it6.instance;
                // The branches are tested in order, and the first type that matches wins. Each
                // branch opens its own keyed group, calls exactly one screen composable with
                // fields from the target, and closes the group.
                if (navTarget instanceof MarketMainScreen) {
                    $composer15.startGroup(-608621558);
                    MarketMainScreen marketMainScreen = (MarketMainScreen) navTarget;
                    SettingsSection.renderSection(marketMainScreen.hasFavorite, marketMainScreen.viewModel, $composer15, 0);
                    // Reuses the $composer local declared under case 0, since all cases share the
                    // switch block's scope. It is assigned here before it is read, so nothing from
                    // case 0 carries over.
                    $composer = $composer15;
                    $composer.endGroup(false);
                } else {
                    $composer = $composer15;
                    if (navTarget instanceof AnalyticsDetailsScreen) {
                        $composer.startGroup(-608618546);
                        AnalyticsDetailsScreen analyticsDetailsScreen = (AnalyticsDetailsScreen) navTarget;
                        InstrumentDetailsHost.instrumentDetailsStyle(analyticsDetailsScreen.analytics, analyticsDetailsScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof AnalyticsListScreen) {
                        $composer.startGroup(-608615515);
                        AnalyticsListScreen analyticsListScreen = (AnalyticsListScreen) navTarget;
                        AnalyticsListComposables.AnalyticsList(analyticsListScreen.tab, analyticsListScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof InstrumentsListScreen) {
                        $composer.startGroup(-608612681);
                        InstrumentsListScreen instrumentsListScreen = (InstrumentsListScreen) navTarget;
                        // Three TradeScreenKt classes from different packages are called in this
                        // file, so each call is written with its full package name.
                        app.trading3.TradeScreenKt.TradeScreen(instrumentsListScreen.tab, instrumentsListScreen.stock, instrumentsListScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof InstrumentDetailsScreen) {
                        $composer.startGroup(-608609236);
                        InstrumentDetailsScreen instrumentDetailsScreen = (InstrumentDetailsScreen) navTarget;
                        InstrumentComposables.AnalyticsScreen(instrumentDetailsScreen.symbol, instrumentDetailsScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof InstrumentAnalyticsScreen) {
                        $composer.startGroup(-608606066);
                        InstrumentAnalyticsScreen instrumentAnalyticsScreen = (InstrumentAnalyticsScreen) navTarget;
                        InstrumentAnalyticsComposables.InstrumentAnalyticsScreen(instrumentAnalyticsScreen.symbol, instrumentAnalyticsScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof CreatePostScreen) {
                        $composer.startGroup(-608603123);
                        CreatePostScreen createPostScreen = (CreatePostScreen) navTarget;
                        ScreenComponents.TopBarWithArg(createPostScreen.symbolOriginal, createPostScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof EditPostScreen) {
                        $composer.startGroup(-608600285);
                        EditPostScreen editPostScreen = (EditPostScreen) navTarget;
                        ScreenComponents.PostEditTopBar(editPostScreen.postId, editPostScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof CreateAuthorPostScreen) {
                        $composer.startGroup(-608597510);
                        ScreenComponents.OwnNewPostTopBar(((CreateAuthorPostScreen) navTarget).viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof AuthorProfileScreen2) {
                        $composer.startGroup(-608595094);
                        AuthorProfileScreen2 authorProfileScreen2 = (AuthorProfileScreen2) navTarget;
                        AboutScreenContent.UserViewModelContent(authorProfileScreen2.authorId, authorProfileScreen2.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof ZenteTroScreen) {
                        $composer.startGroup(-608592116);
                        ZenteTroScreen zenteTroScreen = (ZenteTroScreen) navTarget;
                        ZenteTroComposables.ZenteTroScreen(zenteTroScreen.authorId, zenteTroScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof QuateVel2) {
                        $composer.startGroup(-608589065);
                        QuateVel2 quateVel2 = (QuateVel2) navTarget;
                        // Unlike its neighbours, this branch passes a literal false as its second
                        // argument and 48 instead of 0 as the change mask, with an extra trailing
                        // 0.
                        DashboardComposables.QuateVel(quateVel2.traderId, false, quateVel2.viewModel, $composer, 48, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof FullscreenChartScreen) {
                        $composer.startGroup(-608583702);
                        FullscreenChartScreen fullscreenChartScreen = (FullscreenChartScreen) navTarget;
                        TradesBottomSheet.showTradesSheet(fullscreenChartScreen.symbol, fullscreenChartScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof OpenTrade2) {
                        $composer.startGroup(-608580904);
                        OpenTrade2 openTrade2 = (OpenTrade2) navTarget;
                        TradeNotifications.showTradeMessage(openTrade2.symbol, openTrade2.direction, openTrade2.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof ChangeTradeScreen) {
                        $composer.startGroup(-608577601);
                        ChangeTradeScreen changeTradeScreen = (ChangeTradeScreen) navTarget;
                        // The tab comes from the target itself, the third argument is null, and 4
                        // is passed as the trailing mask.
                        app.chart.flow.TradeScreenKt.TradeScreen(changeTradeScreen.trade, changeTradeScreen.tab, null, changeTradeScreen.viewModel, $composer, 0, 4);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof CloseTradeScreen) {
                        $composer.startGroup(-608574140);
                        CloseTradeScreen closeTradeScreen = (CloseTradeScreen) navTarget;
                        PartialCloseContent.PartialCloseScreen(closeTradeScreen.trade, closeTradeScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof CloseAllTradesScreen) {
                        $composer.startGroup(-608571383);
                        CloseAllTradesScreen closeAllTradesScreen = (CloseAllTradesScreen) navTarget;
                        TradeComposables.tradeList(closeAllTradesScreen.trades, closeAllTradesScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof CancelAllPendingOrdersScreen) {
                        $composer.startGroup(-608568207);
                        CancelAllPendingOrdersScreen cancelAllPendingOrdersScreen = (CancelAllPendingOrdersScreen) navTarget;
                        ComposableLambdas.SharedContent(cancelAllPendingOrdersScreen.orders, cancelAllPendingOrdersScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (navTarget instanceof PostDetail2) {
                        $composer.startGroup(-608565179);
                        PostDetail2 postDetail2 = (PostDetail2) navTarget;
                        PostDetailScreen.Content(postDetail2.postId, postDetail2.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else {
                        // Any NavTarget type not listed above ends composition with the exception
                        // that MapHashing.unexpectedState builds, given the outer group key. There
                        // is no fallback screen.
                        throw MapHashing.unexpectedState(-608621903, $composer, false);
                    }
                }
                // Every branch that matched closed its group first, so the return happens with the
                // group stack balanced.
                return Unit.INSTANCE;
            case 15:
                ViewState $this$chipContentRow6 = (ViewState) obj;
                Composer $composer16 = (Composer) obj2;
                int $changed10 = ((Number) obj3).intValue();
                int $dirty$iv6 = $changed10;
                int i6 = $changed10 & 6;
                if (i6 == 0) {
                    $dirty$iv6 |= $composer16.changed($this$chipContentRow6) ? 4 : 2;
                }
                if (!$composer16.shouldRender($dirty$iv6 & 1, ($dirty$iv6 & 19) != 18)) {
                    $composer16.skipRendering();
                    break;
                } else {
                    ButtonKt.chipWithLabel($this$chipContentRow6, StringResources.stringResource(R.string.all, $composer16), null, null, $composer16, $dirty$iv6 & 14, 6);
                    break;
                }
            case 16:
                Created it7 = (Created) obj;
                Composer $composer17 = (Composer) obj2;
                ((Number) obj3).intValue();
                // Same dispatch pattern as case 14, but over CopyingEvent types. A
                // non-CopyingEvent instance fails this cast before any group opens.
                CopyingEvent event = (CopyingEvent) it7.instance;
                if (event instanceof MainScreen) {
                    $composer17.startGroup(-1539381851);
                    TradingScreens.screen(((MainScreen) event).viewModel, $composer17, 0);
                    // The shared $composer local is assigned again here, for the same scope reason
                    // as in case 14.
                    $composer = $composer17;
                    $composer.endGroup(false);
                } else {
                    $composer = $composer17;
                    if (event instanceof Profitability2) {
                        $composer.startGroup(-1539379473);
                        Profitability2 profitability2 = (Profitability2) event;
                        QuateVelScreen.Content(profitability2.account, profitability2.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (event instanceof ChartScreen) {
                        $composer.startGroup(-1539375139);
                        ChartComposables.ChartScreen(((ChartScreen) event).viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (event instanceof HistoryScreen) {
                        $composer.startGroup(-1539373203);
                        HistoryScreen historyScreen = (HistoryScreen) event;
                        app.history3.TradeScreenKt.TradeScreen(historyScreen.accountId, historyScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (event instanceof HistoryDetailsScreen) {
                        $composer.startGroup(-1539368625);
                        HistoryDetailsComposables.HistoryDetailsScreen(((HistoryDetailsScreen) event).viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (event instanceof HistoryFilterScreen) {
                        $composer.startGroup(-1539365933);
                        HistoryFilterScreen historyFilterScreen = (HistoryFilterScreen) event;
                        HistoryFilterComposables.HistoryFilter(historyFilterScreen.accountId, historyFilterScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (event instanceof app.copy.ChangeTradeScreen) {
                        $composer.startGroup(-1539361188);
                        app.copy.ChangeTradeScreen changeTradeScreen2 = (app.copy.ChangeTradeScreen) event;
                        // The action is fixed to TradeAction.Change, whereas case 14's
                        // ChangeTradeScreen passes the tab carried by its target.
                        app.chart.flow.TradeScreenKt.TradeScreen(changeTradeScreen2.trade, TradeAction.Change, null, changeTradeScreen2.viewModel, $composer, 0, 4);
                        $composer.endGroup(false);
                    } else if (event instanceof app.copy.CloseTradeScreen) {
                        $composer.startGroup(-1539356225);
                        app.copy.CloseTradeScreen closeTradeScreen2 = (app.copy.CloseTradeScreen) event;
                        PartialCloseContent.PartialCloseScreen(closeTradeScreen2.trade, closeTradeScreen2.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (event instanceof app.copy.CloseAllTradesScreen) {
                        $composer.startGroup(-1539352027);
                        app.copy.CloseAllTradesScreen closeAllTradesScreen2 = (app.copy.CloseAllTradesScreen) event;
                        TradeComposables.tradeList(closeAllTradesScreen2.trades, closeAllTradesScreen2.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (event instanceof CancelAllPendingTradesScreen) {
                        $composer.startGroup(-1539347379);
                        CancelAllPendingTradesScreen cancelAllPendingTradesScreen = (CancelAllPendingTradesScreen) event;
                        ComposableLambdas.SharedContent(cancelAllPendingTradesScreen.trades, cancelAllPendingTradesScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (event instanceof CopyingConfigurationScreen) {
                        $composer.startGroup(-1539342545);
                        CopyingConfigurationScreen copyingConfigurationScreen = (CopyingConfigurationScreen) event;
                        ZalmeVikComposablesKt.ZalmeVikScreen(copyingConfigurationScreen.traderId, copyingConfigurationScreen.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else if (event instanceof StopCopyingAll2) {
                        $composer.startGroup(-1539337846);
                        StopCopyingAll2 stopCopyingAll2 = (StopCopyingAll2) event;
                        AmountComponentsKt.showCabinetContent(stopCopyingAll2.ids, stopCopyingAll2.viewModel, $composer, 0);
                        $composer.endGroup(false);
                    } else {
                        // An unlisted CopyingEvent type throws, just as unlisted NavTarget types
                        // do in case 14, using this case's outer key.
                        throw MapHashing.unexpectedState(-1539382325, $composer, false);
                    }
                }
                return Unit.INSTANCE;
            case 17:
                ViewState $this$chipContentRow7 = (ViewState) obj;
                Composer $composer18 = (Composer) obj2;
                int $changed11 = ((Number) obj3).intValue();
                int $dirty$iv7 = $changed11;
                int i7 = $changed11 & 6;
                if (i7 == 0) {
                    $dirty$iv7 |= $composer18.changed($this$chipContentRow7) ? 4 : 2;
                }
                if (!$composer18.shouldRender($dirty$iv7 & 1, ($dirty$iv7 & 19) != 18)) {
                    $composer18.skipRendering();
                    break;
                } else {
                    // Builds a chip with a label and an icon resource. dirty & 14 forwards the
                    // receiver bits, and 28 is the trailing mask, which cases 18 and 27 also use.
                    ButtonKt.chipContentRow($this$chipContentRow7, StringResources.stringResource(R.string.social_google, $composer18), R.drawable.ic_google_colored_24, null, null, null, $composer18, $dirty$iv7 & 14, 28);
                    break;
                }
            case 18:
                ViewState $this$chipContentRow8 = (ViewState) obj;
                Composer $composer19 = (Composer) obj2;
                int $changed12 = ((Number) obj3).intValue();
                int $dirty$iv8 = $changed12;
                int i8 = $changed12 & 6;
                if (i8 == 0) {
                    $dirty$iv8 |= $composer19.changed($this$chipContentRow8) ? 4 : 2;
                }
                if (!$composer19.shouldRender($dirty$iv8 & 1, ($dirty$iv8 & 19) != 18)) {
                    $composer19.skipRendering();
                    break;
                } else {
                    // Same chip shape as case 17, with a different label and icon.
                    ButtonKt.chipContentRow($this$chipContentRow8, StringResources.stringResource(R.string.social_facebook, $composer19), R.drawable.ic_facebook_24, null, null, null, $composer19, $dirty$iv8 & 14, 28);
                    break;
                }
            case 19:
                ButtonColors it8 = (ButtonColors) obj;
                Composer $composer20 = (Composer) obj2;
                ((Number) obj3).intValue();
                $composer20.startGroup(1383386134);
                // Passes ColorKt.transparent and the theme's textPrimary as the second and third
                // colors, with mask 505.
                ButtonColors copy$default2 = ButtonColors.copy$default(it8, 0L, ColorKt.transparent, ((ThemeColors) $composer20.current(ThemeTextStyles.localTextStyle)).textPrimary, 0L, 0L, 505);
                $composer20.endGroup(false);
                return copy$default2;
            case 20:
                ButtonColors it9 = (ButtonColors) obj;
                Composer $composer21 = (Composer) obj2;
                ((Number) obj3).intValue();
                $composer21.startGroup(-711527105);
                // The call is identical to case 19; only the group key differs, so the two are
                // grouped apart.
                ButtonColors copy$default3 = ButtonColors.copy$default(it9, 0L, ColorKt.transparent, ((ThemeColors) $composer21.current(ThemeTextStyles.localTextStyle)).textPrimary, 0L, 0L, 505);
                $composer21.endGroup(false);
                return copy$default3;
            case 21:
                TabScope $this$ViewPagerContent5 = (TabScope) obj;
                Composer $composer22 = (Composer) obj2;
                int $changed13 = ((Number) obj3).intValue();
                if (!$composer22.shouldRender($changed13 & 1, ($changed13 & 17) != 16)) {
                    $composer22.skipRendering();
                    break;
                } else {
                    // Emits the same size-16 spacer as case 0.
                    ComposeComponentsKt.FixedSpacer(16, null, $composer22, 6);
                    break;
                }
            case 22:
                TabScope $this$ViewPagerContent6 = (TabScope) obj;
                Composer $composer23 = (Composer) obj2;
                int $changed14 = ((Number) obj3).intValue();
                if (!$composer23.shouldRender($changed14 & 1, ($changed14 & 17) != 16)) {
                    $composer23.skipRendering();
                    break;
                } else {
                    int i9 = R.string.accountRequisites_title;
                    // The title is drawn in textPrimary with the typography's titleStyle. 65530 is
                    // the trailing mask, and the text's other options are left at the zeros and
                    // nulls passed here.
                    TextKt.Text(StringResources.stringResource(i9, $composer23), null, ((ThemeColors) $composer23.current(ThemeTextStyles.localTextStyle)).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeTypography) $composer23.current(FontFamilies.typography)).titleStyle, $composer23, 0, 0, 65530);
                    break;
                }
            case 23:
                TabScope $this$ViewPagerContent7 = (TabScope) obj;
                Composer $composer24 = (Composer) obj2;
                int $changed15 = ((Number) obj3).intValue();
                if (!$composer24.shouldRender($changed15 & 1, ($changed15 & 17) != 16)) {
                    $composer24.skipRendering();
                    break;
                } else {
                    // Emits a size-8 spacer, the smallest used in this class.
                    ComposeComponentsKt.FixedSpacer(8, null, $composer24, 6);
                    break;
                }
            case 24:
                TabScope $this$ViewPagerContent8 = (TabScope) obj;
                Composer $composer25 = (Composer) obj2;
                int $changed16 = ((Number) obj3).intValue();
                if (!$composer25.shouldRender($changed16 & 1, ($changed16 & 17) != 16)) {
                    $composer25.skipRendering();
                    break;
                } else {
                    int i10 = R.string.accountRequisites_description;
                    // Same Text call as case 22, but using textSecondary and descriptionStyle for
                    // the description string.
                    TextKt.Text(StringResources.stringResource(i10, $composer25), null, ((ThemeColors) $composer25.current(ThemeTextStyles.localTextStyle)).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeTypography) $composer25.current(FontFamilies.typography)).descriptionStyle, $composer25, 0, 0, 65530);
                    break;
                }
            case 25:
                TabScope $this$ViewPagerContent9 = (TabScope) obj;
                Composer $composer26 = (Composer) obj2;
                int $changed17 = ((Number) obj3).intValue();
                if (!$composer26.shouldRender($changed17 & 1, ($changed17 & 17) != 16)) {
                    $composer26.skipRendering();
                    break;
                } else {
                    // Emits a size-24 spacer.
                    ComposeComponentsKt.FixedSpacer(24, null, $composer26, 6);
                    break;
                }
            case 26:
                TabScope $this$ViewPagerContent10 = (TabScope) obj;
                Composer $composer27 = (Composer) obj2;
                int $changed18 = ((Number) obj3).intValue();
                if (!$composer27.shouldRender($changed18 & 1, ($changed18 & 17) != 16)) {
                    $composer27.skipRendering();
                    break;
                } else {
                    // Emits a size-96 spacer, the largest used here.
                    ComposeComponentsKt.FixedSpacer(96, null, $composer27, 6);
                    break;
                }
            case 27:
                ViewState $this$chipContentRow9 = (ViewState) obj;
                Composer $composer28 = (Composer) obj2;
                int $changed19 = ((Number) obj3).intValue();
                int $dirty$iv9 = $changed19;
                int i11 = $changed19 & 6;
                if (i11 == 0) {
                    $dirty$iv9 |= $composer28.changed($this$chipContentRow9) ? 4 : 2;
                }
                if (!$composer28.shouldRender($dirty$iv9 & 1, ($dirty$iv9 & 19) != 18)) {
                    $composer28.skipRendering();
                    break;
                } else {
                    int i12 = R.string.saveRequisites;
                    int i13 = R.drawable.ic_share_24;
                    // Same chip shape as case 17, with the saveRequisites label and the share
                    // icon.
                    ButtonKt.chipContentRow($this$chipContentRow9, StringResources.stringResource(i12, $composer28), i13, null, null, null, $composer28, $dirty$iv9 & 14, 28);
                    break;
                }
            case 28:
                TabScope $this$ViewPagerContent11 = (TabScope) obj;
                Composer $composer29 = (Composer) obj2;
                int $changed20 = ((Number) obj3).intValue();
                if (!$composer29.shouldRender($changed20 & 1, ($changed20 & 17) != 16)) {
                    $composer29.skipRendering();
                    break;
                } else {
                    ComposeComponentsKt.FixedSpacer(16, null, $composer29, 6);
                    break;
                }
            // Handles index 29 and any value with no case above. It draws the agentInformation
            // title using the same color and style as case 22.
            default:
                TabScope $this$ViewPagerContent12 = (TabScope) obj;
                Composer $composer30 = (Composer) obj2;
                int $changed21 = ((Number) obj3).intValue();
                if (!$composer30.shouldRender($changed21 & 1, ($changed21 & 17) != 16)) {
                    $composer30.skipRendering();
                    break;
                } else {
                    int i14 = R.string.agentInformation_title;
                    TextKt.Text(StringResources.stringResource(i14, $composer30), null, ((ThemeColors) $composer30.current(ThemeTextStyles.localTextStyle)).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeTypography) $composer30.current(FontFamilies.typography)).titleStyle, $composer30, 0, 0, 65530);
                    break;
                }
        }
        // The break paths end here and return Unit, whether they emitted UI or skipped.
        return Unit.INSTANCE;
    }
}
