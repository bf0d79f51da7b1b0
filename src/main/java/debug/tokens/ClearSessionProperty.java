/*
 * Singleton reference to TokenIntents.clearSession that records its name and getter descriptor.
 * get casts the receiver to TokenIntents and reads the field directly, so any other receiver
 * throws ClassCastException.
 */
package debug.tokens;

import internal.PropertyReference;

public final class ClearSessionProperty extends PropertyReference {
    public static final ClearSessionProperty INSTANCE = new ClearSessionProperty(TokenIntents.class, "clearSession", "getClearSession()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ClearSessionProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override // internal.PropertyReference
    public final Object get(Object obj) {
        return ((TokenIntents) obj).clearSession;
    }
}
