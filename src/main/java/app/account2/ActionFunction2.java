/*
 * Packs many unrelated two-argument callbacks into one Function2 and picks the body by kind. Some
 * branches are reducers that copy a TradingViewState, SearchViewState, TraderViewState,
 * TradeFormState or MarkerListState with one new value. Some return a key field of an item and
 * ignore the int they receive. Some draw icons or whole screens through the composer passed as the
 * first argument. The rest compare two trading init models, return an argument unchanged, or fold
 * coroutine contexts.
 */
package app.account2;

import com.garmetor.common.websocket.data.entity.AccountNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel;

import app.competition.SocialLink;

import app.filters.ui.TraderViewState;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import app.account5.CreateAccountFormResults;

import app.util3.StyleUtils;

import app.menu.MenuMarker;
import app.menu.SuccessState;

import app.markers.MarkerListState;

import cache.model.AccountId;

import app.trade.ui2.TradeFormState;

import app.ralvovo.model.Item;

import app.globalsearch.SearchScreens;
import app.globalsearch.SearchViewState;

import app.chartui.InstrumentUi;

import app.trader.Trader2;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;

import app.flow6.DrawableResources;

import app.accounttypes.AccountTypeTexts;

import app.actions2.AnniversaryContestScreens;

import app.catalog.WidgetsScreenKt;

import app.contest4.ContestRouteKt;

import app.contest.screen.ContestScreens;

import app.contest5.ContestScreenKt;

import app.ui.screen2.ScreenComposables;

import app.widget.ui.WidgetStyles;

import app.ui.widgets.CardStyles;

public final class ActionFunction2 implements Function2 {
    /**
     * Fixed at construction. Any value not matched by a case, including a negative one, reaches
     * the default branch, which merges a coroutine context with an element.
     */
    public final int kind;

