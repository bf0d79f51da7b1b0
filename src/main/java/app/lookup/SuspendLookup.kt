/*
 * Gathers stateless helpers that read single properties from payment, user, verification, edit and
 * referral state. It also finds form fields and keeps them only when they have the expected field
 * type. Other helpers turn a tracker's stored endpoint into an environment and clear tracking
 * data. Market settings keyed by feature flag are re-keyed by instrument type. Every method works
 * only on its arguments, so calls can come in any order.
 */
package app.lookup

import app.auth.AuthProvider
import app.chart.model.InstrumentType
import app.config3.AnalyticsTracker
import app.config4.AttributionKeys
import app.environment2.Environment
import app.form3.Form
import app.form3.FormValue
import app.form3.InputField
import app.form3.SelectorField
import app.featureflags.FeatureFlag
import featureflags.Identifiable
import app.finance.Bank
import app.profile.EditState
import app.referral2.ReferralState
import account.Verification
import account.model.User

class SuspendLookup {

    /**
     * Takes the first visible field labelled "bank_id" and returns its value. If no visible field
     * has that label, the result is null.
     */
    fun bankIdOrNull(form: Form): Any? =
        (form.visibleFields
                                    .firstOrNull { it.label == "bank_id" })
                                    ?.value

    fun banksInPayment(payment: PaymentState): List<Bank>? =
        payment.banks

    fun agentInPayment(payment: PaymentState): FormValue? =
        payment.agent

    fun walletSourceOfPayment(payment: PaymentState): PaymentMethod? =
        payment.sourceMethod

    fun networkParentOfPayment(payment: PaymentState): PaymentMethod? =
        payment.cryptoNetworkParentMethod

    fun networksOfPayment(payment: PaymentState): List<CryptoNetworkWithMethod>? =
        payment.cryptoNetworks

    fun availabilityOfPayment(payment: PaymentState): MethodAvailability? =
        payment.methodAvailability

    /**
     * A null amounts holder gives null rather than an empty list.
     */
    fun amountsOfPayment(payment: PaymentState): List<PreselectedAmount>? =
        payment.amounts?.values

    fun bannersOfPayment(payment: PaymentState): List<Banner>? =
        payment.banners

    fun replenishmentOfPayment(payment: PaymentState): ReplenishmentInfo? =
        payment.replenishmentInfo

    fun cardMethodOfPayment(payment: PaymentState): PaymentMethod? =
        payment.savedCardMethod

    fun getWalletSourceMethod(state: PaymentState): PaymentMethod? {
        return state.sourceMethod
    }

    // Maps the stored API endpoint to its environment; unknown endpoints give null.
    fun envFromTracker(tracker: AnalyticsTracker): Environment? {
        // A null entry passes the cast, while a non-null value of another type makes the cast
        // throw.
        val endpoint = tracker.props[AttributionKeys.url] as String?
        return when (endpoint) {
            "https://api-app.trading.example" -> Environment.Prod
            "https://api-staging.trading.example" -> Environment.Staging
            else -> null
        }
    }

    fun isGoogleProvider(provider: AuthProvider): Boolean {
        return provider == AuthProvider.GoogleAuthentication
    }

    fun riskStatusOf(verification: Verification): RiskAcceptanceStatus? =
        verification.riskAcceptanceStatus

    /**
     * The tracker is reset before its stored props are emptied, so nothing kept in props, such as
     * the endpoint read by envFromTracker, is left behind afterwards.
     */
    fun resetTracker(tracker: AnalyticsTracker) {
        tracker.reset()
        tracker.props.clear()
    }

    /**
     * Values are kept and only the keys change. Any flag not listed falls back to Currency. For
     * equal new keys, mapKeys keeps the value of the entry iterated last, so an unlisted flag
     * after TradingCurrency replaces its value.
     */
    fun groupToInstrumentType(marketSettings: Map<Identifiable, Boolean>): Map<InstrumentType, Boolean> =
        marketSettings.mapKeys { (identifiable, _) ->
            when (identifiable) {
                FeatureFlag.TradingCurrency -> InstrumentType.Currency
                FeatureFlag.TradingCrypto -> InstrumentType.Crypto
                FeatureFlag.TradingCommodities -> InstrumentType.Commodities
                FeatureFlag.TradingNyse -> InstrumentType.CfdNyse
                FeatureFlag.TradingNasdaq -> InstrumentType.CfdNasdaq
                FeatureFlag.TradingIndices -> InstrumentType.Index
                FeatureFlag.TradingEpa -> InstrumentType.CfdEpa
                FeatureFlag.TradingHkex -> InstrumentType.CfdHkex
                else -> InstrumentType.Currency
            }
        }

    fun currencyIdOf(user: User): String? =
        user.accountCurrency

    /**
     * Concatenates the lists in the map's value order, so an empty map or all-empty lists give an
     * empty list.
     */
    fun allValues(nested: Map<*, List<*>>): List<*> =
        nested.values
            .flatten()

    fun registrationDateOf(user: User): Long? =
        user.regDate

    /**
     * A null verification gives null instead of false.
     */
    fun getAltAuthEnabled(verification: Verification?): Boolean? {
        return verification?.isFinancialAltAuthEnabled
    }

    fun confirmedCredentialOf(editState: EditState): Boolean? =
        editState.credentialConfirmation

    fun avatarImageOfEdit(editState: EditState): UserAvatarImage? =
        editState.avatarImage

    fun euFlagOfUser(user: User): Boolean? =
        user.isEu

    fun referralInfoOf(referralState: ReferralState): ReferralInfo? =
        referralState.info

    /**
     * The result is null whenever the field looked up by name is not a SelectorField, so callers
     * cannot tell a missing field from one of another type.
     */
    fun getAccountField(form: Form): SelectorField? {
        val field = form.getField("account")
        if (field is SelectorField)
            return field
        return null
    }

    fun getReferralField(form: Form): SelectorField? {
        val field = form.getField("referral")
        if (field is SelectorField)
            return field
        return null
    }

    fun getAccountSelectorField(form: Form): SelectorField? {
        val field = form.getField("account")
        if (field is SelectorField)
            return field
        return null
    }

    /**
     * Same narrowing as the selector lookups, but here the named field must be an InputField.
     */
    fun getAmountField(form: Form): InputField? {
        val field = form.getField("amount")
        if (field is InputField)
            return field
        return null
    }

    /**
     * Looks up the same name as getReferralField and gives the same result.
     */
    fun getReferralSelectorField(form: Form): SelectorField? {
        val field = form.getField("referral")
        if (field is SelectorField)
            return field
        return null
    }
}
