/*
 * Supplies one shared property reference that reads changeTab from a CopierIntents instance, which
 * CopierFeature passes to intentFlow when it registers the tab change handler.
 */
package app.copier;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to {@link CopierIntents#changeTab}.
 */
public final class ChangeTabRef extends PropertyReference1Impl {
    public static final ChangeTabRef INSTANCE = new ChangeTabRef(CopierIntents.class,
            "changeTab", "getChangeTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeTabRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object x1) {
        return ((CopierIntents) x1).changeTab;
    }
}
