/*
 * Holds trading-panel helpers: a static market-closed InfoDialog built once from three string
 * resources, a TradingPanel composable that wraps its content in a clickable SectionCard, and
 * rememberTradeAction, which picks the trade callback from the TradePermission. TradingPanel hands
 * its status, enabled flag, permission and option callbacks to TradingActionsContent and three
 * ActionLambda slots. onClick only drives the card's clickable modifier and the stored
 * TradingSheetContent.
 */
package app.instrument.detail;

import app.chart.model.AccountStatus;
import app.chart.model.Opened;
import app.chart.model.TradePermission;
import app.chart.model.Unavailable;

import app.contest3.DispatchingAction;

import app.feedback2.InfoDialog;

import app.flow.transform.ViewEventsHostMediator;
import app.flow.transform.ViewEventsLocals;

import app.trading.ui.ActionLambda;
import app.trading.ui.TradeScreens;
import app.trading.ui.TradingSheetContent;

import app.ui2.ResourceTexts;

import com.litefinance.cabinet.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import resource2.Res;

public abstract class TradingDialogs {

    public static final InfoDialog marketClosedDialog;

    static {
        Res title = ResourceTexts.fromRes(R.string.marketClosed);
        Res message = ResourceTexts.fromRes(R.string.market_banner_tradingSessionClosed_message);
        Res button = ResourceTexts.fromRes(R.string.ok);
        // The InfoDialog constructor takes the title, the button and then the message, so the
        // button text goes in the middle argument.
        marketClosedDialog = new InfoDialog(title, button, message);
    }

    public static final void TradingPanel(AccountStatus status, boolean enabled, Function0 onAction,
            Function0 onSecondaryAction, Function0 onFirstOption, Function0 onSecondOption, Function0 onThirdOption,
            Function0 onClick, TradePermission permission, androidx.compose.ui.Modifier modifier, c2.n_2 composer, int changed) {
        composer.f0(-646569727);
        // Each parameter has its own field in dirty: status in 0x6, enabled in 0x30, onAction in
        // 0x180 and so on, up to modifier in 0x30000000. A field the caller left as zero gets the
        // higher value when its composer check returns true and the lower one otherwise, for
        // example 4 or 2 for status and 32 or 16 for enabled.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onSecondaryAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onFirstOption) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onSecondOption) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.i(onThirdOption) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.i(onClick) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.g(permission) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.g(modifier) ? 536870912 : 268435456;
        }
        // 306783378 is 0x12492492, the mask without bit 0. The second argument is therefore false
        // only when bit 0 is clear and every field holds its lower value, as when all ten checks
        // return false with changed = 0.
        if (composer.T(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // onClick feeds only this clickable modifier, which is applied on top of the caller's
            // modifier.
            androidx.compose.ui.Modifier clickableModifier = androidx.compose.foundation.a_2.d(modifier, false, null, null, onClick, 7);
            TradeScreens.SectionCard(k2.c_2.e(-1483538656, true, new ActionLambda(status, 4), composer),
                    k2.c_2.e(-1307210399, true, new ActionLambda(status, 5), composer),
                    k2.c_2.e(-1130882142, true, new ActionLambda(status, 6), composer), clickableModifier,
                    k2.c_2.e(1227163148, true,
                    new TradingActionsContent(enabled, status, permission, onFirstOption, onSecondOption, onThirdOption,
                            onAction, onSecondaryAction), composer), null, composer, 25014, 32);
        } else {
            composer.W();
        }
        c2.q1_2 scope = composer.u();
        if (scope != null) {
            // The stored TradingSheetContent captures every argument along with the original
            // changed value, not dirty.
            scope.d = new TradingSheetContent(status, enabled, onAction, onSecondaryAction, onFirstOption,
                    onSecondOption, onThirdOption, onClick, permission, modifier, changed);
        }
    }

    /**
     * Remembers the trade callback: the given one while trading is open, otherwise one that reports
     * that trading is not available.
     */
    public static final Function0 rememberTradeAction(TradePermission permission, Function0 onTrade, c2.n_2 composer) {
        ViewEventsHostMediator mediator = (ViewEventsHostMediator) composer.k(ViewEventsLocals.localHostMediator);
        // Uses | rather than || so that all three composer.g calls run on every call, even after
        // one of them returns true.
        boolean invalid = composer.g(permission) | composer.g(mediator) | composer.g(onTrade);
        Object remembered = composer.O();
        // The stored value is rebuilt when any input check reports true or the slot holds
        // androidx.compose.runtime.Composer.Companion.getEmpty().
        if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Opened keeps onTrade as given, and Unavailable swaps in a DispatchingAction bound to
            // the mediator. Any other permission, null included, throws
            // NoWhenBranchMatchedException.
            if (!(permission instanceof Opened)) {
                if (!(permission instanceof Unavailable)) {
                    throw new NoWhenBranchMatchedException();
                }
                onTrade = new DispatchingAction(0, mediator, TradingDialogs.class, "sendTradingNotAvailableMessage",
                        "sendTradingNotAvailableMessage(Lru/evlarex/mvi/event/ViewEventsHostMediator;)V", 1, 15);
            }
            composer.o0(onTrade);
            remembered = onTrade;
        }
        return (Function0) remembered;
    }
}
