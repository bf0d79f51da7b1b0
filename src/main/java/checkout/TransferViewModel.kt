/*
 * Drives an internal transfer form: it loads the form, watches the amount and both account fields,
 * and fetches transfer info for them into a State flow that the UI reads through uiStateFlow. A
 * field change goes through onFieldChanged, which debounces it in validationContext, which then
 * starts transferContext. Each stage cancels and joins its previous job before starting a new one,
 * so only the newest request can write info. fetchWithRetry and loadInfo both read field values
 * from the current form through getFieldValue and load on the IO dispatcher.
 */
package checkout

import androidx.glance.appwidget.protobuf.g1_2
import base.ComponentInfo
import com.garmetor.common.feature.finances.domain.common.API_ERROR_RETRIES
import com.garmetor.core.domain.entity.ApiError
import data.ListRepository
import flows.transformFlow
import app.form3.CheckboxSpec
import app.form3.CheckboxValue
import app.form3.DateValue
import form.EmptyValue
import app.form3.FieldId2
import app.form3.Form
import app.form3.FormValue
import app.form3.InputValue
import app.form3.NotSelected
import app.form3.OptionId
import app.form3.PasswordValue
import app.form3.SelectorPlaceholder
import app.politics.PoliticalExposureViewModel
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import loader.ListLoader
import loader.ScreenLoader
import result.Failure
import result.Success
import app.transfer.GetInternalTransferInfoParams
import app.transfer.InternalTransferInfo
import debug.tokens.StateFactory
import debug.tokens.formResult
import util.getOrThrow

