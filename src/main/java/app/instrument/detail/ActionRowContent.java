/*
 * Draws one pending-order header row inside a list. Invoke gets the row index, the PendingOrder,
 * the Composer and the caller's change bits, and from those bits either recomposes or skips the
 * group. On recomposition it builds a bordered row modifier and caches one IndexedClickAction per
 * callback in the composer's remembered slots. It then looks up the order's AccountStatus in
 * stateMap by symbol and hands everything to DetailScreensKt.drawOrderHeader. The remembered slots
 * are read in a fixed sequence, so the five cache blocks must run in the same order on every pass.
 */
package app.instrument.detail;

import app.chart.model.AccountStatus;
import app.chart.model.FullAccess;
import app.chart.model.PendingOrder;
import androidx.compose.runtime.Composer;
import app.ui.compose2.ButtonKt;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import cache.model.Symbol;
import functions.QuadFunction;
import androidx.compose.ui.Modifier;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRowContent implements QuadFunction {
    /**
     * Keyed by Symbol; a symbol with no entry is treated as FullAccess(false).
     */
    public final Map stateMap;
    public final boolean enabled;
    public final Function1 onLike;
    public final Function1 onShare;
    public final Function1 onReport;
    public final Function1 onMore;
    /**
     * Attached to the row modifier as its click action rather than passed to drawOrderHeader.
     */
    public final Function1 onSelect;

    public ActionRowContent(Function1 onSelect, Map stateMap, boolean enabled, Function1 onLike, Function1 onShare, Function1 onReport, Function1 onMore) {
        this.onSelect = onSelect;
        this.stateMap = stateMap;
        this.enabled = enabled;
        this.onLike = onLike;
        this.onShare = onShare;
        this.onReport = onReport;
        this.onMore = onMore;
    }

    @Override
    public final Object invoke(Object indexObject, Object orderObject, Object composerObject, Object changedObject) {
        int index = (Integer) indexObject;
        PendingOrder pendingOrder = (PendingOrder) orderObject;
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        int intValue;
        // Bits 1-2 hold the index's change state. When the caller left them 0, the composer is
        // asked, and 4 (changed) or 2 (unchanged) is merged in.
        if ((changed & 6) == 0) {
            intValue = (composer.changed(index) ? 4 : 2) | changed;
        } else {
            intValue = changed;
        }
        // Bits 4-5 do the same for the order instance, with 32 for changed and 16 for unchanged.
        // The result is tested below and also shifted into drawOrderHeader's flags.
        if ((changed & 48) == 0) {
            intValue |= composer.changedInstance(pendingOrder) ? 32 : 16;
        }
        // The body is skipped only when intValue & 147 is 146. For example, a caller passing 128
        // with both inputs unchanged gives 128|2|16 = 146 and reaches skipToGroupEnd.
        if (composer.shouldExecute((intValue & 147) != 146, intValue & 1)) {
            long borderColor = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).borderColor;
            // Row 0 is drawn with the unselected border and every later row with the selected one.
            boolean selected = index != 0;
            Modifier bordered = ButtonKt.withBorder(androidx.compose.ui.Modifier.Companion, borderColor, selected);
            // Cached click actions are rebuilt only when their callback or the order changed
            boolean orderChanged = (intValue & 112) == 32;
            boolean selectChanged = composer.changedInstance(this.onSelect) | orderChanged;
            // Each rememberedValue call reads the next slot in turn. Composer.Companion.getEmpty()
            // marks a slot never written, which is the first-composition case.
            Object selectAction = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (selectChanged || selectAction == empty) {
                selectAction = new IndexedClickAction(this.onSelect, pendingOrder, 0);
                composer.updateRememberedValue(selectAction);
            }
            Modifier rowModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.a_2.d(bordered, false, null, null, (Function0) selectAction, 7), 1.0f);
            // A missing entry falls back to FullAccess(false), so drawOrderHeader always receives
            // a status.
            AccountStatus status = (AccountStatus) this.stateMap.get(new Symbol(pendingOrder.symbol));
            if (status == null) {
                status = new FullAccess(false);
            }
            boolean likeChanged = composer.changedInstance(this.onLike) | orderChanged;
            Object likeAction = composer.rememberedValue();
            if (likeChanged || likeAction == empty) {
                likeAction = new IndexedClickAction(this.onLike, pendingOrder, 1);
                composer.updateRememberedValue(likeAction);
            }
            Function0 likeClick = (Function0) likeAction;
            boolean shareChanged = composer.changedInstance(this.onShare) | orderChanged;
            Object shareAction = composer.rememberedValue();
            if (shareChanged || shareAction == empty) {
                shareAction = new IndexedClickAction(this.onShare, pendingOrder, 2);
                composer.updateRememberedValue(shareAction);
            }
            Function0 shareClick = (Function0) shareAction;
            boolean reportChanged = composer.changedInstance(this.onReport) | orderChanged;
            Object reportAction = composer.rememberedValue();
            if (reportChanged || reportAction == empty) {
                reportAction = new IndexedClickAction(this.onReport, pendingOrder, 3);
                composer.updateRememberedValue(reportAction);
            }
            Function0 reportClick = (Function0) reportAction;
            boolean moreChanged = composer.changedInstance(this.onMore) | orderChanged;
            Object moreAction = composer.rememberedValue();
            if (moreChanged || moreAction == empty) {
                moreAction = new IndexedClickAction(this.onMore, pendingOrder, 4);
                composer.updateRememberedValue(moreAction);
            }
            Function0 moreClick = (Function0) moreAction;
            // (intValue >> 3) & 14 moves the order's change bits into the first parameter's slot:
            // an order flagged 32 arrives as 4, and one flagged 16 arrives as 2.
            DetailScreensKt.drawOrderHeader(pendingOrder, this.enabled, likeClick, shareClick, reportClick, moreClick, status, rowModifier, composer, (intValue >> 3) & 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
