/*
 * Two-argument composable content that replays one row call on a TradeOrderRows instance. Kind 0
 * casts value to String and calls ClockStatusRow; any other kind casts it to Money and calls
 * CopyingStatus. Both pass label, modifier, enabled and readOnly unchanged. flagsA has its lowest
 * bit set and goes through updateChangedFlags, and flagsB is passed as is.
 */
package app.trading.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import currency2.Money;

public final class TextFieldContent implements Function2 {
    public final int kind;
    public final TradeOrderRows host;
    public final String label;
    public final Comparable value;
    public final androidx.compose.ui.Modifier style;
    public final boolean enabled;
    public final boolean readOnly;
    public final int flagsA;
    public final int flagsB;

    /**
     * value is typed Comparable so that one field can hold either a String or a Money. The kind
     * passed last must match the type stored, or the cast in invoke throws ClassCastException.
     */
    public TextFieldContent(TradeOrderRows tradeOrderRows, String str, Comparable comparable, androidx.compose.ui.Modifier modifier, boolean z, boolean z2, int i, int i2, int i3) {
        this.kind = i3;
        this.host = tradeOrderRows;
        this.label = str;
        this.value = comparable;
        this.style = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.flagsA = i;
        this.flagsB = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.value;
                c2.n_2 composer = (c2.n_2) obj;
                this.host.ClockStatusRow(this.label, str, this.style, this.enabled, this.readOnly, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
                return Unit.a;
            default:
                Money money = (Money) this.value;
                c2.n_2 composer2 = (c2.n_2) obj;
                this.host.CopyingStatus(this.label, money, this.style, this.enabled, this.readOnly, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
                return Unit.a;
        }
    }
}
