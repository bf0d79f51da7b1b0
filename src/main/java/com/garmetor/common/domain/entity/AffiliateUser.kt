/*
 * Holds an affiliate user's profile as immutable values: identity, contact, account currency,
 * optional avatar, status and three onboarding flags.
 */
package com.garmetor.common.domain.entity

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId

data class AffiliateUser(
    val id: UserId,
    val username: String,
    val uid: Long,
    val accountCurrency: Currency,
    val email: String,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val status: Status,
    val isVerified: Boolean,
    val isConfirmed: Boolean,
    val isQuestionnaireFilled: Boolean
) {
    /**
     * Only two states, kept separate from the three boolean flags.
     */
    enum class Status {
        Active,
        Inactive
    }
}
