/*
 * Carries a user's identity, account currency, contact details, optional avatar and verification
 * flags as one immutable value.
 */
package account.model

import cache.model.UrlPath
import cache.model.UserId
import currency2.Currency

public data class AffiliateUser(
    public val id: UserId,
    public val username: String,
    public val uid: Long,
    public val accountCurrency: Currency,
    public val email: String,
    public val avatarUrl: UrlPath?,
    public val avatarName: String?,
    public val status: ActiveState,
    public val isVerified: Boolean,
    public val isConfirmed: Boolean,
    public val isQuestionnaireFilled: Boolean,
)
