/*
 * Drives an internal transfer form between two accounts. A form generator fetches and submits the
 * form, and a state flow holds the transfer info that the repository returns for the current
 * source account, destination account and amount. Field edits go through formFieldChanged, which
 * runs under a mutex, cancels the previous debounced job and starts a new one. After 200 ms, that
 * job cancels any running info fetch and starts another. Picking the account already chosen on the
 * other side swaps the two accounts. Submitting needs info in state, because the success data
 * takes its account currency from there.
 */
package com.garmetor.common.feature.finances.domain.transfer.internal

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrThrow
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.finances.domain.common.API_ERROR_RETRIES
import com.garmetor.common.feature.finances.domain.common.initValueWithCustomValues
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.transfer.internal.entity.GetInternalTransferInfoParams
import com.garmetor.common.feature.finances.domain.transfer.internal.entity.InternalTransferInfo
import com.garmetor.common.feature.finances.domain.transfer.internal.entity.SubmitInternalTransferResult
import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.formGenerator
import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.common.feature.form.domain.entity.File
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Password
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.core.domain.model.jobResults
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn

import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import me.tatarka.inject.annotations.Inject

import ru.evlarex.remo.Task0
import ru.evlarex.remo.Task1

@SingleIn(FinancesScope::class)
class InternalTransferModel @Inject constructor(
    private val repository: InternalTransferRepository,
    @FlowCoroutineScope(FinancesScope::class)
    coroutineScope: CoroutineScope
) : ReactiveModel(coroutineScope) {

    /**
     * The success data is built when the form is submitted, from the fields as they are then, so
     * submitting throws if either account or the info currency is missing.
     */
    val formGenerator: FormGenerator<Unit, SubmitInternalTransferResult> =
        formGenerator(
            fetchForm = { repository.readForm().initValueWithCustomValues() },
            submitForm = { form -> repository.submitForm(form, prepareSuccessTransferData()) },
        )

    private val state = MutableStateFlow(State())

    /**
     * The delay works as a debounce: a newer change cancels this job while it waits, so only the
     * last of several quick edits reaches the fetch.
     */
    private val updateFormOnFieldChanged: Task1<FormField.Id, Unit> = task { it: FormField.Id ->
        delay(200L)
        if (shouldUpdateInfo(it)) {
            // Waiting for the old fetch to finish cancelling keeps two fetches from writing info
            // to state at the same time.
            fetchInternalTransferInfoJob?.cancelAndJoin()
            fetchInternalTransferInfoJob =
                fetchInternalTransferInfo.start(it)
        }
    }
    /**
     * Only updateFormOnFieldChanged writes this, so the next debounced change can cancel the fetch
     * it points to.
     */
    private var fetchInternalTransferInfoJob: Job? = null

    /**
     * The field id is ignored; the fetch always reads all three fields from the current form.
     */
    val fetchInternalTransferInfo: Task1<FormField.Id, Unit> = task { _: FormField.Id ->
        state.update { it.copy(info = getInternalTransferInfo()) }
    }

    val fetchInternalTransferData: Task0<Unit> = task {
        fetchInternalTransferData()
    }

    val transferInfo = state.mapDistinctChanges { it.info }

    private suspend fun fetchInternalTransferData() {
        // Waits for the first job result of the form fetch; getOrThrow rethrows its failure, so
        // info is left unchanged when the form fails to load.
        formGenerator.fetch.start(Unit)
        formGenerator.fetch.jobFlow.jobResults(false).first().getOrThrow()

        // Clearing comes before the null check, so a form loaded with the same account on both
        // sides fetches no info.
        clearDestinationIfEqualsToSource()
        if (getFormFieldStringValue(FormField.Id("account_to")) == null) return

        // Unlike getInternalTransferInfo, this path requires a non-null amount and makes a single
        // attempt with no retries.
        val info = repository.getInfo(
            GetInternalTransferInfoParams(
                accountFrom = requireNotNull(getFormFieldStringValue(FormField.Id("account_from"))),
                accountTo = requireNotNull(getFormFieldStringValue(FormField.Id("account_to"))),
                amount = requireNotNull(getFormFieldStringValue(FormField.Id("amount")))
            )
        )

        state.update { it.copy(info = info) }
    }

    /**
     * For example, if both fields hold "A", the destination becomes NotSelected; if both are null
     * they also compare equal and NotSelected is applied again.
     */
    private fun clearDestinationIfEqualsToSource() {
        if (getFormFieldStringValue(FormField.Id("account_from")) == getFormFieldStringValue(
                FormField.Id("account_to")
            )
        ) {
            formGenerator.apply(FormField.Id("account_to"), Selector.Option.NotSelected)
        }
    }

    /**
     * Returns null when the field is absent or when its value has no string form, such as an
     * unselected option or a file.
     */
    private fun getFormFieldStringValue(formFieldId: FormField.Id): String? {
        return formGenerator.form.value.field(formFieldId)?.value?.toStringValue()
    }

    private suspend fun getInternalTransferInfo(): InternalTransferInfo? {
        // Clearing first means observers never see old info while the fetch runs, or after it
        // throws or returns null.
        state.update { it.copy(info = null) }

        // Requests are repeated while they fail with an API error, at most API_ERROR_RETRIES times
        var retries = 0
        while (true) {
            // The elvis returns inside the try leave the whole function with null and are not
            // caught, so a missing account yields no info and no retry.
            val result: Result<InternalTransferInfo, Throwable> = try {
                Ok(
                    repository.getInfo(
                        GetInternalTransferInfoParams(
                            accountFrom = getFormFieldStringValue(FormField.Id("account_from")) ?: return null,
                            accountTo = getFormFieldStringValue(FormField.Id("account_to")) ?: return null,
                            amount = getFormFieldStringValue(FormField.Id("amount"))
                        )
                    )
                )
            } catch (e: Throwable) {
                Err(e)
            }
            when (result) {
                is Ok -> return result.value
                is Err -> {
                    // Cancellation must propagate, or a cancelled fetch would keep running the
                    // loop. Any other non-API error, or the API error after the last retry, leaves
                    // the loop and reaches the caller.
                    if (result.error is CancellationException) throw result.error
                    // The post-increment compares the old count, so with API_ERROR_RETRIES = 2 the
                    // checks see 0, 1 and then 2, and the third failed attempt is thrown. That
                    // gives API_ERROR_RETRIES + 1 attempts in all, with no pause between them.
                    if (result.error !is ApiError || retries++ == API_ERROR_RETRIES) throw result.error
                }
            }
        }
    }

    private fun prepareSuccessTransferData(): TransferResultData {
        // A null or blank amount becomes "0"; the currency lookup throws when no info has been
        // loaded.
        val amount = getFormFieldStringValue(FormField.Id("amount")).takeUnless { it.isNullOrBlank() } ?: "0"
        return TransferResultData.SuccessInternalTransfer(
            sourceAccount = requireNotNull(getFormFieldStringValue(FormField.Id("account_from"))),
            destinationAccount = requireNotNull(getFormFieldStringValue(FormField.Id("account_to"))),
            amount = Money(
                amount = amount,
                currency = Currency.fromCode(requireNotNull(state.value.info?.accountCurrency), 100)
            )
        )
    }

    /**
     * Only these three fields change the transfer info; other edits start no refresh.
     */
    private fun shouldUpdateInfo(id: FormField.Id) = when (id.value) {
        "amount", "account_to", "account_from" -> true
        else -> false
    }

    fun formFieldChanged(id: FormField.Id) {
        if (shouldUpdateInfo(id)) {
            // The mutex makes cancel, join and start one step, so two changes that arrive together
            // cannot both leave a running job.
            scope.launch {
                updateFormOnFieldChangedMutex.withLock {
                    updateFormOnFieldChangedJob?.cancelAndJoin()
                    updateFormOnFieldChangedJob = updateFormOnFieldChanged.start(id)
                }
            }
        }
    }

    private var updateFormOnFieldChangedJob: Job? = null
    private val updateFormOnFieldChangedMutex = Mutex()

    /**
     * The when is exhaustive over the value types; a checkbox becomes "1" or "0", and a date is
     * formatted as an ISO local date.
     */
    private fun FormField.Value.toStringValue() = when (this@toStringValue) {
        is Checkbox.CheckboxValue -> if (this@toStringValue.isChecked) "1" else "0"
        is Selector.Option.Id -> this@toStringValue.value
        is Input.InputValue -> this@toStringValue.text
        is Password.PasswordValue -> this@toStringValue.text
        is Selector.Option.NotSelected -> null
        is DatePicker.Date -> this@toStringValue.value.format(DateTimeFormatter.ISO_LOCAL_DATE)
        is DatePicker.NotSelected -> null
        is File.FileValue -> null
    }

    private fun swapAccounts() {
        // A value that is not a SelectorValue, or a missing field, becomes NotSelected, so the
        // swap still applies something to both fields.
        val accountFrom = formGenerator.form.value.field(FormField.Id("account_from"))?.value as? Selector.SelectorValue
            ?: Selector.Option.NotSelected
        val accountTo = formGenerator.form.value.field(FormField.Id("account_to"))?.value as? Selector.SelectorValue
            ?: Selector.Option.NotSelected
        // Both values are read before either is applied, so the second apply does not see the
        // first one's result.
        formGenerator.apply(FormField.Id("account_from"), accountTo)
        formGenerator.apply(FormField.Id("account_to"), accountFrom)
    }

    fun selectSourceAccount(value: FormField.Value) {
        val accountTo = getFormFieldStringValue(FormField.Id("account_to"))
        // Compares string forms. For example, picking "B" as source while the destination is "B"
        // swaps them, so the source becomes "B" and the destination takes the old source.
        if (value.toStringValue() == accountTo) {
            swapAccounts()
        } else {
            formGenerator.apply(FormField.Id("account_from"), value)
        }
        // Either branch starts the debounced info refresh.
        formFieldChanged(FormField.Id("account_from"))
    }

    fun selectDestinationAccount(value: FormField.Value) {
        val accountFrom = getFormFieldStringValue(FormField.Id("account_from"))
        // Mirrors selectSourceAccount: picking the current source as destination swaps the two
        // accounts instead of duplicating them.
        if (value.toStringValue() == accountFrom) {
            swapAccounts()
        } else {
            formGenerator.apply(FormField.Id("account_to"), value)
        }
        formFieldChanged(FormField.Id("account_to"))
    }

    /**
     * A null info means it is not loaded yet, is being fetched again, or the accounts are
     * incomplete.
     */
    data class State(val info: InternalTransferInfo? = null)
}
