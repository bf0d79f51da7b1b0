/*
 * Property reference to WithdrawalIntents.showAccountRequisites; get reads that field from a
 * WithdrawalIntents receiver, and the name and getter signature strings serve as Kotlin reflection
 * metadata.
 */
package app.feature;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class ShowAccountRequisitesAccessor extends PropertyReference1Impl {
    public static final ShowAccountRequisitesAccessor INSTANCE = new ShowAccountRequisitesAccessor(WithdrawalIntents.class, "showAccountRequisites", "getShowAccountRequisites()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ShowAccountRequisitesAccessor(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object obj) {
        // A receiver of another type throws ClassCastException, and a null receiver throws
        // NullPointerException.
        return ((WithdrawalIntents) obj).showAccountRequisites;
    }
}
