/*
 * Kotlin property reference that reads navigateFromBannerIntent, a UiIntentFactory1, from a
 * QuestionnaireUiIntents; QuestionnaireViewModel passes its singleton to flowOf for the banner
 * handler.
 */
package app.questionnaire2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateFromBannerProperty extends PropertyReference1Impl {
    public static final NavigateFromBannerProperty instance = new NavigateFromBannerProperty(QuestionnaireUiIntents.class, "navigateFromBanner", "getNavigateFromBanner()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((QuestionnaireUiIntents) obj).navigateFromBannerIntent;
    }

    public NavigateFromBannerProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
