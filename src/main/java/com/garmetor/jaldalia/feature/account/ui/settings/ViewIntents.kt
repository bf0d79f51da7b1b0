/*
 * Holds the navigateBack intent, which AccountSettingsViewModel handles by navigating back.
 */
package com.garmetor.jaldalia.feature.account.ui.settings

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
