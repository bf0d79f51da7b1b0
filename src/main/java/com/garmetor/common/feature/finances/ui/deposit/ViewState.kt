/*
 * Describes everything the deposit screen shows as one immutable value: the form's load state, the
 * chosen source and destination, the entered field values, the computed total and commission,
 * banners, and saved card choices. Because every property is a val, a new state is made with copy
 * rather than by changing fields.
 */
package com.garmetor.common.feature.finances.ui.deposit

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethodAvailability
import com.garmetor.common.feature.finances.domain.entity.CardMethod
import com.garmetor.common.feature.finances.domain.entity.TransferBanner
import com.garmetor.common.feature.finances.ui.deposit.entity.AmountField
import com.garmetor.common.feature.finances.ui.deposit.entity.BankCardField
import com.garmetor.common.feature.finances.ui.deposit.entity.PaymentDateTimeField
import com.garmetor.common.feature.finances.ui.deposit.entity.PromoCodeField
import com.garmetor.common.feature.finances.ui.entity.transfer.Commission
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val methodAvailability: DepositMethodAvailability? = null,
    val source: Deposit? = null,
    val destination: Selector? = null,
    val amount: AmountField? = null,
    val bankCardField: BankCardField? = null,
    val paymentDateTimeField: PaymentDateTimeField? = null,
    val hasAgentInfo: Boolean = false,
    val hasAccountRequisites: Boolean = false,
    val totalAmount: String? = null,
    val commission: Commission? = null,
    val paymentIsLoading: Boolean = false,
    val promoCodeField: PromoCodeField? = null,
    val banners: List<TransferBanner>? = null,
    val savedCardMethods: List<CardMethod>? = null,
    val selectedCardMethod: CardMethod? = null,
)
