/*
 * Declares the back and contact-support intents that the username view model reacts to.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.username

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents

@Immutable
internal class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")

    val contactSupport = intent("contactSupport")
}
