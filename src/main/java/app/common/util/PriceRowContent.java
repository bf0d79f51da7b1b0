/*
 * Replays TextFieldKt.DecorationRow with seven captured values and the supplied c2.n_2 each time
 * it is invoked, returning Unit. The Integer argument is unboxed and discarded.
 */
package app.common.util;

import app.text3.TextStyle2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceRowContent implements Function2 {
    public final String title;
    public final String value;
    /**
     * startColor and endColor are both longs, and titleStyle and valueStyle are both TextStyle2.
     * In each pair, only the order sets which value fills which DecorationRow parameter.
     */
    public final long startColor;
    public final long endColor;
    public final TextStyle2 titleStyle;
    public final TextStyle2 valueStyle;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public PriceRowContent(String str, String str2, long j, long j2, TextStyle2 textStyle2, TextStyle2 textStyle22, androidx.compose.ui.Modifier modifier, int i) {
        this.title = str;
        this.value = str2;
        this.startColor = j;
        this.endColor = j2;
        this.titleStyle = textStyle2;
        this.valueStyle = textStyle22;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // changed gains bit 0 before updateChangedFlags, so 0 goes in as 1.
        TextFieldKt.DecorationRow(this.title, this.value, this.startColor, this.endColor, this.titleStyle, this.valueStyle, this.modifier, (c2.n_2) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
