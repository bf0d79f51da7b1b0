/*
 * Read-only reflective property reference to ContestActions.openConditions. The shared instance
 * carries the owner, name and getter signature, and get returns the field directly; a
 * non-ContestActions receiver throws ClassCastException.
 */
package app.contest2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenConditionsProperty extends PropertyReference1Impl {
    public static final OpenConditionsProperty instance = new OpenConditionsProperty(ContestActions.class, "openConditions", "getOpenConditions()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenConditionsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        return ((ContestActions) receiver).openConditions;
    }
}
