/*
 * Fixed set of onboarding analytics events, each a singleton that passes its name and its
 * parameters (empty by default) up to AnalyticsEvent.
 */
package com.garmetor.common.feature.onboarding.ui.analytics

import ru.evlarex.analytics.entity.AnalyticsEvent

sealed class OnboardingAnalyticsEvent(
    override val name: String,
    override val params: Map<String, Any> = emptyMap()
) : AnalyticsEvent(name, params) {

    data object StartOnboarding : OnboardingAnalyticsEvent(
        name = "start_onboarding"
    )

    /**
     * This is the only event here with a parameter, and tab_name is always from_registration.
     */
    data object VisitLogin : OnboardingAnalyticsEvent(
        name = "visit_login",
        params = mapOf("tab_name" to "from_registration")
    )

    data object VisitRegistration : OnboardingAnalyticsEvent(
        name = "visit_registration"
    )
}
