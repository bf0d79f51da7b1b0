/*
 * Singleton property reference whose get returns the receiver's filterByPlatform factory. The
 * receiver must be an AccountFilterIntents or the cast throws ClassCastException.
 */
package accountfilter;

import reflection.PropertyReference;

public final class FilterByPlatformRef extends PropertyReference {
    public static final FilterByPlatformRef INSTANCE = new FilterByPlatformRef(AccountFilterIntents.class, "filterByPlatform", "getFilterByPlatform()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public FilterByPlatformRef(Class owner, String str, String str2, int i) {
        super(owner, str, str2, i);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AccountFilterIntents) receiver).filterByPlatform;
    }
}
