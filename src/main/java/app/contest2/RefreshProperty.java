/*
 * Read-only reflective property reference to ContestActions.refresh. The shared instance carries
 * the owner, name and getter signature, and get returns the field directly; other receivers throw
 * ClassCastException.
 */
package app.contest2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RefreshProperty extends PropertyReference1Impl {
    public static final RefreshProperty instance = new RefreshProperty(ContestActions.class, "refresh", "getRefresh()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public RefreshProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        return ((ContestActions) receiver).refresh;
    }
}
