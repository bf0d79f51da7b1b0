/*
 * Three-argument composable content that renders one price button. Kind 0 labels it with the bid
 * price string and any other kind with the ask price string, both showing the same stored price.
 * When composer.T returns true, it remembers a PriceSubmitAction bound to the price and onClick
 * and passes it to TradeScreens.FormattedPriceText as the action. Otherwise it calls composer.W
 * and draws nothing. The third argument is the caller's changed-bits integer.
 */
package app.trading.ui;

import com.litefinance.cabinet.R;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PriceButtonContent implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final BigDecimal price;
    public final Function1 onClick;

    public PriceButtonContent(int i, BigDecimal bigDecimal, Function1 function1) {
        this.kind = i;
        this.price = bigDecimal;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        k1.d_2 tabScope = (k1.d_2) obj;
        c2.n_2 composer = (c2.n_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                // The check passes bit 0 of intValue and whether bits 0 and 4 together differ from
                // 16. For example, intValue 16 gives false as the second argument, while 17 or 0
                // gives true.
                if (composer.T(1 & intValue, (intValue & 17) != 16)) {
                    Function1 function1 = this.onClick;
                    boolean changed = composer.g(function1) | composer.g(this.price);
                    Object rememberedValue = composer.O();
                    // The action is rebuilt only when onClick or price changed or the slot holds
                    // androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored instance is reused across recompositions.
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new PriceSubmitAction(1, this.price, function1);
                        composer.o0(rememberedValue);
                    }
                    TradeScreens.FormattedPriceText(R.string.bid_price, this.price, (Function0) rememberedValue, null, composer, 0);
                    break;
                } else {
                    composer.W();
                    break;
                }
            default:
                if (composer.T(1 & intValue, (intValue & 17) != 16)) {
                    Function1 function12 = this.onClick;
                    boolean changed2 = composer.g(function12) | composer.g(this.price);
                    Object rememberedValue2 = composer.O();
                    if (changed2 || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The ask branch builds PriceSubmitAction with kind 0 and the bid branch
                        // with kind 1. Both kinds of that action behave the same.
                        rememberedValue2 = new PriceSubmitAction(0, this.price, function12);
                        composer.o0(rememberedValue2);
                    }
                    TradeScreens.FormattedPriceText(R.string.ask_price, this.price, (Function0) rememberedValue2, null, composer, 0);
                    break;
                } else {
                    composer.W();
                    break;
                }
        }
        return Unit.a;
    }
}
