/*
 * Declares the intent factories that the screen sends to DeleteProfileViewModel, each created by
 * intent under its own name, and the view model's machine reacts to them through onEach.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.deleteprofile

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

internal class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val sendDeletionRequest: UiIntentFactory0 = intent("sendDeletionRequest")
    val toggleDeletionConfirmation: UiIntentFactory0 = intent("toggleDeletionConfirmation")
    val confirmDeletionRequest: UiIntentFactory0 = intent("confirmDeletionRequest")
}
