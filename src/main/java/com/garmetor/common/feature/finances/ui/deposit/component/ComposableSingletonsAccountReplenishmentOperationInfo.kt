/*
 * Shows the operation-info component three times in one column, using fixed sample values and
 * no-op callbacks. The first call passes null for both the promo-code and commission arguments.
 * The second passes a zero commission. The third passes a promo-code field with a bonus and a
 * commission covered by the company. All three share the same totals string, so the only
 * differences are those arguments and the fifth flag.
 */
package com.garmetor.common.feature.finances.ui.deposit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.garmetor.common.feature.finances.ui.deposit.entity.PromoCodeField
import com.garmetor.common.feature.finances.ui.entity.transfer.Commission

/**
 * Each of the nine no-op functions is used by exactly one callback slot, so every call gets its
 * own three references.
 */
internal object ComposableSingletonsAccountReplenishmentOperationInfo {
    private fun emptyAction0() {}

    private fun emptyAction1() {}

    private fun emptyAction2() {}

    private fun emptyAction3() {}

    private fun emptyAction4() {}

    private fun emptyAction5() {}

    private fun emptyAction6() {}

    private fun emptyAction7() {}

    private fun emptyAction8() {}

    /**
     * This is declared as a ColumnScope extension, so it can go directly into a Column's content
     * slot. The receiver is handed on to the private content function.
     */
    val operationInfo: @Composable ColumnScope.() -> Unit = { operationInfoContent(this) }

    @Composable
    private fun operationInfoContent(columnScope: ColumnScope) {
        // The zero commission is used only by the second call.
        val result = Commission.Zero("0 USD")
        val totals = "0 USD"
        AccountReplenishmentOperationInfo(
            true,
            null,
            null,
            totals,
            true,
            ::emptyAction0,
            ::emptyAction1,
            ::emptyAction2
        )
        // Compared with the first call, this one adds a commission and flips the fifth flag to
        // false; the third call also keeps that flag false.
        AccountReplenishmentOperationInfo(
            true,
            null,
            result,
            totals,
            false,
            ::emptyAction3,
            ::emptyAction4,
            ::emptyAction5
        )
        // The promo-code state sets its flag and carries a bonus amount with a terms label. It is
        // passed only to the third call.
        val promoCodeState = PromoCodeField(
            PromoCodeField.State(
                "Easystart",
                true,
                PromoCodeField.State.Bonus(
                    "10 USD",
                    "Terms and conditions"
                )
            )
        )
        val commissionPromoCode = Commission.CoveredByCompany(
            "9 USD",
            "0 USD"
        )
        AccountReplenishmentOperationInfo(
            true,
            promoCodeState,
            commissionPromoCode,
            totals,
            false,
            ::emptyAction6,
            ::emptyAction7,
            ::emptyAction8
        )
    }
}
