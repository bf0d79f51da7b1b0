/*
 * Immutable screen state whose defaults describe the initial screen: no availability, a load state
 * of NotStarted, and the activation loading flag off.
 */
package com.garmetor.jaldalia.feature.account.ui.activation

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.account.domain.entity.TradingActivationAvailability

@Immutable
data class ViewState(
    val availability: TradingActivationAvailability? = null,
    val loadState: ContentLoadState = ContentLoadState.NotStarted,
    val showActivationLoading: Boolean = false,
)
