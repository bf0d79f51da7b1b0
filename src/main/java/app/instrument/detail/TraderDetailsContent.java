/*
 * Renders one trade row of a list: it is invoked with the row index, an open trade, the Composer
 * and its change flags, works out which inputs changed, skips the row when none did, and otherwise
 * draws a TradeCard. The row's access status comes from the states map, keyed by the trade's
 * symbol. Each of the six handlers is wrapped together with the trade in a remembered
 * EventCallback, which is rebuilt only when that handler or the trade changes.
 */
package app.instrument.detail;

import app.chart.model.AccountStatus;
import app.chart.model.FullAccess;
import app.chart.model.Opened;
import androidx.compose.runtime.Composer;
import app.trading.ui.EventCallback;
import app.ui.compose2.ButtonKt;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;

import cache.model.Symbol;

import functions.QuadFunction;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;
public final class TraderDetailsContent implements QuadFunction {
    /**
     * Status per symbol; a symbol with no entry is shown as FullAccess(false).
     */
    public final Map<Symbol, ? extends AccountStatus> states;
    /**
     * Passed unchanged to every card.
     */
    public final boolean tradingAllowed;
    /**
     * Six per-trade handlers; each is bound to the row's trade before it reaches the card.
     */
    public final Function1 onAccept;
    public final Function1 onReject;
    public final Function1 onSelectTrade;
    public final Function1 onCancelTrade;
    public final Function1 onEditTrade;
    public final Function1 onCloseTrade;

    public TraderDetailsContent(Map<Symbol, ? extends AccountStatus> states, boolean tradingAllowed, Function1 onAccept, Function1 onReject, Function1 onSelectTrade, Function1 onCancelTrade, Function1 onEditTrade, Function1 onCloseTrade) {
        this.states = states;
        this.tradingAllowed = tradingAllowed;
        this.onAccept = onAccept;
        this.onReject = onReject;
        this.onSelectTrade = onSelectTrade;
        this.onCancelTrade = onCancelTrade;
        this.onEditTrade = onEditTrade;
        this.onCloseTrade = onCloseTrade;
    }

    @Override
    public final Object invoke(Object indexArg, Object tradeArg, Object composerArg, Object changedArg) {
        int $dirty;
        Opened trade = (Opened) tradeArg;
        Composer $composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        int index = (Integer) indexArg;
        // Bits 1 to 2 of $changed carry the index's state; when the caller left them 0 the
        // composer is asked, giving 4 for changed or 2 for same. Example: $changed 0 and a new
        // index give $dirty 4.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(index) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Bits 4 to 6 do the same for the trade, compared by instance: 32 when it is a different
        // object, 16 when it is the same one.
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(trade) ? 32 : 16;
        }
        // Mask 147 keeps bit 0, the "same" bits 2 and 16, and bit 128; the flag passed to
        // shouldExecute is false only when the masked value is 146, meaning index and trade are
        // both unchanged, bit 128 is set and bit 0 is clear. Example: $dirty 18 masks to 18, not
        // 146, so the flag is true.
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            ThemeColors themeColors = (ThemeColors) $composer.consume(
            ThemeTextStyles.LocalTextStyle);
            // The border flag is index != 0, so the first row passes false to withBorder and every
            // later row passes true.
            Modifier sizeModifier = androidx.compose.foundation.layout.d_2.c(ButtonKt.withBorder(androidx.compose.ui.Modifier.Companion, 
        themeColors.borderColor, index != 0), 1.0f);
            Symbol symbol = new Symbol(trade.symbol);
            // The lookup uses a freshly built Symbol, so finding an entry relies on Symbol's
            // equals and hashCode, not identity.
            AccountStatus statusEntry = this.states.get(symbol);
            AccountStatus statusEntry2 = statusEntry;
            if (statusEntry2 == null) {
                statusEntry2 = new FullAccess(false);
            }
            Function1 onAccept = this.onAccept;
            // Mask 112 isolates the trade's bits, and a value of 32 means the trade changed; the
            // wrapper is rebuilt when the handler instance changed, the trade changed, or nothing
            // has been remembered yet.
            boolean acceptChanged = $composer.changedInstance(onAccept) | ($dirty & 112) == 32;
            // rememberedValue reads the next slot in call order, so these six remember blocks must
            // keep their order and all run on every executing pass; reordering or skipping one
            // would pair a slot with the wrong handler.
            Object acceptCallback = $composer.rememberedValue();
            if (acceptChanged || acceptCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Each handler gets its own EventCallback number, 6 through 11.
                Object callback = new EventCallback(onAccept, 
        trade, 6);
                acceptCallback = callback;
                $composer.updateRememberedValue(callback);
            }
            Function0 accept = (Function0) acceptCallback;
            Function1 onReject = this.onReject;
            boolean rejectChanged = $composer.changedInstance(onReject) | ($dirty & 112) == 32;
            Object rejectCallback = $composer.rememberedValue();
            if (rejectChanged || rejectCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Object callback = new EventCallback(onReject, trade, 7);
                rejectCallback = callback;
                $composer.updateRememberedValue(callback);
            }
            Function0 reject = (Function0) rejectCallback;
            Function1 onSelectTrade = this.onSelectTrade;
            boolean selectChanged = $composer.changedInstance(onSelectTrade) | ($dirty & 112) == 32;
            Object selectCallback = $composer.rememberedValue();
            if (selectChanged || selectCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Object callback = new EventCallback(onSelectTrade, trade, 8);
                selectCallback = callback;
                $composer.updateRememberedValue(callback);
            }
            Function0 selectTrade = (Function0) selectCallback;
            Function1 onCancelTrade = this.onCancelTrade;
            boolean cancelChanged = $composer.changedInstance(onCancelTrade) | ($dirty & 112) == 32;
            Object cancelCallback = $composer.rememberedValue();
            if (cancelChanged || cancelCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Object callback = new EventCallback(onCancelTrade, trade, 9);
                cancelCallback = callback;
                $composer.updateRememberedValue(callback);
            }
            Function0 cancelTrade = (Function0) cancelCallback;
            Function1 onEditTrade = this.onEditTrade;
            boolean editChanged = $composer.changedInstance(onEditTrade) | ($dirty & 112) == 32;
            Object editCallback = $composer.rememberedValue();
            if (editChanged || editCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Object callback = new EventCallback(onEditTrade, trade, 10);
                editCallback = callback;
                $composer.updateRememberedValue(callback);
            }
            Function0 editTrade = (Function0) editCallback;
            Function1 onCloseTrade = this.onCloseTrade;
            boolean closeChanged = $composer.changedInstance(onCloseTrade) | ($dirty & 112) == 32;
            Object closeCallback = $composer.rememberedValue();
            if (closeChanged || closeCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Object callback = new EventCallback(onCloseTrade, trade, 11);
                closeCallback = callback;
                $composer.updateRememberedValue(callback);
            }
            // ($dirty >> 3) & 14 moves the trade's change bits from positions 4 to 6 down to 1 to
            // 3, the slot of TradeCard's first parameter; for example $dirty 36 gives 4. Only that
            // parameter's state is forwarded, and all other parameters are reported with zero
            // bits.
            ContentLambdaTwo.TradeCard(trade, this.tradingAllowed, accept, reject, selectTrade, cancelTrade, editTrade, (Function0) closeCallback, statusEntry2, sizeModifier, $composer, (($dirty >> 3) & 14));
            return Unit.INSTANCE;
        } else {
            // Nothing changed, so the previously composed row is kept as it is.
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}
