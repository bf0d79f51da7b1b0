/*
 * Declares the screen's intents: navigateBack without payload and openSocial carrying a String,
 * each created by name.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.socials

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val openSocial: UiIntentFactory1<String> = intent<String>("openSocial")
}
