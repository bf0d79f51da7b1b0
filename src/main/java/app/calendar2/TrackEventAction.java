/*
 * When invoked, wraps the stored InstrumentUi's symbol in a new Symbol, passes it to the stored
 * callback and returns Unit. All seven switch branches do exactly this, so every kind value
 * produces the same call.
 */
package app.calendar2;

import app.chartui.InstrumentUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import cache.model.Symbol;

public final class TrackEventAction implements Function0 {
    public final int kind;
    /**
     * The callback receives a Symbol, not the InstrumentUi itself.
     */
    public final Function1 onEvent;
    public final InstrumentUi event;

    public TrackEventAction(Function1 function1, InstrumentUi instrumentUi, int i) {
        this.kind = i;
        this.onEvent = function1;
        this.event = instrumentUi;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A fresh Symbol is built from event.symbol on every invoke, so repeated invokes
                // hand the callback separate objects.
                Symbol symbol = new Symbol(this.event.symbol);
                this.onEvent.invoke(symbol);
                return Unit.INSTANCE;
            case 1:
                Symbol symbol2 = new Symbol(this.event.symbol);
                this.onEvent.invoke(symbol2);
                return Unit.INSTANCE;
            case 2:
                Symbol symbol3 = new Symbol(this.event.symbol);
                this.onEvent.invoke(symbol3);
                return Unit.INSTANCE;
            case 3:
                Symbol symbol4 = new Symbol(this.event.symbol);
                this.onEvent.invoke(symbol4);
                return Unit.INSTANCE;
            case 4:
                Symbol symbol5 = new Symbol(this.event.symbol);
                this.onEvent.invoke(symbol5);
                return Unit.INSTANCE;
            case 5:
                Symbol symbol6 = new Symbol(this.event.symbol);
                this.onEvent.invoke(symbol6);
                return Unit.INSTANCE;
            default:
                Symbol symbol7 = new Symbol(this.event.symbol);
                this.onEvent.invoke(symbol7);
                return Unit.INSTANCE;
        }
    }
}
