/*
 * Kotlin property reference to MethodState.selectMethod, the UiIntentFactory1 intent that the
 * module routes to a CoroutineLambda action.
 */
package app.method.select;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectMethodProperty extends PropertyReference1Impl {
    public static final SelectMethodProperty instance = new SelectMethodProperty(MethodState.class, "selectMethod",
            "getSelectMethod()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SelectMethodProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver, so only MethodState instances are accepted.
        return ((MethodState) obj).selectMethod;
    }
}
