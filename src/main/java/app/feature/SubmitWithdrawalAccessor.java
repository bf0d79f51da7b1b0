/*
 * Property reference to WithdrawalIntents.submitWithdrawal; get casts the receiver and reads the
 * field, and the name and getter signature strings serve as Kotlin reflection metadata.
 */
package app.feature;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class SubmitWithdrawalAccessor extends PropertyReference1Impl {
    public static final SubmitWithdrawalAccessor INSTANCE = new SubmitWithdrawalAccessor(WithdrawalIntents.class, "submitWithdrawal", "getSubmitWithdrawal()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public SubmitWithdrawalAccessor(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object obj) {
        // A receiver of another type throws ClassCastException, and a null receiver throws
        // NullPointerException.
        return ((WithdrawalIntents) obj).submitWithdrawal;
    }
}
