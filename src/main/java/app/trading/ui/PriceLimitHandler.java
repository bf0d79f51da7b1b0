/*
 * A one-argument handler whose behaviour depends on the constructor used. The (callback, config)
 * constructor sets mode 0, which limits typed volume text and forwards it. The (config, callback)
 * constructor sets mode 1, which adds one lazy list item per entry of config.increments.
 */
package app.trading.ui;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.common.model.ChartData;
import app.common.util.NumericFieldKt;

import lazy.LazyListScope;

import app.ui.lambda.ComposableLambdaImpl;

import app.ui.more.ListIndexAccessor;

import app.account.ui.ScreenContentLambda;

public final class PriceLimitHandler implements Function1 {
    public final int mode;
    public final Function1 callback;
    public final TradeVolumeState config;

    public PriceLimitHandler(TradeVolumeState config, Function1 callback) {
        this.mode = 1;
        this.config = config;
        this.callback = callback;
    }

    public PriceLimitHandler(Function1 onVolumeChange, TradeVolumeState config) {
        this.mode = 0;
        this.callback = onVolumeChange;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                ChartData it = (ChartData) obj;
                TradeVolumeState tradeVolumeState = this.config;
                // Passes the typed value through limitIntegerAndFraction with config.scale, zero
                // and config.max, and forwards what it returns.
                ChartData limitedValue = NumericFieldKt.limitIntegerAndFraction(it, tradeVolumeState.scale, BigDecimal.ZERO, tradeVolumeState.max);
                this.callback.invoke(limitedValue);
                return Unit.INSTANCE;
            }
            default: {
                LazyListScope listScope = (LazyListScope) obj;
                TradeVolumeState tradeVolumeState = this.config;
                List increments = tradeVolumeState.increments;
                // The item count is read once here; the content lambda receives the same
                // increments list, config and callback.
                int size = increments.size();
                // With a null key argument, items are identified by their position.
                listScope.items(size, null, new ListIndexAccessor(28, increments), new ComposableLambdaImpl(new ScreenContentLambda(increments, tradeVolumeState, this.callback, 7), true, -632812321));
                return Unit.INSTANCE;
            }
        }
    }
}
