/*
 * Defines the analytics events the cabinet app reports, each a fixed name handed to
 * AnalyticsEvent; both shown events carry no parameters.
 */
package com.garmetor.jaldalia.app.analytics

import ru.evlarex.analytics.entity.AnalyticsEvent

sealed class CabinetAppEvent(
    override val name: String,
    override val params: Map<String, Any> = emptyMap(),
) : AnalyticsEvent(name, params) {
    data object LaunchFirstTime : CabinetAppEvent("launch_first_time")
    data object SessionStart : CabinetAppEvent("session_start")
}
