/*
 * Data holder implementing NavHost that carries one Analytics value; equality and copy come from
 * the data class.
 */
package analytics5

import app.analytics3.Analytics

data class AnalyticsDetails(val analytics: Analytics) : NavHost
