/*
 * Singleton reference to TokenIntents.applyToken that records its name and getter descriptor. get
 * casts the receiver to TokenIntents and reads the field directly, so any other receiver throws
 * ClassCastException.
 */
package debug.tokens;

import internal.PropertyReference;

public final class ApplyTokenProperty extends PropertyReference {
    public static final ApplyTokenProperty INSTANCE = new ApplyTokenProperty(TokenIntents.class, "applyToken", "getApplyToken()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ApplyTokenProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override // internal.PropertyReference
    public final Object get(Object obj) {
        return ((TokenIntents) obj).applyToken;
    }
}
