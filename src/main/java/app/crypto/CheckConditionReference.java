/*
 * Property reference to WalletIntents.checkCondition. Its get casts the argument to WalletIntents
 * and returns that field. The signature string names UiIntentFactory0 as the field's type.
 */
package app.crypto;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CheckConditionReference extends PropertyReference1Impl {
    public static final CheckConditionReference INSTANCE = new CheckConditionReference(WalletIntents.class, "checkCondition",
            "getCheckCondition()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object o) {
        return ((WalletIntents) o).checkCondition;
    }

    public CheckConditionReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
