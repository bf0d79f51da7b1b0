/*
 * Defines the finance analytics events as a closed set of AnalyticsEvent subtypes, each fixing its
 * event name and building its parameter map once, at construction, from its own properties. Most
 * subtypes carry a TargetApp, which toTypeCab turns into the "target_cab" value, for example
 * Cabinet becomes "cab". Events with no inputs are data objects; the rest are immutable data
 * classes, so equal inputs give equal events.
 */
package com.garmetor.common.feature.finances.ui.analytics

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.target.TargetApp
import ru.evlarex.analytics.entity.AnalyticsEvent

/**
 * Overrides name and params and also passes them to the AnalyticsEvent constructor; params default
 * to an empty map, so a subtype with nothing to report, such as VerifyMethod, passes only a name.
 */
sealed class FinancesAnalyticsEvent(
    override val name: String,
    override val params: Map<String, Any> = emptyMap(),
) : AnalyticsEvent(name, params) {

    /**
     * Always reports from_portfolio as "no", because this object has no argument to vary it.
     */
    data object VisitDeposit : FinancesAnalyticsEvent("visit_deposit", params = mapOf("from_portfolio" to "no"))

    @Immutable
    data class VisitWithdrawal(
        val targetApp: TargetApp,
    ) : FinancesAnalyticsEvent("visit_withdrawal", params = mapOf("target_cab" to targetApp.toTypeCab()))

    @Immutable
    data class VisitHistoryOfTransfers(
        val targetApp: TargetApp,
    ) : FinancesAnalyticsEvent("visit_withdrawal", params = mapOf("target_cab" to targetApp.toTypeCab()))

    @Immutable
    data class VisitAffiliateTransfer(
        val targetApp: TargetApp,
    ) : FinancesAnalyticsEvent(
        "visit_affiliate_transfer",
        params = mapOf(
            "target_cab" to targetApp.toTypeCab(),
        ),
    )

    @Immutable
    data class AffiliateTransfer(
        val targetApp: TargetApp,
    ) : FinancesAnalyticsEvent(
        "affiliate_transfer",
        params = mapOf(
            "target_cab" to targetApp.toTypeCab(),
        ),
    )

    @Immutable
    data class DepositMethod(
        val depositMethodName: String,
        val targetApp: TargetApp,
    ) : FinancesAnalyticsEvent(
        "deposit_method",
        params = mapOf(
            "deposit_method_name" to depositMethodName,
            "target_cab" to targetApp.toTypeCab(),
        ),
    )

    data object VerifyMethod : FinancesAnalyticsEvent("verify_method")

    @Immutable
    data class ChooseCategory(
        val categoryType: String,
        val tabName: TabName,
    ) : FinancesAnalyticsEvent(
        "choose_category",
        params = mapOf(
            "category_type" to categoryType,
            "tab_name" to tabName.value,
        ),
    ) {
        // Only value is sent as tab_name, so renaming an entry leaves the reported string
        // unchanged.
        enum class TabName(val value: String) {
            Deposit("deposit"),
            Withdrawal("withdrawal")
        }
    }


    /**
     * Amount and date are sent as given, so any formatting must happen before this event is built.
     */
    @Immutable
    data class DepositRep(
        val typeAccount: String,
        val amount: String,
        val currency: String,
        val date: String,
        val targetApp: TargetApp,
    ) : FinancesAnalyticsEvent(
        "deposit_rep",
        params = mapOf(
            "type_account" to typeAccount,
            "amount" to amount,
            "currency" to currency,
            "date" to date,
            "target_cab" to targetApp.toTypeCab(),
        ),
    )

    /**
     * Params start as a mutable map so the optional promocode can be added; when promocode is
     * null, only confirmation_method_name and target_cab are sent.
     */
    @Immutable
    data class PaymentConfirm(
        val confirmMethod: ConfirmMethod,
        val promocode: String?,
        val targetApp: TargetApp,
    ) : FinancesAnalyticsEvent(
        "payment_confirm",
        params = mutableMapOf<String, Any>(
            "confirmation_method_name" to confirmMethod.value,
            "target_cab" to targetApp.toTypeCab(),
        ).apply {
            // The promocode is only reported when one was entered
            if (promocode != null) {
                put("promocode", promocode)
            }
        },
    ) {
        enum class ConfirmMethod(val value: String) {
            Pm("pm"),
            Btc("btc")
        }
    }
}
