/*
 * Holds the pin settings screen's biometry status, which starts as NotAvailable until set.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.pinsettings

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.Biometry

@Immutable
data class ViewState(
    val biometry: Biometry = Biometry.NotAvailable,
)
