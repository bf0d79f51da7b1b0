/*
 * Exposes the submitFormAction field of SettingsActions as a property reference through one shared
 * instance. Its get casts the argument to SettingsActions and reads that field.
 */
package form;

import reflect.PropertyReference;

public final class SubmitFormRef extends PropertyReference {
    public static final SubmitFormRef instance = new SubmitFormRef(SettingsActions.class, "submitForm", "getSubmitForm()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((SettingsActions) obj).submitFormAction;
    }

    public SubmitFormRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
