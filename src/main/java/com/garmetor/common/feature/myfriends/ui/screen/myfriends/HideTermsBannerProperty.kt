/*
 * Property-delegate getter that returns the given ViewIntents' hideTermsBanner intent factory.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import ru.evlarex.mvi.UiIntentFactory0

internal object HideTermsBannerProperty {
    operator fun getValue(receiver: ViewIntents, property: Any): UiIntentFactory0 =
        receiver.hideTermsBanner
}
