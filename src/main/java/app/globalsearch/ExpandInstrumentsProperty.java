/*
 * A property-reference singleton that reads expandInstrumentsIntent from a GlobalSearchIntents
 * receiver; instance holds the owner class, property name and getter signature passed to
 * PropertyReference.
 */
package app.globalsearch;

import app.reflect.PropertyReference;

public final class ExpandInstrumentsProperty extends PropertyReference {
    public static final ExpandInstrumentsProperty instance = new ExpandInstrumentsProperty(GlobalSearchIntents.class,
            "expandInstruments", "getExpandInstruments()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((GlobalSearchIntents) receiver).expandInstrumentsIntent;
    }

    public ExpandInstrumentsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
