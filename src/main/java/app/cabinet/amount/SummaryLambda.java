/*
 * A deferred call to a labeled-value composable that replays the captured label, subtitle, amount
 * and modifier.
 */
package app.cabinet.amount;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.modifier.UiModifier;

import app.task.UiComposer;

import app.ui.compose4.TradeComposables;

public final class SummaryLambda implements Function2 {
    public final int variant;
    public final String label;
    public final String subtitle;
    public final long amount;
    public final UiModifier modifier;

    public SummaryLambda(String str, String str2, long j, UiModifier modifier, int i, int i2) {
        this.variant = i2;
        this.label = str;
        this.subtitle = str2;
        this.amount = j;
        this.modifier = modifier;
    }

    /**
     * Only the first argument, the composer, is used. Changed flags come from
     * updateChangedFlags(1). Variant 0 renders through showLabeledValue and any other variant
     * through TradeComposables.labeledValueRow. In showLabeledValue the long argument is a color,
     * as CabinetCardContent shows.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int iF = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AmountComponentsKt.showLabeledValue(this.label, this.subtitle, this.amount, this.modifier, composer, iF);
                break;
            default:
                UiComposer composer2 = (UiComposer) obj;
                int iF2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                TradeComposables.labeledValueRow(this.label, this.subtitle, this.amount, this.modifier, composer2, iF2);
                break;
        }
        return Unit.INSTANCE;
    }
}
