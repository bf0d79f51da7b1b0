package com.garmetor.common.feature.profile.ui.screen.username

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {

    /**
     * Payload-free intents, each registered under the name passed to intent().
     */
    val navigateBack: UiIntentFactory0 = intent("navigateBack")

    val contactSupport: UiIntentFactory0 = intent("contactSupport")
}
