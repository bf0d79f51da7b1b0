/*
 * When invoked, returns the openBannerContent member of the given ViewIntents.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

internal object OpenBannerContentGetter {
    operator fun invoke(intents: ViewIntents) = intents.openBannerContent
}
