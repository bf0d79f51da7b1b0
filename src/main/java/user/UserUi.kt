/*
 * Immutable user data for display; the avatar url, avatar name and verification status may be
 * null, and every other field is required.
 */
package user

import cache.model.UrlPath
import account.model.TransactionType
import account.model.JurisdictionZone
import currency2.Money

data class UserUi(
    val displayName: String,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val verificationStatus: TransactionType?,
    val isBringFriendAvailableSection: Boolean,
    val bringFriendAmount: Money,
    val zone: JurisdictionZone
)
