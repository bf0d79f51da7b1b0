/*
 * Singleton property reference whose get returns the setPrimary factory of an AccountFilterIntents
 * receiver. Other receiver types throw ClassCastException.
 */
package accountfilter;

import reflection.PropertyReference;

public final class SetPrimaryRef extends PropertyReference {
    public static final SetPrimaryRef INSTANCE = new SetPrimaryRef(AccountFilterIntents.class, "setPrimary", "getSetPrimary()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SetPrimaryRef(Class owner, String str, String str2, int i) {
        super(owner, str, str2, i);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AccountFilterIntents) receiver).setPrimary;
    }
}
