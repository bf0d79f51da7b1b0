/*
 * Singleton reference to TokenIntents.navigateBack that records its name and getter descriptor.
 * get casts the receiver to TokenIntents and reads the field directly, so any other receiver
 * throws ClassCastException.
 */
package debug.tokens;

import internal.PropertyReference;

public final class NavigateBackProperty extends PropertyReference {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(TokenIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override // internal.PropertyReference
    public final Object get(Object obj) {
        return ((TokenIntents) obj).navigateBack;
    }
}
