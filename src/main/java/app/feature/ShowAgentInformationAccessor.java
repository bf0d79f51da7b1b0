/*
 * Property reference to WithdrawalIntents.showAgentInformation, usable as a one-argument function;
 * the name and getter signature strings are what Kotlin reflection reports for it.
 */
package app.feature;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class ShowAgentInformationAccessor extends PropertyReference1Impl {
    public static final ShowAgentInformationAccessor INSTANCE = new ShowAgentInformationAccessor(WithdrawalIntents.class, "showAgentInformation", "getShowAgentInformation()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ShowAgentInformationAccessor(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object obj) {
        // A receiver of another type throws ClassCastException, and a null receiver throws
        // NullPointerException.
        return ((WithdrawalIntents) obj).showAgentInformation;
    }
}
