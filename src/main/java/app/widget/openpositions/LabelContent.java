/*
 * Composable lambda that draws one label and value pair. The stored index picks the renderer: 0
 * uses OpenPositionsWidgets.renderLabel, and any other value uses TradeLabels.renderLabel. Both
 * get the same label, value and modifier.
 */
package app.widget.openpositions;

import app.trade.TradeLabels;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final int index;
    public final String label;
    public final String value;
    public final k6.o_2 modifier;

    public LabelContent(String label, String value, k6.o_2 modifier, int flags, int index) {
        this.index = index;
        this.label = label;
        this.value = value;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int index = this.index;
        c2.n_2 composer = (c2.n_2) composerObj;
        // Only index 0 is matched, so 1, 2 or a negative index all fall through to the TradeLabels
        // renderer.
        switch (index) {
            case 0:
                {
                    // The flags come from the constant 1 passed to c2.b_2.F, not from the
                    // changedObj argument.
                    int flags = c2.b_2.F(1);
                    OpenPositionsWidgets.renderLabel(this.label, this.value, this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = c2.b_2.F(1);
                    TradeLabels.renderLabel(this.label, this.value, this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
