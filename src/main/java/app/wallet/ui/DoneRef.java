/*
 * Property reference to WalletViewModel's done intent factory: get casts the receiver to
 * WalletViewModel and returns its doneKey, and DONE is the shared instance.
 */
package app.wallet.ui;

import references.PropertyRef;

public final class DoneRef extends PropertyRef {
    public static final DoneRef DONE = new DoneRef(WalletViewModel.class, "done", "getDone()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((WalletViewModel) receiver).doneKey;
    }

    public DoneRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
