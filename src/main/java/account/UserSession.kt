/*
 * Describes one session's id, device, IP, platform and country, with optional city and last
 * activity time.
 */
package account

import java.time.Instant

internal data class UserSession(
    val id: IdValue,
    val deviceName: String,
    val ipAddress: String,
    val platform: Platform,
    val countryIsoCode: String,
    val cityName: String?,
    val lastActivityAt: Instant?
)
