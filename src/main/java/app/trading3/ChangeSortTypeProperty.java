/*
 * Property reference to TradeIntents.changeSortType, which TradeViewModel.buildMachine passes to
 * flowOf for the sort-type intent stream.
 */
package app.trading3;

import kotlin.jvm.internal.PropertyReference;

public final class ChangeSortTypeProperty extends PropertyReference {

    public static final ChangeSortTypeProperty changeSortTypeRef;

    static {
        changeSortTypeRef = new ChangeSortTypeProperty(TradeIntents.class, "changeSortType",
                "getChangeSortType()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }

    public ChangeSortTypeProperty(Class owner, String name, String signature, int $flags) {
        super(owner, name, signature, $flags);
    }

    @Override
    public final Object get(Object receiver) {
        // Reads the field directly, so this code and the signature string above must change
        // together with the field in TradeIntents.
        return ((TradeIntents) receiver).changeSortTypeIntent;
    }
}
