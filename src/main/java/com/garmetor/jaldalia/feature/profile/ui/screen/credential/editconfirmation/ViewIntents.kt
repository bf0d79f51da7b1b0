/*
 * Declares the screen's two parameterless user intents, going back and uploading documents, each
 * registered under its own string key.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.credential.editconfirmation

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val uploadDocuments: UiIntentFactory0 = intent("uploadDocuments")
}
