/*
 * When invoked, returns the changeTab member of the given ViewIntents.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

internal object ChangeTabGetter {
    operator fun invoke(intents: ViewIntents) = intents.changeTab
}
