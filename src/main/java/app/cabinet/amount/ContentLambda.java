/*
 * A deferred call to one of two amount composables that replays the captured money values and
 * modifier.
 */
package app.cabinet.amount;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.modifier.UiModifier;

import currency2.Money;

import app.task.UiComposer;

import app.ui.compose4.TradeComposables;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final Money primary;
    public final Money secondary;
    public final UiModifier price;

    public ContentLambda(Money money, Money money2, UiModifier modifier, int i, int i2) {
        this.variant = i2;
        this.primary = money;
        this.secondary = money2;
        this.price = modifier;
    }

    /**
     * The first argument is the composer and the second is ignored. The changed flags are derived
     * from the constant 1 through the Compose runtime. Variant 0 calls showAmountSummary and any
     * other variant calls TradeComposables.tradeSummary, with the same three captured arguments.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        switch (i) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int iF = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AmountComponentsKt.showAmountSummary(this.primary, this.secondary, this.price, composer, iF);
                break;
            default:
                UiComposer $composer = (UiComposer) obj;
                int iF2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                TradeComposables.tradeSummary(this.primary, this.secondary, this.price, $composer, iF2);
                break;
        }
        return Unit.INSTANCE;
    }
}
