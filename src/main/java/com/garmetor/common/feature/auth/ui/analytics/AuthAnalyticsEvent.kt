/*
 * Defines auth analytics events as a sealed set, each passing name and params to AnalyticsEvent.
 */
package com.garmetor.common.feature.auth.ui.analytics

import ru.evlarex.analytics.entity.AnalyticsEvent

sealed class AuthAnalyticsEvent(
  override val name: String,
  override val params: Map<String, Any> = emptyMap(),
) : AnalyticsEvent(name, params) {
  /**
   * Passes no params, so the empty default map applies.
   */
  data object FinishOnboarding : AuthAnalyticsEvent("finish_onboarding")
}
