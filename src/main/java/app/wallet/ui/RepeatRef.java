/*
 * Property reference to WalletViewModel's repeat factory: get casts its receiver and returns
 * repeatKey, so any other receiver type throws ClassCastException; REPEAT is shared.
 */
package app.wallet.ui;

import references.PropertyRef;

public final class RepeatRef extends PropertyRef {
    public static final RepeatRef REPEAT = new RepeatRef(WalletViewModel.class, "repeat", "getRepeat()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((WalletViewModel) receiver).repeatKey;
    }

    public RepeatRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
