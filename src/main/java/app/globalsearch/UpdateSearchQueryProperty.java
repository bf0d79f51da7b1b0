/*
 * A property-reference singleton through which updateSearchQueryIntent is read from a
 * GlobalSearchIntents receiver; instance holds the owner class, property name and getter signature
 * passed to PropertyReference.
 */
package app.globalsearch;

import app.reflect.PropertyReference;

public final class UpdateSearchQueryProperty extends PropertyReference {
    public static final UpdateSearchQueryProperty instance = new UpdateSearchQueryProperty(GlobalSearchIntents.class,
            "updateSearchQuery", "getUpdateSearchQuery()Lru/evlarex/mvi/UiIntentFactory1;", 0);


    @Override
    public final Object get(Object receiver) {
        return ((GlobalSearchIntents) receiver).updateSearchQueryIntent;
    }

    public UpdateSearchQueryProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

}
