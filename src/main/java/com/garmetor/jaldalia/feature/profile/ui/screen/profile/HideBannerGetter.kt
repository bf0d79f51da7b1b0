/*
 * When invoked, returns the hideBanner member of the given ViewIntents.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

internal object HideBannerGetter {
    operator fun invoke(intents: ViewIntents) = intents.hideBanner
}
