/*
 * Property reference for PartnerIntents.navigateBack; get returns the field without calling a
 * getter, and PartnerViewModel uses this singleton to build the back-navigation intent flow.
 */
package app.partner2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty navigateBackProperty = new NavigateBackProperty(PartnerIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((PartnerIntents) obj).navigateBack;
    }
}
