/*
 * Kotlin property reference to TradeIntents.changeSortPeriod, which TradeViewModel passes to
 * flowOf so it can pick the sort-period intent stream.
 */
package app.trading3;

import kotlin.jvm.internal.PropertyReference;

public final class ChangeSortPeriodProperty extends PropertyReference {

    public static final ChangeSortPeriodProperty changeSortPeriodRef;

    static {
        changeSortPeriodRef = new ChangeSortPeriodProperty(TradeIntents.class, "changeSortPeriod",
                "getChangeSortPeriod()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }

    public ChangeSortPeriodProperty(Class owner, String name, String signature, int $flags) {
        super(owner, name, signature, $flags);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver that is not a TradeIntents throws ClassCastException. Renaming the field
        // means updating both this cast and the signature string.
        return ((TradeIntents) receiver).changeSortPeriodIntent;
    }
}
