/*
 * Route value carrying one Analytics object; equality compares it.
 */
package app.dispatch3

import app.analytics3.Analytics

data class AnalyticsDetails(
    val analytics: Analytics
) : Route
