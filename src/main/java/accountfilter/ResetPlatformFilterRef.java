/*
 * Singleton property reference whose get returns the resetPlatformFilter factory of the receiver.
 * The receiver is cast to AccountFilterIntents, so any other type throws ClassCastException.
 */
package accountfilter;

import reflection.PropertyReference;

public final class ResetPlatformFilterRef extends PropertyReference {
    public static final ResetPlatformFilterRef INSTANCE = new ResetPlatformFilterRef(AccountFilterIntents.class, "resetPlatformFilter", "getResetPlatformFilter()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ResetPlatformFilterRef(Class owner, String str, String str2, int i) {
        super(owner, str, str2, i);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AccountFilterIntents) receiver).resetPlatformFilter;
    }
}
