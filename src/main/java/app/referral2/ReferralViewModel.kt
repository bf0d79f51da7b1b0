/*
 * Drives a referral transfer form: it loads the form, fills in defaults, and keeps the affiliate
 * transfer info in stateFlow in step with the referral, account and amount fields. flowState's
 * loader runs syncReferral, which waits for the form and fetches the first info. Field edits go
 * from the store's change callback through submitDebounce into the scope loader, which waits 200
 * ms, drops untracked fields and restarts fetchScope. fetchScope calls submitReferral, which
 * clears the info, retries on ApiError and writes the new result back, while uiState exposes only
 * the info.
 */
package app.referral2

import affiliate.AffiliateTransferInfo
import affiliate.GetAffiliateTransferInfoParams
import app.politics.PoliticalExposureViewModel
import app.task2.ActionHolder
import app.feature.FlowStepResult
import app.form3.FormHandler
import app.form3.FormValue
import app.form3.CheckboxValue
import app.form3.OptionId
import app.form3.InputValue
import app.form3.PasswordValue
import app.form3.DateValue
import app.form3.FormOption
import app.form3.SelectorField
import app.trading.MappedFlow
import app.util3.ResultSink
import app.util.WidgetUpdater
import app.collect.persistent.mapState
import com.garmetor.common.feature.finances.domain.common.API_ERROR_RETRIES
import com.garmetor.core.domain.entity.ApiError
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CancellationException

