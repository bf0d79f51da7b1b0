/*
 * Singleton reference to TokenIntents.deleteToken that records its name and getter descriptor. get
 * casts the receiver to TokenIntents and reads the field directly, so any other receiver throws
 * ClassCastException.
 */
package debug.tokens;

import internal.PropertyReference;

public final class DeleteTokenProperty extends PropertyReference {
    public static final DeleteTokenProperty INSTANCE = new DeleteTokenProperty(TokenIntents.class, "deleteToken", "getDeleteToken()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public DeleteTokenProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override // internal.PropertyReference
    public final Object get(Object obj) {
        return ((TokenIntents) obj).deleteToken;
    }
}
