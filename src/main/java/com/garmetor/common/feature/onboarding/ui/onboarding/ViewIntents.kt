/*
 * Declares four UI intent factories, one for each navigation action the onboarding screen can
 * emit, each created by the inherited intent helper with its property name.
 */
package com.garmetor.common.feature.onboarding.ui.onboarding

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

public class ViewIntents : BaseViewIntents() {
    public val navigateToAuthorization: UiIntentFactory0 = intent(name = "navigateToAuthorization")

    public val navigateToRegistration: UiIntentFactory0 = intent(name = "navigateToRegistration")

    public val navigateBack: UiIntentFactory0 = intent(name = "navigateBack")

    public val navigateToSupportService: UiIntentFactory0 = intent(name = "navigateToSupportService")
}
