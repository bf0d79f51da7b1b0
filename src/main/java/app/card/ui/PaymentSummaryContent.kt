/*
 * Draws the card transfer screen from a ViewState and routes user input to TransferIntents
 * callbacks. Variant 0 builds a column node by hand and fills it from top to bottom. It shows the
 * deposit form first. When banners exist, it adds a divider and one accent alert per banner. It
 * shows a payment method selector last. On every path, each composer.d0 call in a conditional
 * section is followed by one composer.q(false) call, and the column ends with composer.q(true).
 * Any other variant takes an ErrorResult as its first argument and shows PaymentMethodsScreen with
 * that result's error.
 */
package app.card.ui

import app.finance.TransferBanner
import com.litefinance.cabinet.R
import app.camera2.PaymentScreens
import app.menu.ErrorResult
import app.ui.compose5.CardFormKt
import uikit.AlertStyle
import uikit.Components
import uikit.Spacers

/**
 * Composable content of the card transfer screen.
 *
 * Variant 0 renders the deposit form, the information banners and the payment
 * method picker; any other variant renders the payment methods screen for an
 * error result.
 */
class PaymentSummaryContent(
    @JvmField val state: ViewState,
    @JvmField val props: TransferIntents,
    @JvmField val variant: Int,
) : e80.l {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                // Two values are passed to T: the low bit of changed, and whether changed masked
                // with 0x11 differs from 16. For example, changed equal to 16 gives 0 and false,
                // while 17 gives 1 and true.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Column layout node, emitted inline.
                    val mkMp = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val skipped = composer.P
                    val previous = composer.m()
                    val rawModifier = o2.m_2.a
                    val composed = o2.a_2.c(composer, rawModifier)
                    val factory = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, mkMp, n3.j_2.f)
                    c2.b_2.B(composer, previous, n3.j_2.e)
                    val perfOf = n3.j_2.g
                    if (composer.O || composer.O() != skipped) {
                        a1.a_2.w(skipped, composer, skipped, perfOf)
                    }
                    c2.b_2.B(composer, composed, n3.j_2.d)

                    // Deposit form
                    val fullWidth = androidx.compose.foundation.layout.d_2.c(rawModifier, 1.0f)
                    val formModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, fullWidth)
                    PaymentScreens.depositForm(
                        state.deposit, state.formSchema,
                        props.onFormValueChange, props.onFormAction,
                        formModifier,
                        composer, 24576,
                    )

                    // Information banners
                    val banners: List<TransferBanner>? = state.banners
                    // A null banner list and an empty one both take the else branch. Neither draws
                    // the divider or the two 8 spacers.
                    if (!banners.isNullOrEmpty()) {
                        composer.d0(548733859)
                        Spacers.verticalSpacer(8f, null, composer, 6)
                        Components.divider(null, 0.0f, 0.0f, 0L, composer, 0, 31)
                        Spacers.verticalSpacer(8f, null, composer, 6)
                        banners.forEachIndexed { index, banner ->
                            val bannerModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, rawModifier)
                            Components.alert(
                                banner.title, banner.message, AlertStyle.Accent,
                                bannerModifier,
                                false, false,
                                R.drawable.ic_information_bulk_24,
                                null, null, null, null, composer, 3456, 0, 1968,
                            )
                            // A 12 spacer only separates banners. With three banners, indices 0
                            // and 1 get one, and index 2, the last, does not. Both branches still
                            // call d0, so every iteration has exactly one d0 before the q(false)
                            // below.
                            if (index < banners.lastIndex) {
                                composer.d0(-2135837834)
                                Spacers.verticalSpacer(12f, null, composer, 6)
                            } else {
                                composer.d0(-2145451802)
                            }
                            composer.q(false)
                        }
                        composer.q(false)
                    } else {
                        composer.d0(539599585)
                        composer.q(false)
                    }

                    // Payment method picker, shown only when there is more than one method
                    Spacers.verticalSpacer(8f, null, composer, 6)
                    val paymentMethods = state.paymentMethods
                    val selectedPaymentMethod = state.selectedPaymentMethod
                    // The selector needs at least two methods and a non-null selection. With a
                    // single method, a null list or no selection, only the 8 spacer above is
                    // drawn, and the else branch still calls d0 to match the q(false) that
                    // follows.
                    if (paymentMethods != null && paymentMethods.size > 1 && selectedPaymentMethod != null) {
                        composer.d0(549438582)
                        Components.divider(null, 0.0f, 0.0f, 0L, composer, 0, 31)
                        Spacers.verticalSpacer(8f, null, composer, 6)
                        val chooserModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, rawModifier)
                        CardFormKt.paymentMethodSelector(
                            v20.a_2.c(R.string.payment_method, composer),
                            selectedPaymentMethod,
                            props.onPaymentMethodSelected,
                            chooserModifier,
                            composer,
                            3072,
                        )
                        Spacers.verticalSpacer(8f, null, composer, 6)
                    } else {
                        composer.d0(539599585)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            else -> {
                val errorResult = p1 as ErrorResult
                val composer = p2 as c2.n_2
                var changed = p3 as Int
                // When neither bit of mask 6 is set, changed gains 4 if g(errorResult) is true and
                // 2 otherwise. For example, changed 0 with g false becomes 2. Then 2 and 0x13 is
                // 2, which differs from 18, so the second argument below is true.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(errorResult)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // Only the error inside the result reaches PaymentMethodsScreen; the rest of
                    // ErrorResult is not read here.
                    PaymentMethodsScreen(state, errorResult.error, props, null, composer, 0)
                } else {
                    composer.W()
                }
            }
        }
        return Unit
    }
}
