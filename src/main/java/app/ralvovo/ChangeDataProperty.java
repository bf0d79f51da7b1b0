/*
 * Exposes changeDataIntent as a property reference: the shared INSTANCE gives PropertyReference
 * the owner class, name and getter descriptor, and get reads the field from a
 * StatisticsIntentFactories.
 */
package app.ralvovo;

import properties.PropertyReference;

public final class ChangeDataProperty extends PropertyReference {
    public static final ChangeDataProperty INSTANCE = new ChangeDataProperty(StatisticsIntentFactories.class, "changeData", "getChangeData()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ChangeDataProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((StatisticsIntentFactories) obj).changeDataIntent;
    }
}
