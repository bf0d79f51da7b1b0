/*
 * Two-argument function whose first argument is the Composer. It repeats a trade card call with
 * the six values captured at construction. Variant 0 calls TradeCardsKt.tradeCard, and tradeCard
 * installs such an instance as its restart block, so a restart repeats the same call. Other
 * variants call DetailScreensKt.TradeCard. The second argument is not read.
 */
package app.trades2;

import app.instrument.detail.DetailScreensKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import currency2.Money;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TradeCardLambda implements Function2 {
    public final int variant;
    public final Money primaryColor;
    public final Money secondaryColor;
    public final Money accentColor;
    public final BigDecimal amount;
    public final Function0 onClick;
    public final Modifier modifier;

    public TradeCardLambda(Money money, Money money2, Money money3, BigDecimal bigDecimal, Function0 function0, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.primaryColor = money;
        this.secondaryColor = money2;
        this.accentColor = money3;
        this.amount = bigDecimal;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // For either variant, the changed flags for the repeated call come from
                // updateChangedFlags applied to the constant 0x30001.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x30001);
                TradeCardsKt.tradeCard(
                        primaryColor, secondaryColor, accentColor, amount, onClick, modifier, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x30001);
                DetailScreensKt.TradeCard(
                        primaryColor, secondaryColor, accentColor, amount, onClick, modifier, composer2, i3);
                return Unit.INSTANCE;
            }
        }
    }
}
