/*
 * Row content that draws one ArrowValueRow weighted 1.0 in its row, using the textColor and
 * backgroundColor values given at construction. Variant 0 shows the allCoping string and passes
 * flag 0. Any other variant shows allTrades and passes 24576. TradeCardsKt uses variant 0 for a
 * trade card's label slot.
 */
package app.trades2;

import app.functions.ComposableContent;
import app.layout.RowScope;
import androidx.compose.ui.Modifier;
import app.resources.StringResources;
import androidx.compose.runtime.Composer;
import app.trading.ui.TradeOrderRows;

import com.litefinance.cabinet.R;

import currency2.Money;

import kotlin.Unit;

public final class AllTabsContent implements ComposableContent {
    public final int variant;
    public final Money textColor;
    public final Money backgroundColor;

    public AllTabsContent(Money money, Money money2, int i) {
        this.variant = i;
        this.textColor = money;
        this.backgroundColor = money2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        switch (variant) {
            case 0:
                // Bits 1 to 3 describe rowScope. If the caller left them at 0, they are set to 4
                // when the composer reports rowScope changed and to 2 otherwise.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(rowScope) ? 4 : 2;
                }
                // Masking with 0x13 keeps bits 0, 1 and 4. Example: caller flags 16 with rowScope
                // unchanged give 16 | 2 = 18, so the first argument is false; bit 0 is passed
                // separately as the second.
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    Modifier modifier = rowScope.weight(androidx.compose.ui.Modifier.Companion, 1.0F);
                    String text = StringResources.stringResource(R.string.allCoping, composer);
                    TradeOrderRows.instance.ArrowValueRow(text, textColor, backgroundColor, modifier, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The same flag handling as variant 0; only the string resource and the last flag
                // argument differ.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(rowScope) ? 4 : 2;
                }
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    Modifier modifier = rowScope.weight(androidx.compose.ui.Modifier.Companion, 1.0F);
                    String text = StringResources.stringResource(R.string.allTrades, composer);
                    TradeOrderRows.instance.ArrowValueRow(text, textColor, backgroundColor, modifier, composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
