/*
 * Holds the UI state of the withdrawal form in one data class of read-only fields. Its defaults
 * describe a form that has not been loaded: the load state is NotStarted, every nullable field is
 * null and every Boolean is false. The amounts shown to the user, namely total, commission and
 * minimum, are kept as strings.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.entity.CardMethod
import com.garmetor.common.feature.finances.domain.entity.TransferBanner
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethodAvailability
import com.garmetor.common.feature.finances.ui.withdrawal.entity.WithdrawalAmountField
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.ui.content.ContentLoadState

/**
 * Tells Compose that instances never change after construction, so recomposition can be skipped
 * when an equal state arrives.
 */
@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val destination: Withdrawal? = null,
    val methodAvailability: WithdrawalMethodAvailability? = null,
    val source: Selector? = null,
    val amount: WithdrawalAmountField? = null,
    val hasAgentInfo: Boolean = false,
    val hasAccountRequisites: Boolean = false,
    val totalAmount: String? = null,
    val commission: String? = null,
    val minAmount: String? = null,

    val paymentIsLoading: Boolean = false,
    val banners: List<TransferBanner>? = null,
    val savedCardMethods: List<CardMethod>? = null,
    val selectedCardMethod: CardMethod? = null
)
