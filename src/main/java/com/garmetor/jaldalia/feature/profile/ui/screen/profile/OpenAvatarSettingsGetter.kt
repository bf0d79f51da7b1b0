/*
 * When invoked, returns the openAvatarSettings member of the given ViewIntents.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

internal object OpenAvatarSettingsGetter {
    operator fun invoke(intents: ViewIntents) = intents.openAvatarSettings
}
