/*
 * Groups three immutable copier collections: the current ones, the history, and partners with
 * their referrals. @Immutable lets Compose treat every instance as stable.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class Copiers(
    val current: Current,
    val history: History,
    val copiers: Partners,
) {

    /**
     * Each totalCount is kept apart from its list and stays null when no total is supplied.
     */
    @Immutable
    data class Current(
        val list: List<Copier.CopierNow>,
        val totalCount: Int? = null,
    )

    @Immutable
    data class History(
        val list: List<HistoryCopier>,
        val totalCount: Int? = null,
    )

    /**
     * currency is a plain String here. Partners and referrals each carry their own optional total.
     */
    @Immutable
    data class Partners(
        val currency: String,
        val partners: List<Partner>,
        val referrals: List<Copier.Referral>,
        val partnerTotalCount: Int? = null,
        val referralsTotalCount: Int? = null,
    )
}
