/*
 * Property reference to DepositIntents.navigateBack that DepositFeature hands to intentFlow to
 * choose the back intent. get casts the receiver, so only a DepositIntents works.
 */
package app.deposit2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackAccessor extends PropertyReference1Impl {

    public static final NavigateBackAccessor INSTANCE = new NavigateBackAccessor(DepositIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackAccessor(Class type, String name, String signature, int flags) {

        super(type, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {

        return ((DepositIntents) receiver).navigateBack;
    }
}
