/*
 * Declares the user actions the verification screen can emit. Each property is an intent factory
 * registered through BaseViewIntents under its string name.
 */
package com.garmetor.common.feature.profile.ui.screen.verification

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.profile.domain.entity.VerificationType

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@Immutable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val reapply: UiIntentFactory0 = intent("reapply")
    val contactSupport: UiIntentFactory0 = intent("contactSupport")
    /**
     * Takes a VerificationType, so the handler knows whose terms to open.
     */
    val viewTermsAndConditions: UiIntentFactory1<VerificationType> = intent<VerificationType>("viewTermsAndConditions")
}
