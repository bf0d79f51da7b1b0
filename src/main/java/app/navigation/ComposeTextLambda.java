/*
 * Shows a trade message built from the held text and the direction of an OpenTrade state, inside a
 * replace group, and returns null. Kind 0 and every other kind make the same call under different
 * group keys.
 */
package app.navigation;

import app.chart.model.OrderSide;
import app.compose4.OpenTrade;
import app.compose4.PostIntent;
import app.trade.ui2.TradeNotifications;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeTextLambda implements Function2 {
    public final PostIntent $state;
    public final String $text;
    public final int kind;

    /**
     * postIntent has to be an OpenTrade for both kinds; str is passed as the message text as it
     * is.
     */
    public ComposeTextLambda(String str, PostIntent postIntent, int kind) {
        this.kind = kind;
        this.$text = str;
        this.$state = postIntent;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                $composer.startReplaceGroup(1753344875);
                OrderSide orderSide = ((OpenTrade) this.$state).direction;
                TradeNotifications.showTradeMessage(this.$text, orderSide, null, $composer, 4);
                $composer.endReplaceGroup();
                return null;
            default:
                Composer $composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer2.startReplaceGroup(-740998844);
                OrderSide orderSide2 = ((OpenTrade) this.$state).direction;
                TradeNotifications.showTradeMessage(this.$text, orderSide2, null, $composer2, 4);
                $composer2.endReplaceGroup();
                return null;
        }
    }
}
