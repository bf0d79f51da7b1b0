/*
 * Singleton property reference whose get returns the interact factory of an AccountFilterIntents
 * receiver. Any other receiver type throws ClassCastException.
 */
package accountfilter;

import reflection.PropertyReference;

public final class InteractRef extends PropertyReference {
    public static final InteractRef INSTANCE = new InteractRef(AccountFilterIntents.class, "interact", "getInteract()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public InteractRef(Class owner, String str, String str2, int i) {
        super(owner, str, str2, i);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AccountFilterIntents) receiver).interact;
    }
}
