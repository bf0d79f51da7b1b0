/*
 * Singleton property reference whose get reads the resetModeFilter field from its receiver. A
 * receiver that is not an AccountFilterIntents throws ClassCastException.
 */
package accountfilter;

import reflection.PropertyReference;

public final class ResetModeFilterRef extends PropertyReference {
    public static final ResetModeFilterRef INSTANCE = new ResetModeFilterRef(AccountFilterIntents.class, "resetModeFilter", "getResetModeFilter()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ResetModeFilterRef(Class owner, String str, String str2, int i) {
        super(owner, str, str2, i);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AccountFilterIntents) receiver).resetModeFilter;
    }
}