internal class ReferralViewModel(
    private val repository: ActionHolder,
    scope: CoroutineScope,
) : PoliticalExposureViewModel(scope) {
    
    /**
     * Loads the form on the IO dispatcher and, on each field change, passes the changed field name
     * to submitDebounce.
     */
    private val store = createStore(this, {
        FormHandler.toLoadResult(withContext(Dispatchers.IO) {
            repository.getAffiliateTransferForm()
        })
    }) { name: String ->
        submitDebounce(name)
    }
    /**
     * Both syncReferral and fetchScope write this, and submitReferral sets it to null while a
     * request is in flight.
     */
    private val stateFlow = MutableStateFlow(ReferralState(null))
    
    /**
     * Job of the last debounce run started by submitDebounce, cancelled before the next one
     * starts.
     */
    private var pendingJob: Job? = null
    private val scope = createScreenLoader(this) { r: FlowStepResult ->
        val w = r.value

        // submitDebounce cancels the previous run before starting another, so when edits come less
        // than 200 ms apart, only the last one gets past this wait.
        delay(200L)
        // A change to any field other than referral, account or amount ends here without a new
        // request.
        if (!isTrackedKey(w)) return@createScreenLoader Unit

        // Cancel the previous fetch before starting a new one
        pendingSubmitJob?.cancelAndJoin()
        pendingSubmitJob = WidgetUpdater.trigger(fetchScope, FlowStepResult(w))
    }
    
    /**
     * Fetches with the current field values and stores the result, which is null when referral or
     * account is unset.
     */
    private val fetchScope = createScreenLoader(this) { _: FlowStepResult ->
        submitReferral().also { info -> stateFlow.update { it.copy(info = info) } }
    }
    private val flowState = createListLoader(this) {
        syncReferral()
    }
    
    val uiState = mapState(stateFlow) { state -> state.info }
    
    private suspend fun syncReferral() {

        val f = store

        // Triggers f.scanResult, then waits for the first value of its status through MappedFlow
        // and hands it to ResultSink.getOrThrow before any field is read.
        WidgetUpdater.trigger(f.scanResult, Unit)
                    val w0 = f.scanResult.status.observe(false)

                    val f1 = MappedFlow(w0, 15).first()

                    ResultSink.getOrThrow(f1)

        /* ---- Выбор referral по умолчанию ---- */
                    val form0 = f.stateReader.state.value
                    val rf: SelectorField? = form0.getField("referral") as? SelectorField
                    val options0 = rf?.referrals

                    // When the selector has options but its value matches none of their ids, the
                    // first option is selected, so referral is set before it is read below.
                    if (!options0.isNullOrEmpty()) {
                        val w: FormValue? = rf?.value
                        val selected = options0.any { option -> OptionId.matchesId(w, option.id) }

                        if (!selected) {
                            val option1: FormOption = options0.first()

                            f.updateData("referral", OptionId(option1.id))
                        }
                    }

        /* ---- Инициализация amount ---- */
                    val amount = readFieldAsString("amount")
                        ?.takeIf { it.isNotBlank() }
                        ?: "0"

                    // A missing or blank amount is written back as "0", so the request below never
                    // gets a blank amount.
                    f.updateData("amount", InputValue(amount))

                    // Throws IllegalArgumentException if referral or account is still unset, for
                    // example when the referral selector had no options.
                    val referral = requireNotNull(readFieldAsString("referral"))

                    val amount1 = readFieldAsString("amount")

                    val account = requireNotNull(readFieldAsString("account"))

                    val getAffiliateTransferInfoParams =
                        GetAffiliateTransferInfoParams(referral, account, amount1)
                    val geAffiliate = withContext(Dispatchers.IO) {
                        repository.getAffiliateTransferInfo(getAffiliateTransferInfoParams)
                    }

                    stateFlow.update { it.copy(info = geAffiliate) }

    }
    
    private var pendingSubmitJob: Job? = null
    
    /**
     * Returns null without a request when referral or account is unset; amount may be null and is
     * passed as it is.
     */
    private suspend fun submitReferral(): AffiliateTransferInfo? {
        // Clears the shown info first, so the old result is not shown while the new request runs.
        stateFlow.update { it.copy(info = null) }
        val shouldStop: ((Throwable) -> Boolean)? = { it !is ApiError }
        // Retries while the request fails with an ApiError, at most API_ERROR_RETRIES times
        var retries = 0
        while (true) {
            try {
                val referral = readFieldAsString("referral") ?: return null
                val amount = readFieldAsString("amount")
                val account = readFieldAsString("account") ?: return null

                val getAffiliateTransferInfoParams =
                    GetAffiliateTransferInfoParams(referral, account, amount)
                val geAffiliate = withContext(Dispatchers.IO) {
                    repository.getAffiliateTransferInfo(getAffiliateTransferInfoParams)
                }

                return geAffiliate
            } catch (e: Throwable) {
                // Cancellation from cancelAndJoin must pass through rather than count as a failed
                // attempt.
                if (e is CancellationException) throw e
                if (shouldStop != null && shouldStop(e)) throw e
                // retries is compared before it grows, so with API_ERROR_RETRIES = 2 the third
                // failing ApiError is thrown: API_ERROR_RETRIES + 1 requests in all.
                if (e !is ApiError || retries++ == API_ERROR_RETRIES) throw e
            }
        }
    }
    
    /**
     * Cancels the previous debounce run and waits for it to end, so at most one is pending at a
     * time.
     */
    private suspend fun submitDebounce(referralCode: String) {
        pendingJob?.cancelAndJoin()
        pendingJob = WidgetUpdater.trigger(scope, FlowStepResult(referralCode))
    }
    
    /* ------------------------------------------------------------
     * Helpers
     * ------------------------------------------------------------ */
    
    private fun readFieldAsString(name: String): String? {
        val f =
            store.stateReader.state.value
        val w = f.getField(name)?.value
        // Checkboxes become "1" or "0", dates use ISO_LOCAL_DATE (year-month-day), and a missing
        // field or any other value type gives null.
        return when (w) {
            is CheckboxValue -> if (w.isChecked) "1" else "0"
            is OptionId -> w.value
            is InputValue -> w.text
            is PasswordValue -> w.text
            is DateValue ->

                w.date.format(

                    DateTimeFormatter.ISO_LOCAL_DATE

                )

            else -> null
        }
    }
    
    /**
     * Only these three fields feed GetAffiliateTransferInfoParams, so only they trigger a refetch.
     */
    private fun isTrackedKey(name: String): Boolean =
        name == "referral" || name == "account" || name == "amount"
}
