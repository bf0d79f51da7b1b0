/*
 * Singleton property reference whose get returns the resetFilters factory of an
 * AccountFilterIntents receiver. Any other receiver throws ClassCastException.
 */
package accountfilter;

import reflection.PropertyReference;

public final class ResetFiltersRef extends PropertyReference {
    public static final ResetFiltersRef INSTANCE = new ResetFiltersRef(AccountFilterIntents.class, "resetFilters", "getResetFilters()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ResetFiltersRef(Class owner, String str, String str2, int i) {
        super(owner, str, str2, i);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AccountFilterIntents) receiver).resetFilters;
    }
}
