/*
 * Static table sized to OrderPayload's constant count; only index 1 holds 1, and every other entry
 * stays 0.
 */
package app.trading.intent;

import app.account5.OrderPayload;

// ordinal mapping used by switch statements over OrderPayload
public abstract class TradeTypeSwitchMap {
    public static final int[] $SwitchMap$app$account5$OrderPayload;

    static {
        int[] mapping = new int[OrderPayload.values().length];
        // If the Trade constant is absent at run time, the NoSuchFieldError is swallowed and the
        // table stays all 0.
        try {
            OrderPayload trade = OrderPayload.Trade;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$account5$OrderPayload = mapping;
    }
}
