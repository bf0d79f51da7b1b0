/*
 * Property reference to DepositIntents.handleRedirect that DepositFeature passes to intentFlow to
 * pick the redirect intent. get reads the field, and the receiver must be a DepositIntents.
 */
package app.deposit2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HandleRedirectAccessor extends PropertyReference1Impl {

    public static final HandleRedirectAccessor INSTANCE = new HandleRedirectAccessor(DepositIntents.class, "handleRedirect",
            "getHandleRedirect()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public HandleRedirectAccessor(Class type, String name, String signature, int flags) {

        super(type, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {

        return ((DepositIntents) receiver).handleRedirect;
    }
}
