/*
 * Holds the profile settings screen state as one immutable value with a default for every field,
 * so ViewState() is a valid empty state and changes are made by building a new instance with copy.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.form.domain.entity.FormProgress
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.traders.domain.entity.QuateVelStatus
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.entity.SettingsBanner

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val savingTraderStatus: Boolean = false,
    val accountCurrency: String? = null,
    val quateVelStatus: QuateVelStatus? = null,
    val formProgress: FormProgress? = null,
    val needBalanceValue: Int? = null,
    val isTrader: Boolean = false,
    val showTurnOffConfirmation: Boolean = false,
    val banners: List<SettingsBanner> = emptyList()
)
