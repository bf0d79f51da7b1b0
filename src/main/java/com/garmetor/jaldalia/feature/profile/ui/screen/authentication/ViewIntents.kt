/*
 * Declares the four user actions the authentication screen sends, each a no-argument factory
 * created by BaseViewIntents.intent under its own string key, and passed directly as click
 * handlers.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.authentication

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
internal class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val toggleGoogle: UiIntentFactory0 = intent("toggleGoogle")
    val toggleSms: UiIntentFactory0 = intent("toggleSms")
    val toggleEmail: UiIntentFactory0 = intent("toggleEmail")
}
