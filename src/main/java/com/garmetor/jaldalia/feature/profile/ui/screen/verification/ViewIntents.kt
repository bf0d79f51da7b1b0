/*
 * Declares the screen's user intents as factories, each registered under its own property name
 * taken from a property reference, so renaming a property also renames its intent.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.verification

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.profile.domain.entity.VerificationType
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@Immutable
internal class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent(ViewIntents::navigateBack.name)
    val reapply: UiIntentFactory0 = intent(ViewIntents::reapply.name)
    val contactSupport: UiIntentFactory0 = intent(ViewIntents::contactSupport.name)
    /**
     * Only this intent carries a payload: the verification type whose terms are to be shown.
     */
    val viewTermsAndConditions: UiIntentFactory1<VerificationType> = intent(ViewIntents::viewTermsAndConditions.name)
}
