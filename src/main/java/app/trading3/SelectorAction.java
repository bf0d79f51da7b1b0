/*
 * No-argument callback that opens a selector by dispatching showSelectorIntent with a SortKind
 * chosen by its index.
 */
package app.trading3;

import analytics5.SortKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectorAction implements Function0 {

    public final int index;
    public final TradeIntents intents;

    public SelectorAction(TradeIntents intents, int index) {
        this.index = index;
        this.intents = intents;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        // Only index 0 asks for the Sort selector. Every other index, for example 1, falls to
        // default and asks for Period.
        switch (index) {
            case 0:
                intents.showSelectorIntent.dispatch(SortKind.Sort);
                break;
            default:
                intents.showSelectorIntent.dispatch(SortKind.Period);
                break;
        }
        return Unit.INSTANCE;
    }
}
