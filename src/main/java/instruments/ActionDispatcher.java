/*
 * Zero-argument callback that hands an InstrumentUi to the one-argument onAction handler and
 * returns Unit.INSTANCE. Variant 1 and every other value besides 0 behave alike: each builds a new
 * Symbol from the instrument's symbol string on every call, so the string is read when the
 * callback runs, not when it is constructed.
 */
package instruments;

import app.chartui.InstrumentUi;

import cache.model.Symbol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {
    public final int variant;
    public final Function1 onAction;
    public final InstrumentUi instrument;

    public ActionDispatcher(Function1 function1, InstrumentUi instrument, int variant) {
        this.variant = variant;
        this.onAction = function1;
        this.instrument = instrument;
    }

    // Variant 0 passes the instrument itself, the others pass its symbol
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    this.onAction.invoke(instrument);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String symbol = instrument.symbol;
                    Symbol event = new Symbol(symbol);
                    this.onAction.invoke(event);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String symbol = instrument.symbol;
                    Symbol event = new Symbol(symbol);
                    this.onAction.invoke(event);
                    return Unit.INSTANCE;
                }
        }
    }
}
