/*
 * Property reference to WithdrawalIntents.checkCondition that can be passed as a one-argument
 * function; the name and getter signature strings are the metadata Kotlin reflection reports for
 * it.
 */
package app.feature;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class CheckConditionAccessor extends PropertyReference1Impl {
    public static final CheckConditionAccessor INSTANCE = new CheckConditionAccessor(WithdrawalIntents.class, "checkCondition", "getCheckCondition()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public CheckConditionAccessor(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object obj) {
        // A receiver of any other type fails this cast with ClassCastException, and a null
        // receiver throws NullPointerException on the field read.
        return ((WithdrawalIntents) obj).checkCondition;
    }
}
