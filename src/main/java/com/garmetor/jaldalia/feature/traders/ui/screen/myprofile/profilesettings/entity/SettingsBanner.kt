/*
 * Holds which settings banner to show, picked from three types whose ids match their constant
 * names.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.entity

import androidx.compose.runtime.Immutable

@Immutable
data class SettingsBanner(
    val type: Type,
) {
    enum class Type(
        val id: String,
    ) {
        NeedBalance("NeedBalance"),
        NeedVerification("NeedVerification"),
        NeedUsername("NeedUsername"),
    }
}
