/*
 * Reads the changeTab intent factory from a StatisticsIntentFactories receiver. CopyingViewModel
 * registers both a reducer and an effect on its flow.
 */
package app.ralvovo;

import app.reflect.PropertyReference;

public final class ChangeTabRef extends PropertyReference {

    public static final ChangeTabRef CHANGE_TAB = new ChangeTabRef(
            StatisticsIntentFactories.class,
            "changeTab",
            "getChangeTab()Lru/evlarex/mvi/UiIntentFactory1;",
            0
    );

    @Override
    public final Object get(Object receiver) {
        // Other receiver types throw ClassCastException here.
        return ((StatisticsIntentFactories) receiver).changeTabIntent;
    }

    public ChangeTabRef(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
