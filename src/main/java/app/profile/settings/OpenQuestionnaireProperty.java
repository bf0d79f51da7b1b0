/*
 * Shared reflective reference to the openQuestionnaire property of SettingsIntents. Its descriptor
 * gives the type as UiIntentFactory1 rather than UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenQuestionnaireProperty extends PropertyReference1Impl {
    public static final OpenQuestionnaireProperty property = new OpenQuestionnaireProperty(SettingsIntents.class, "openQuestionnaire", "getOpenQuestionnaire()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver to SettingsIntents and returns openQuestionnaireIntent.
        return ((SettingsIntents) receiver).openQuestionnaireIntent;
    }

    public OpenQuestionnaireProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
