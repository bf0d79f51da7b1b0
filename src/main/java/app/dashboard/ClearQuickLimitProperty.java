/*
 * Kotlin property reference to the clearQuickLimit field of PortfolioIntents, exposed as the
 * single CLEAR_QUICK_LIMIT instance.
 */
package app.dashboard;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClearQuickLimitProperty extends PropertyReference1Impl {
    public static final ClearQuickLimitProperty CLEAR_QUICK_LIMIT = new ClearQuickLimitProperty(PortfolioIntents.class, "clearQuickLimit",
            "getClearQuickLimit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        // The cast means any argument other than a PortfolioIntents throws ClassCastException.
        return ((PortfolioIntents) obj).clearQuickLimit;
    }

    public ClearQuickLimitProperty(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
