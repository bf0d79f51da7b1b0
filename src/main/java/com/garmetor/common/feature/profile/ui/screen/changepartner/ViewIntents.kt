/*
 * Declares the screen's three user actions: going back, resending, and contacting support.
 */
package com.garmetor.common.feature.profile.ui.screen.changepartner

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0
    val resend: UiIntentFactory0
    val contactSupport: UiIntentFactory0

    /**
     * The inherited intent helper builds each factory, keyed by a string equal to its property
     * name.
     */
    init {
        navigateBack = intent("navigateBack")
        resend = intent("resend")
        contactSupport = intent("contactSupport")
    }
}
