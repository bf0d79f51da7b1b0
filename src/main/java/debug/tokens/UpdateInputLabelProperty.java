/*
 * Singleton reference to TokenIntents.updateInputLabel that records its name and getter
 * descriptor. get casts the receiver to TokenIntents and reads the field directly, so passing any
 * other receiver throws ClassCastException.
 */
package debug.tokens;

import internal.PropertyReference;

public final class UpdateInputLabelProperty extends PropertyReference {
    public static final UpdateInputLabelProperty INSTANCE = new UpdateInputLabelProperty(TokenIntents.class, "updateInputLabel", "getUpdateInputLabel()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public UpdateInputLabelProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override // internal.PropertyReference
    public final Object get(Object obj) {
        return ((TokenIntents) obj).updateInputLabel;
    }
}
