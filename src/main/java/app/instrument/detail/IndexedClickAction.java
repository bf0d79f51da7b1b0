/*
 * Zero-argument click action that binds one PendingOrder to a one-argument callback, so a row can
 * hand a plain Function0 to a click modifier or header. ActionRowContent creates one per callback
 * and stores it in the composer's remembered slots.
 */
package app.instrument.detail;

import app.chart.model.PendingOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedClickAction implements Function0 {
    /**
     * Tag set by ActionRowContent: 0 select, 1 like, 2 share, 3 report, 4 more. It picks the
     * switch branch, but no branch behaves differently.
     */
    public final int index;
    public final Function1 callback;
    public final PendingOrder item;

    public IndexedClickAction(final Function1 callback, final PendingOrder item, final int index) {
        this.index = index;
        this.callback = callback;
        this.item = item;
    }

    // Every index forwards the bound item to its callback
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 1: {
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            }
            case 4: {
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            }
            case 0: {
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            }
        }
    }
}
