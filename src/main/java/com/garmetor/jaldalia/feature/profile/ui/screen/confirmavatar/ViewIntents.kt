/*
 * Declares the screen's two intents, each registered under the string passed to intent.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.confirmavatar

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

public class ViewIntents : BaseViewIntents() {
    public val navigateBack: UiIntentFactory0 = intent("navigateBack")

    public val confirm: UiIntentFactory0 = intent("confirm")
}
