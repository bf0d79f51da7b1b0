/*
 * Click handler that sends a selector choice through intents.showSelector. Kind 0 sends
 * SortKind.Sort and any other kind sends SortKind.Period; both then return Unit.
 */
package analytics5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SortPeriodClickAction implements Function0 {

    public final int kind;
    public final InstrumentsIntents intents;

    public SortPeriodClickAction(InstrumentsIntents intents, int kind) {
        this.kind = kind;
        this.intents = intents;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.intents.showSelector.send(SortKind.Sort);
                return Unit.INSTANCE;
            // Kind 1, or any other non-zero value, lands here.
            default:
                this.intents.showSelector.send(SortKind.Period);
                return Unit.INSTANCE;
        }
    }
}
