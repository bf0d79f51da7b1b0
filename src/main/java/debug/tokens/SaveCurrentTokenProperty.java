/*
 * Singleton reference to TokenIntents.saveCurrentToken that records its name and getter
 * descriptor. get casts the receiver to TokenIntents and reads the field directly, so passing any
 * other receiver throws ClassCastException.
 */
package debug.tokens;

import internal.PropertyReference;

public final class SaveCurrentTokenProperty extends PropertyReference {
    public static final SaveCurrentTokenProperty INSTANCE = new SaveCurrentTokenProperty(TokenIntents.class, "saveCurrentToken", "getSaveCurrentToken()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SaveCurrentTokenProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override // internal.PropertyReference
    public final Object get(Object obj) {
        return ((TokenIntents) obj).saveCurrentToken;
    }
}