class TransferViewModel(
    private val repository: ListRepository,
    scope: CoroutineScope,
) : ComponentInfo(scope) {

    /**
     * Debounce job from the latest onFieldChanged; it is only reassigned while validationMutex is
     * held.
     */
    private var validationJob: Job? = null
    /**
     * Serializes the cancel-and-replace of validationJob, so two quick changes cannot both keep a
     * running debounce job.
     */
    private val validationMutex = Mutex()
    /**
     * In-flight transfer info request started by validationContext.
     */
    private var transferJob: Job? = null

    /**
     * The first block loads the form definition on the IO dispatcher and wraps it with formResult;
     * the trailing block fetches transfer info for the loaded fields, at a point chosen by
     * StateFactory.
     */
    val formState: PoliticalExposureViewModel = StateFactory(this, {
        val form = withContext(Dispatchers.IO) { repository.loadTransferForm() }
        formResult(form)
    }) {
        fetchWithRetry()
    }
    /**
     * Null while nothing is loaded or while a fetch is running, because fetchWithRetry clears it
     * first.
     */
    private val state = MutableStateFlow(State(info = null))

    // Waits for the input to settle, then restarts the transfer info request for the changed field.
    private val validationContext: ScreenLoader = screenLoader { fieldId: FieldId2 ->
        val key = fieldId.value
        // A newer change cancels this job during the delay, so with changes 100 ms apart only the
        // last one gets past here.
        delay(200)
        if (!isServiceKey(key)) return@screenLoader
        // Joining as well as cancelling makes sure the old request has ended before the new job is
        // created, so it cannot write info afterwards.
        transferJob?.cancelAndJoin()
        transferJob = g1_2.c(transferContext, FieldId2(key), null, 6)
    }

    /**
     * The field id is ignored because fetchWithRetry reads all three fields itself; its result,
     * null when an account is missing, replaces info.
     */
    val transferContext: ScreenLoader = screenLoader { _: FieldId2 ->
        val info = fetchWithRetry()
        state.update { it.copy(info = info) }
    }

    val accountsFlow: ListLoader = listLoader { loadInfo() }

    val uiStateFlow = state.transformFlow { it.info }

    // Waits for the form to load, makes sure both accounts differ and loads the transfer info.
    private suspend fun loadInfo() {
        g1_2.c(formState.loader, Unit, null, 6)
        // Suspends until the form loader reports its first non-null status; getOrThrow rethrows a
        // failed load, so no field is read from a form that did not load.
        formState.loader.status.observe(false).filterNotNull().first().getOrThrow()
        // Compares formatted values, so the same option id in both fields counts as the same
        // account and account_to is reset.
        if (getFieldValue("account_from") == getFieldValue("account_to")) {
            formState.updateData("account_to", SelectorPlaceholder)
        }
        // Unlike fetchWithRetry, a missing amount or account here throws IllegalArgumentException
        // instead of returning early.
        val amount = requireNotNull(getFieldValue("amount"))
        val from = requireNotNull(getFieldValue("account_from"))
        val to = requireNotNull(getFieldValue("account_to"))
        val params = GetInternalTransferInfoParams(
            fromId = from,
            toId = to,
            amount = amount,
        )
        val info = withContext(Dispatchers.IO) { repository.loadInternalTransferInfo(params) }
        state.update { it.copy(info = info) }
    }

    // Clears the shown info, then requests it again while the service answers with an ApiError, at
    // most API_ERROR_RETRIES times.
    suspend fun fetchWithRetry(): InternalTransferInfo? {
        state.update { it.copy(info = null) }

        // Counts ApiError failures. The post-increment below compares the old count, so with
        // API_ERROR_RETRIES = 2 the third ApiError is thrown and the request runs at most three
        // times.
        var retries = 0
        while (true) {
            val result = try {
                val amount = getFieldValue("amount")
                // A missing account ends the fetch with null and sends no request; the amount may
                // stay null.
                val from = getFieldValue("account_from") ?: return null
                val to = getFieldValue("account_to") ?: return null
                val params = GetInternalTransferInfoParams(
                    fromId = from,
                    toId = to,
                    amount = amount,
                )
                Success(withContext(Dispatchers.IO) { repository.loadInternalTransferInfo(params) })
            } catch (e: Throwable) {
                Failure(e)
            }

            when (result) {
                is Success -> return result.value
                is Failure -> {
                    // Rethrowing cancellation keeps the coroutine cancelled instead of retrying or
                    // returning a value.
                    if (result.error is CancellationException) throw result.error
                    // Other errors propagate; an ApiError repeats the request at once, with no
                    // delay, until the last retry.
                    if (result.error !is ApiError || retries++ == API_ERROR_RETRIES) throw result.error
                }
            }
        }
    }

    /** Restarts the debounced transfer info request when the amount or one of the accounts changed. */
    fun onFieldChanged(fieldId: String) {
        if (isServiceKey(fieldId)) {
            scope.launch {
                // The lock keeps a cancel and its replacement together, even when quick successive
                // calls launch concurrently.
                validationMutex.withLock {
                    validationJob?.cancelAndJoin()
                    validationJob = g1_2.c(validationContext, FieldId2(fieldId), null, 6)
                }
            }
        }
    }

    fun getFieldValue(key: String): String? {
        // Assumes the current form state is a Form; a field that is absent or holds null yields
        // null.
        val value = (formState.state.flow.value as Form).findField(key)?.value ?: return null
        return formatValue(value)
    }

    fun swapAccounts() {
        // Both fields are read before either update, so the second read still sees the original
        // account_to; a value that is not a CheckboxSpec becomes the placeholder.
        val from = ((formState.state.flow.value as Form).findField("account_from")?.value as? CheckboxSpec)
            ?: SelectorPlaceholder
        val to = (formState.state.flow.value as Form).findField("account_to")?.value as? CheckboxSpec
        formState.updateData("account_from", to ?: SelectorPlaceholder)
        formState.updateData("account_to", from)
    }

    companion object {

        /**
         * Names the three fields that affect transfer info; both onFieldChanged and the debounce
         * step check it.
         */
        @JvmStatic
        fun isServiceKey(key: String): Boolean = when (key) {
            "amount", "account_to", "account_from" -> true
            else -> false
        }

        /**
         * Turns a form value into the string sent in transfer params: a checkbox gives "1" or "0",
         * a date gives the ISO year-month-day form, and placeholder, not-selected and empty values
         * give null.
         */
        @JvmStatic
        fun formatValue(value: FormValue): String? = when (value) {
            is CheckboxValue -> if (value.checked) "1" else "0"
            is InputValue -> value.value
            is PasswordValue -> value.value
            is OptionId -> value.value
            is SelectorPlaceholder -> null
            is DateValue -> value.date.format(DateTimeFormatter.ISO_LOCAL_DATE)
            is NotSelected -> null
            is EmptyValue -> null
        }
    }
}
