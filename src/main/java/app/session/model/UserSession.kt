/*
 * Holds one device session's display data: device name, icon resource, location, IP address, last
 * activity text and a main-session flag.
 */
package app.session.model

import account.formatId
import resource2.UiText

data class UserSession(
    val id: Int?,
    val deviceName: String,
    val iconRes: Int,
    val locationName: String,
    val ipAddress: String,
    val lastActivityDate: UiText?,
    val isMain: Boolean
) {
    override fun toString(): String {
        // Because id is nullable, formatId can receive null here.
        return "UserSession(id=${formatId(id)}, deviceName=$deviceName, iconRes=$iconRes, " +
                "locationName=$locationName, ipAddress=$ipAddress, " +
                "lastActivityDate=$lastActivityDate, isMain=$isMain)"
    }
}