    // This overload ignores its argument and always selects branch 6.
    public ActionFunction2(int kind) {
        this.kind = 6;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Reducer that copies the state with the marker as the fifth copy argument and
                // null for every other value argument.
                TradingViewState state = (TradingViewState) first;
                MenuMarker result = (MenuMarker) second;
                return TradingViewState.copy(state, null, null, null, null, result, null, null, null, 495);
            }
            case 1: {
                // Same as branch 0, except that the marker goes into the fourth copy argument and
                // a different final mask is passed.
                TradingViewState state = (TradingViewState) first;
                MenuMarker result = (MenuMarker) second;
                return TradingViewState.copy(state, null, null, null, result, null, null, null, null, 503);
            }
            case 2: {
                TradingViewState state = (TradingViewState) first;
                CreateAccountFormResults result = (CreateAccountFormResults) second;
                // On form results, the state moves to the Result stage with SuccessState, and the
                // label and account id are taken from the results.
                FilterCategory stage = FilterCategory.Result;
                String label = result.label;
                AccountId accountId = result.accountId;
                SuccessState success = SuccessState.INSTANCE;
                return TradingViewState.copy(state, stage, null, null, success, null, null, label, accountId, 118);
            }
            case 3: {
                c2.n_2 composer = (c2.n_2) first;
                int flags = ((Integer) second).intValue();
                // Draws the filled star icon at size 56 with the accent tint, only when composer.T
                // returns true for the low flag bits; otherwise it calls composer.W.
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    o2.p_2 glyphModifier = androidx.compose.foundation.layout.d_2.l(o2.m_2.a, 56);
                    z1.z1_2.a(DrawableResources.painterResource(com.litefinance.cabinet.R.drawable.ic_star_filled_24, 0, composer), null,
                            glyphModifier, ((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).accent, composer, 432, 0);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                c2.n_2 composer = (c2.n_2) first;
                int flags = ((Integer) second).intValue();
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    // Draws the archive icon with no modifier and the accent tint, under the same
                    // flag check as branch 3.
                    z1.z1_2.a(DrawableResources.painterResource(com.litefinance.cabinet.R.drawable.ic_archive_56, 0, composer), null, null,
                            ((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).accent, composer, 48, 4);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Key selector that ignores the int argument and returns the trader's id.
                int flags = (Integer) first;
                Trader2 trader = (Trader2) second;
                return trader.traderId;
            }
            case 6: {
                c2.n_2 composer = (c2.n_2) first;
                int flags = ((Integer) second).intValue();
                // Unlike the other composer branches, this one has no flag check and always passes
                // c2.b_2.F(1) to showLabels.
                SearchScreens.showLabels(c2.b_2.F(1), composer);
                return Unit.INSTANCE;
            }
            case 7: {
                int flags = (Integer) first;
                InstrumentUi instrument = (InstrumentUi) second;
                // Key selector that ignores the int argument and returns the instrument symbol.
                return instrument.symbol;
            }
            case 8: {
                SearchViewState state = (SearchViewState) first;
                Boolean loading = (Boolean) second;
                // Copies the search state with the new loading flag and false for every other
                // boolean argument.
                return SearchViewState.copy(state, loading, null, null, null, false, false, false, null, false, false, false, 2046);
            }
            case 9: {
                int flags = (Integer) first;
                SocialLink link = (SocialLink) second;
                // Key selector that ignores the int argument and returns the link name.
                return link.name;
            }
            case 10: {
                MarkerListState pair = (MarkerListState) first;
                MenuMarker marker = (MenuMarker) second;
                // Builds a new MarkerListState from the incoming marker and the previous items, so
                // the items are kept when the marker changes.
                return new MarkerListState(marker, pair.items);
            }
            case 11: {
                TraderViewState state = (TraderViewState) first;
                Boolean loading = (Boolean) second;
                // Copies the trader state with the loading flag as the eleventh argument and false
                // for the other booleans.
                return TraderViewState.copy(state, null, null, null, null, null, null, false, false, null, false, loading, 2047);
            }
            case 12: {
                TraderViewState state = (TraderViewState) first;
                MenuMarker error = (MenuMarker) second;
                // Copies the trader state with the marker as its first argument.
                return TraderViewState.copy(state, error, null, null, null, null, null, false, false, null, false, false, 4094);
            }
            case 13: {
                c2.n_2 composer = (c2.n_2) first;
                int flags = ((Integer) second).intValue();
                // Draws the trash icon at size 24 with the muted tint and a content description,
                // under the same flag check as branch 3.
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    o2.p_2 trashModifier = androidx.compose.foundation.layout.d_2.l(o2.m_2.a, 24);
                    z1.z1_2.a(DrawableResources.painterResource(com.litefinance.cabinet.R.drawable.ic_trash_24, 0, composer), "trash icon",
                            trashModifier, ((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).muted, composer, 432, 0);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                // Error handler that drops the throwable and returns Unit.
                Throwable error = (Throwable) second;
                return Unit.INSTANCE;
            }
            case 15: {
                // Returns the first argument unchanged and ignores the throwable.
                Throwable error = (Throwable) second;
                return first;
            }
            case 16: {
                // Returns the first argument unchanged; the second argument is ignored.
                return first;
            }
            case 17: {
                c2.n_2 composer = (c2.n_2) first;
                int flags = ((Integer) second).intValue();
                // Branches 17 to 23 share one shape. Each wraps a single screen call, made with a
                // null first argument and 1 as its last argument, between composer.d0 with its own
                // constant and composer.q(false). Each of these branches returns null rather than
                // Unit.
                composer.d0(1703669192);
                AnniversaryContestScreens.ContestScreen(null, composer, 1);
                composer.q(false);
                return null;
            }
            case 18: {
                c2.n_2 composer = (c2.n_2) first;
                int flags = ((Integer) second).intValue();
                composer.d0(-275410569);
                WidgetsScreenKt.WidgetsScreen(null, composer, 1);
                composer.q(false);
                return null;
            }
            case 19: {
                c2.n_2 composer = (c2.n_2) first;
                int flags = ((Integer) second).intValue();
                composer.d0(1496644749);
                ContestRouteKt.contestRoute(null, composer, 1);
                composer.q(false);
                return null;
            }
            case 20: {
                c2.n_2 composer = (c2.n_2) first;
                int flags = ((Integer) second).intValue();
                composer.d0(-2041564199);
                ContestScreens.contestScreen(null, composer, 1);
                composer.q(false);
                return null;
            }
            case 21: {
                c2.n_2 composer = (c2.n_2) first;
                int flags = ((Integer) second).intValue();
                composer.d0(-1557904464);
                app.contest2.ContestScreens.ContestScreen(null, composer, 1);
                composer.q(false);
                return null;
            }
            case 22: {
                c2.n_2 composer = (c2.n_2) first;
                int flags = ((Integer) second).intValue();
                composer.d0(1325379250);
                ContestScreenKt.ContestScreen(null, composer, 1);
                composer.q(false);
                return null;
            }
            case 23: {
                c2.n_2 composer = (c2.n_2) first;
                int flags = ((Integer) second).intValue();
                composer.d0(2062658447);
                ScreenComposables.ScreenContent(null, composer, 1);
                composer.q(false);
                return null;
            }
            case 24: {
                TradingInitNetworkModel model = (TradingInitNetworkModel) first;
                TradingInitNetworkModel otherModel = (TradingInitNetworkModel) second;
                // Two init models match when their accounts share both server and login. For
                // example, server 3 login 100 against server 3 login 101 gives false.
                AccountNetworkModel account = model.account;
                int serverId = account.server;
                AccountNetworkModel otherAccount = otherModel.account;
                return serverId == otherAccount.server && account.login == otherAccount.login;
            }
            case 25: {
                TradeFormState state = (TradeFormState) first;
                Boolean flag = (Boolean) second;
                // Copies the trade form state with the flag as its ninth argument.
                return TradeFormState.copy(state, null, null, null, null, null, null, null, null, flag, false, null, 14335);
            }
            case 26: {
                int flags = (Integer) first;
                Item item = (Item) second;
                // Key selector that ignores the int argument and returns the item code.
                return item.code;
            }
            case 27: {
                c2.n_2 composer = (c2.n_2) first;
                int flags = ((Integer) second).intValue();
                // Builds a modifier from WidgetStyles.standard, merges it with CardStyles.card and
                // shows AccountTypeTexts.Content, under the same flag check as branch 3.
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    k6.o_2 modifier = c8.u_2.e(new s6.u_2(x6.e_2.a), WidgetStyles.standard);
                    AccountTypeTexts.Content(StyleUtils.merge(modifier, CardStyles.card), composer, 0);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Boolean accumulated = (Boolean) first;
                // Fold step that returns the accumulated flag and ignores the element. The
                // booleanValue call throws a NullPointerException if the flag is null.
                accumulated.booleanValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                return accumulated;
            }
            default: {
                CoroutineContext ambientCoroutineContext = (CoroutineContext) first;
                // Adds the element to the ambient context with plus.
                return ambientCoroutineContext.plus((CoroutineContext.Element) second);
            }
        }
    }

    /**
     * Stores kind exactly as given, so this is the constructor through which any branch can be
     * reached.
     */
    public ActionFunction2(int kind, byte marker) {
        this.kind = kind;
    }
}
