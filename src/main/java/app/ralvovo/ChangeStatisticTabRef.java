/*
 * Reads the changeStatisticTab intent factory from a StatisticsIntentFactories receiver.
 * CopyingViewModel subscribes through it and gives that flow a reducer only.
 */
package app.ralvovo;

import app.reflect.PropertyReference;

public final class ChangeStatisticTabRef extends PropertyReference {

    public static final ChangeStatisticTabRef CHANGE_STATISTIC_TAB = new ChangeStatisticTabRef(
            StatisticsIntentFactories.class,
            "changeStatisticTab",
            "getChangeStatisticTab()Lru/evlarex/mvi/UiIntentFactory1;",
            0
    );

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type fails the cast with ClassCastException.
        return ((StatisticsIntentFactories) receiver).changeStatisticTabIntent;
    }

    public ChangeStatisticTabRef(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
