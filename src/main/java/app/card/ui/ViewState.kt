/*
 * Holds everything the card payment screen shows as one immutable value: form state, source
 * deposit and destination, amount and bank card inputs with error text per key, date-time,
 * commission and total, loading flag, promo code, banners, and saved card methods with the
 * selected one.
 */
package app.card.ui

import resource.Commission
import app.finance.CardMethod
import app.form3.SelectorField
import app.menu.MenuMarker
import app.network.model.Address
import app.network.model.Deposit
import app.payment2.AmountField
import app.payment2.BankCardField
import app.payment2.PaymentDateTimeField
import app.payment2.PromoCodeField

/**
 * Being a data class, each screen change yields a modified copy.
 */
internal data class ViewState(
    val formState: MenuMarker,
    val methodAvailability: Address?,
    val source: Deposit?,
    val networkTokenName: String?,
    val destination: SelectorField?,
    val amount: AmountField?,
    val bankCardField: BankCardField?,
    val bankCardFieldErrors: Map<String, String?>,
    val paymentDateTimeField: PaymentDateTimeField?,
    val hasAgentInfo: Boolean,
    val hasAccountRequisites: Boolean,
    val totalAmount: String?,
    val commission: Commission?,
    val paymentIsLoading: Boolean,
    val promoCodeField: PromoCodeField?,
    val banners: List<BannerMark>?,
    val savedCardMethods: List<CardMethod>?,
    val selectedCardMethod: CardMethod?,
)
