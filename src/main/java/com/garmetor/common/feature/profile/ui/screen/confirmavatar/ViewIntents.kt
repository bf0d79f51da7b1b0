/*
 * Declares the navigateBack and confirm intents that ConfirmAvatarViewModel handles through
 * intent0.
 */
package com.garmetor.common.feature.profile.ui.screen.confirmavatar

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")

    val confirm: UiIntentFactory0 = intent("confirm")
}
