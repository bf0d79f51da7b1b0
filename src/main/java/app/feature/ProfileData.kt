/*
 * Small suspend selectors and predicates that each pull one value or flag out of forms, users,
 * analytics trackers and feature states, and can be passed as function references such as
 * ProfileData::accountField. Each reads only its argument, and tagTerms and registrationBonus also
 * write into the AnalyticsTracker they are given.
 */
package app.feature

import account.model.User
import app.account5.Account2
import app.auth.AuthProvider
import app.camera2.CardValidator
import app.chart.model.Instrument3
import app.config3.AnalyticsTracker
import app.config4.AttributionKeys
import app.ralvovo.model.CategoryKind
import app.ralvovo.model.DisplayMode
import app.flow2.BannerTypes
import app.form3.FieldId2
import app.form3.Form
import app.form3.FormValue
import app.form3.InputField
import app.form3.SelectorField
import app.historyfilter.HistoryFilterState
import app.limits.LimitsState
import app.menu.MenuMarker
import app.menu.SuccessState
import app.registration.SessionState
import app.steps.StepsState
import app.sync.work.FilterState
import app.traders.AccountState
import cache.model.UserId
import kotlinx.coroutines.flow.SharingCommand
import trader.profile.WithdrawalState

internal object ProfileData {
    suspend fun transferField(form: Form) = form.getField("transfer") as? InputField

    suspend fun currencyField(form: Form) = form.getField("currency") as? SelectorField

    suspend fun accountField(form: Form) = form.getField("account") as? SelectorField

    suspend fun serverZoneOffset(user: User) = user.serverZoneOffset

    /**
     * Compares by identity, so both STOP and STOP_AND_RESET_REPLAY_CACHE give true and only START
     * gives false.
     */
    suspend fun isNotStart(command: SharingCommand) = command !== SharingCommand.START

    /**
     * Appends "terms," to the current BANNERS value, starting from an empty string if none is set;
     * each call appends again, so two calls leave "terms,terms,".
     */
    suspend fun tagTerms(analyticsTracker: AnalyticsTracker) = analyticsTracker.put(BannerTypes.BANNERS, (analyticsTracker.values[BannerTypes.BANNERS] ?: "") + "terms,")

    /**
     * With several primary accounts the first in list order wins; none gives null.
     */
    suspend fun firstPrimary(accounts: List<Account2>): Account2? {
        return accounts.firstOrNull { it.isPrimary }
    }

    suspend fun signalsFilter(filterState: FilterState) = filterState.signalsFilter

    // True when any field of the buffered form differs from the initial form.
    suspend fun historyFilterChanged(state: HistoryFilterState): Boolean {
        // A null or empty buffered form returns false; only buffered fields are walked, so a field
        // present only in the initial form is never compared.
        val buffered = state.bufferedHistoryFilterForm
        val fields = buffered?.fieldsById
        if (!fields.isNullOrEmpty()) {
            for (entry in fields.entries) {
                // The key is rebuilt as FieldId2 for the lookup; a missing initial form or field
                // reads as null, so any non-null buffered value then counts as a change.
                if (entry.value.value != state.initialHistoryFilterForm?.fieldsById?.get(FieldId2(entry.key.value))?.value) {
                    return true
                }
            }
        }
        return false
    }

    suspend fun bufferedForm(state: HistoryFilterState) = state.bufferedHistoryFilterForm

    suspend fun currentTrade(state: HistoryFilterState) = state.currentHistoryTrade

    suspend fun userId(user: User) = UserId(value = user.id)

    suspend fun withdrawalAmount(state: WithdrawalState) = state.withdrawalAmount

    suspend fun filterOf(filterState: trader.profile.FilterState) = filterState.filter

    suspend fun step(sessionState: SessionState) = sessionState.step

    suspend fun isLongRegistration(sessionState: SessionState) = sessionState.isLongRegistration

    suspend fun requiredFieldValues(form: Form): List<Pair<FieldId2, FormValue>> {
        // Keeps CardValidator.requiredFields order and drops ids whose field is absent or has a
        // null value; with three required ids and one unset, two pairs come back.
        return CardValidator.requiredFields.mapNotNull { fieldId ->
            val value = form.getField(fieldId.value)?.value
            if (value != null) FieldId2(value = fieldId.value) to value else null
        }
    }

    suspend fun isSuccess(marker: MenuMarker) = marker is SuccessState

    /**
     * Keys are discarded and the lists are joined in map iteration order.
     */
    suspend fun allFilters(state: AccountState) = state.bufferedFilters.values.flatMap { it }

    /**
     * Checks filters, not the bufferedFilters read by allFilters.
     */
    suspend fun hasFilters(state: AccountState) = state.filters.isNotEmpty()

    suspend fun categoryOrDefault(categoryKind: CategoryKind?) = categoryKind ?: CategoryKind.Default

    suspend fun displayModeOrDefault(displayMode: DisplayMode?) = displayMode ?: DisplayMode.D1

    suspend fun isGoogle(authProvider: AuthProvider) = authProvider === AuthProvider.GoogleAuthentication

    suspend fun isReady(stepsState: StepsState) = stepsState.ready

    suspend fun isViewedNotVisible(stepsState: StepsState) = stepsState.viewed && !stepsState.visible

    suspend fun digits(instrument: Instrument3) = instrument.digits

    suspend fun tradeSettings(state: LimitsState) = Triple(state.tradeMode, state.tradeVolume, state.tradeOpeningPrice)

    suspend fun limitsMode(state: LimitsState) = state.mode

    suspend fun isActive(state: LimitsState) = state.active

    /**
     * Unlike tagTerms, this passes a fixed value to put without reading what is already stored.
     */
    suspend fun registrationBonus(analyticsTracker: AnalyticsTracker) = analyticsTracker.put(AttributionKeys.regAction, "registration_bonus")
}
