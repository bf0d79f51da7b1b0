/*
 * Property reference to the selectInstrument intent factory of GlobalSearchIntents. Its single
 * INSTANCE feeds intentFlow in TradeViewModel.graph, whose effect then sends NavigateToInstrument.
 */
package app.globalsearch;

import reflection.PropertyReference;

public final class SelectInstrumentProperty extends PropertyReference {
    public static final SelectInstrumentProperty INSTANCE = new SelectInstrumentProperty(GlobalSearchIntents.class,
            "selectInstrument", "getSelectInstrument()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SelectInstrumentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((GlobalSearchIntents) receiver).selectInstrument;
    }
}
