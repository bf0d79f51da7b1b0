/*
 * A property reference to NavigationIntents.changeEnvironment, shared through its one static
 * instance. get reads the field straight from the given object, and any non-NavigationIntents
 * argument fails the cast.
 */
package app.environment;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeEnvironmentProperty extends PropertyReference1Impl {
    public static final ChangeEnvironmentProperty instance = new ChangeEnvironmentProperty(NavigationIntents.class, "changeEnvironment", "getChangeEnvironment()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeEnvironmentProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((NavigationIntents) obj).changeEnvironment;
    }
}
