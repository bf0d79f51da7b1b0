/*
 * Shared property reference that reads chooseAccount from an AccountState; AccountModule passes it
 * to bind the choose-account step, and get throws ClassCastException for any other receiver type.
 */
package app.account;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChooseAccountProperty extends PropertyReference1Impl {
    public final static ChooseAccountProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((AccountState) receiver).chooseAccount;
    }

    static {
        INSTANCE = new ChooseAccountProperty(AccountState.class, "chooseAccount",
                "getChooseAccount()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }

    public ChooseAccountProperty(Class p0, String p1, String p2, int flags) {
        super(p0, p1, p2, flags);
    }
}
