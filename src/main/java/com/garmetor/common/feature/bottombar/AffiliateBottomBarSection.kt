/*
 * Defines the fixed set of affiliate bottom-bar sections, each pairing a string id with a drawable
 * icon and a string title so they can be used wherever a BottomBarSection is expected.
 */
package com.garmetor.common.feature.bottombar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garmetor.uikit.R
import com.garmetor.core.translations.R as RT

enum class AffiliateBottomBarSection(
    override val id: String,
    @param:DrawableRes override val iconResId: Int,
    @param:StringRes override val titleResId: Int,
) : BottomBarSection {
    /**
     * The id is independent of the entry name: Campaigns reports "dashboard" and Finances reports
     * "trading".
     */
    Campaigns(
        id = "dashboard",
        iconResId = R.drawable.ic_home_24,
        titleResId = RT.string.campaigns,
    ),
    Referrals(
        id = "referrals",
        iconResId = R.drawable.ic_referrals_24,
        titleResId = RT.string.referrals,
    ),
    Finances(
        id = "trading",
        iconResId = R.drawable.ic_wallet_24,
        titleResId = RT.string.finance,
    ),
    Support(
        id = "support",
        iconResId = R.drawable.ic_chats_24,
        titleResId = RT.string.help,
    ),
    More(
        id = "more",
        iconResId = R.drawable.ic_dots_24,
        titleResId = RT.string.more,
    ),
}
