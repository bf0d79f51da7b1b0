/*
 * Declares the two intents of the credential edit confirmation screen: going back and uploading
 * documents.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val uploadDocuments: UiIntentFactory0 = intent("uploadDocuments")
}
