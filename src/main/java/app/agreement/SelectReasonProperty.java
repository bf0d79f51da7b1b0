/*
 * Property reference singleton that reads selectReason from an ApplicationIntents for code working
 * with Kotlin property objects.
 */
package app.agreement;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectReasonProperty extends PropertyReference1Impl {
    public static final SelectReasonProperty instance = new SelectReasonProperty(ApplicationIntents.class, "selectReason", "getSelectReason()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SelectReasonProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the selectReason field typed as Object, so its concrete type is not checked
        // here.
        return ((ApplicationIntents) obj).selectReason;
    }
}
