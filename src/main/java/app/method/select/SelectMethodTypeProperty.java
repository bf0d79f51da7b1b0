/*
 * Kotlin property reference to MethodState.selectMethodType, whose intent the module reduces
 * through StateUpdateCoroutine mode 1.
 */
package app.method.select;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectMethodTypeProperty extends PropertyReference1Impl {
    public static final SelectMethodTypeProperty instance = new SelectMethodTypeProperty(MethodState.class,
            "selectMethodType", "getSelectMethodType()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SelectMethodTypeProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Any receiver other than a MethodState throws ClassCastException.
        return ((MethodState) obj).selectMethodType;
    }
}
