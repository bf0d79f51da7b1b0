/*
 * When invoked, returns the navigateBack member of the given ViewIntents.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

internal object NavigateBackGetter {
    operator fun invoke(intents: ViewIntents) = intents.navigateBack
}
