/*
 * Singleton property reference whose get returns the toggleHidden factory of the receiver. A
 * receiver that is not an AccountFilterIntents throws ClassCastException.
 */
package accountfilter;

import reflection.PropertyReference;

public final class ToggleHiddenRef extends PropertyReference {
    public static final ToggleHiddenRef INSTANCE = new ToggleHiddenRef(AccountFilterIntents.class, "toggleHidden", "getToggleHidden()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ToggleHiddenRef(Class owner, String str, String str2, int i) {
        super(owner, str, str2, i);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AccountFilterIntents) receiver).toggleHidden;
    }
}
