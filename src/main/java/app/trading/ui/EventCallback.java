/*
 * A no-argument callback that, when run, passes the stored Opened event to the stored one-argument
 * callback and returns Unit.
 */
package app.trading.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.chart.model.Opened;

public final class EventCallback implements Function0 {
    /**
     * Only tells instances apart; it does not change what invoke does.
     */
    public final int mode;
    /**
     * Called once per invoke; any exception it throws reaches the caller of invoke.
     */
    public final Function1 callback;
    /**
     * Captured once at construction, so every invoke sends this same instance.
     */
    public final Opened event;

    public EventCallback(Function1 callback, Opened event, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.event = event;
    }

    // Every mode forwards the same event to the callback.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Eighteen cases (0 to 17) and the default all make the same call, so any int mode gives
        // the same result, including negatives and values above 17. Giving one mode a different
        // behaviour needs its own case body here.
        switch (this.mode) {
            case 0:
                // The callback's own return value is dropped; invoke always returns Unit.INSTANCE.
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
        }
    }
}
