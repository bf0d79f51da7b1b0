/*
 * Derives the settings banners to show from a QuateVelStatus, then maps each banner type to string
 * resource IDs for its title, description and button.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mapper

import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.traders.domain.entity.QuateVelStatus
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.entity.SettingsBanner

/**
 * With no else branch, a new banner type won't compile until all three whens cover it.
 */
fun SettingsBanner.toTitle() = when(type) {
    SettingsBanner.Type.NeedBalance -> R.string.low_balance
    SettingsBanner.Type.NeedUsername -> R.string.attention
    SettingsBanner.Type.NeedVerification -> R.string.traders_profileSettings_bannerTitle_unverifiedProfile
}

fun SettingsBanner.toDescription() = when(type) {
    SettingsBanner.Type.NeedBalance -> R.string.traders_banner_editQuateVel_low_balance
    SettingsBanner.Type.NeedUsername -> R.string.traders_banner_editQuateVel_need_set_nickname
    SettingsBanner.Type.NeedVerification -> R.string.traders_profileSettings_bannerDescription_unverifiedProfile
}

/**
 * Username and verification banners share one button label.
 */
fun SettingsBanner.toButtonText() = when(type) {
    SettingsBanner.Type.NeedBalance -> R.string.replenish
    SettingsBanner.Type.NeedUsername, SettingsBanner.Type.NeedVerification  -> R.string.goTo
}

/**
 * Banners come out in fixed order (balance, username, then verification), so a status needing none
 * of them yields an empty list.
 */
fun QuateVelStatus.toSettingsBanners(): List<SettingsBanner> = buildList {
    if (this@toSettingsBanners.needBalanceStatus.needBalance) {
        add(SettingsBanner(SettingsBanner.Type.NeedBalance))
    }
    if (this@toSettingsBanners.needUserName) {
        add(SettingsBanner(SettingsBanner.Type.NeedUsername))
    }
    // A null isVerified adds no banner; only an explicit false does.
    if (this@toSettingsBanners.isVerified == false) {
        add(SettingsBanner(SettingsBanner.Type.NeedVerification))
    }
}
