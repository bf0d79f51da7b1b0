/*
 * Draws one tab of a tab row as a SurfaceCard. From its index and the TabsState it works out
 * whether the tab is first or last and whether it needs a leading border. It builds the card
 * content from the items and the Transaction. It also remembers a DispatchLambda built from
 * onSelect and the Transaction as the card's click handler.
 */
package app.ui.components;

import androidx.compose.foundation.layout.d_2;

import app.cabinet.application.DispatchLambda;
import app.finance.Transaction;
import app.pagelist.ComposeLambda;
import androidx.compose.runtime.Composer;
import app.ui.compose2.ButtonKt;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.tabs.TabsState;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;

import functions.ComposableContent;

import layout.TabScope;

import androidx.compose.ui.Modifier;
import collections.CollectionIndexKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentLambda implements ComposableContent {
    public final int index;
    public final TabsState tabs;
    public final Function1 onSelect;
    public final Transaction state;
    public final List items;

    public ContentLambda(int index, TabsState tabs, Function1 onSelect, Transaction cardLoadState, List items) {
        this.index = index;
        this.tabs = tabs;
        this.onSelect = onSelect;
        this.state = cardLoadState;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        TabScope tabScope = (TabScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        boolean invalid = true;
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // Every tab but the first one gets a border on its leading edge
            Modifier bordered = ButtonKt.withBorder(d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).outline, this.index > 0);
            boolean isFirst = this.index == 0;
            // With three tabs lastIndex is 2: index 0 gives isFirst true and isLast false, index 2
            // gives the reverse, and a single tab makes both true.
            boolean isLast = this.index == CollectionIndexKt.lastIndex(this.tabs.items);
            Transaction cardLoadState = this.state;
            ComposableLambdaImpl content = ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2080328278, true, new ComposeLambda(6, this.items, cardLoadState), composer, 0));
            Function1 function1 = this.onSelect;
            // Using | instead of || makes both changed calls run on every pass, so the second
            // check is not skipped when the first already reports a change.
            boolean changed = composer.changed(function1) | composer.changed(cardLoadState);
            Object remembered = composer.rememberedValue();
            // invalid starts true and is cleared only when neither input changed and a value is
            // already remembered.
            if (!changed && remembered != androidx.compose.runtime.Composer.Companion.getEmpty()) {
                invalid = false;
            }
            if (invalid) {
                remembered = new DispatchLambda(15, function1, cardLoadState);
                composer.updateRememberedValue(remembered);
            }
            // Weight is fixed at 0.0f here, and isFirst and isLast fill the first two Boolean
            // parameters.
            TransactionUiKt.SurfaceCard(isFirst, isLast, bordered, 0.0f, content, (Function0) remembered, composer, 24576);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
