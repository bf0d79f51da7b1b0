/*
 * Immutable state the More screen renders; only showResetRateAppDataButton must be supplied, the
 * other fields start empty, null or NotStarted, and the contest has its own load state apart from
 * contentLoadState.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more

import androidx.compose.runtime.Immutable

import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.ui.screen.more.entity.FinanceAction
import com.garmetor.jaldalia.feature.more.ui.screen.more.entity.UserUi

/**
 * Lets Compose treat the class as stable even though it holds a List.
 */
@Immutable
data class ViewState(
    val showResetRateAppDataButton: Boolean,
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val user: UserUi? = null,
    val financeActions: List<FinanceAction> = emptyList(),
    val hasUnverifiedWallets: Boolean = false,
    val contest: Contest? = null,
    val contestLoadState: ContentLoadState = ContentLoadState.NotStarted,

    )
