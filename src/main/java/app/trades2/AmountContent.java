/*
 * Row content that draws a ColoredValueRow from the tint and amount given at construction. Variant
 * 0 passes flag 0, and any other variant passes 3072. It never compares the row scope, so its test
 * masks only bits 0 and 4.
 */
package app.trades2;

import app.functions.ComposableContent;
import app.layout.RowScope;
import androidx.compose.runtime.Composer;
import app.trading.ui.TradeOrderRows;

import currency2.Money;

import java.math.BigDecimal;

import kotlin.Unit;

public final class AmountContent implements ComposableContent {
    public final int variant;
    public final Money tint;
    public final BigDecimal amount;

    public AmountContent(Money money, BigDecimal bigDecimal, int i) {
        this.variant = i;
        this.tint = money;
        this.amount = bigDecimal;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        switch (variant) {
            case 0:
                // With 0x11 only bits 0 and 4 count. Flags 16 give 16, so the first argument is
                // false. Flags 17 give 17 and make it true.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    TradeOrderRows.instance.ColoredValueRow(tint, amount, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The same test as variant 0; only the last flag argument differs.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    TradeOrderRows.instance.ColoredValueRow(tint, amount, null, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
