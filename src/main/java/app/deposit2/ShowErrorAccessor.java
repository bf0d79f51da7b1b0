/*
 * Property reference to DepositIntents.showError that DepositFeature gives to intentFlow for the
 * error intent. get requires a DepositIntents receiver.
 */
package app.deposit2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowErrorAccessor extends PropertyReference1Impl {

    public static final ShowErrorAccessor INSTANCE = new ShowErrorAccessor(DepositIntents.class, "showError", "getShowError()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ShowErrorAccessor(Class type, String name, String signature, int flags) {

        super(type, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {

        return ((DepositIntents) receiver).showError;
    }
}
