/*
 * A property-reference singleton that reads expandTradersIntent from a GlobalSearchIntents
 * receiver, built with its owner class, name and getter signature.
 */
package app.globalsearch;

import app.reflect.PropertyReference;

public final class ExpandTradersProperty extends PropertyReference {
    public static final ExpandTradersProperty instance = new ExpandTradersProperty(GlobalSearchIntents.class,
            "expandTraders", "getExpandTraders()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // Any receiver that is not a GlobalSearchIntents fails the cast with ClassCastException.
        return ((GlobalSearchIntents) receiver).expandTradersIntent;
    }

    public ExpandTradersProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
