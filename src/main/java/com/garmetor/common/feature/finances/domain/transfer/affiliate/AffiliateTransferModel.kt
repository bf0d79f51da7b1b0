/*
 * Drives an affiliate transfer form: it loads the form, preselects a referral and amount, then
 * fetches transfer info for the chosen referral, account and amount. The info is kept in a private
 * state flow and published as transferInfo. Edits to the referral, amount or account fields go
 * through formFieldChanged, which cancels any pending update, waits 200 ms and then replaces any
 * running info fetch, so only the newest edit's request completes. fetchAffiliateTransferData must
 * finish before a submit, because submitting reads the loaded info's account currency and the
 * selected referral.
 */
package com.garmetor.common.feature.finances.domain.transfer.affiliate

import com.github.michaelbull.result.getOrThrow
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.finances.domain.common.API_ERROR_RETRIES
import com.garmetor.common.feature.finances.domain.common.initValueWithCustomValues
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.transfer.affiliate.entity.AffiliateTransferInfo
import com.garmetor.common.feature.finances.domain.transfer.affiliate.entity.GetAffiliateTransferInfoParams
import com.garmetor.common.feature.finances.domain.transfer.affiliate.entity.SubmitAffiliateTransferResult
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task0
import ru.evlarex.remo.Task1

/**
 * One instance per FinancesScope; the scope passed in runs the tasks and the launched field-change
 * coroutines.
 */
@SingleIn(FinancesScope::class)
class AffiliateTransferModel @Inject constructor(
    private val repository: AffiliateTransferRepository,
    @FlowCoroutineScope(FinancesScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

    /**
     * info is null until a fetch completes, and it is reset to null while a refetch is running.
     */
    data class State(
        val info: AffiliateTransferInfo? = null,
    )

    /**
     * Both job fields keep the latest started job so the next field change can cancel it before
     * starting a new one.
     */
    private var fetchAffiliateTransferInfoJob: Job? = null
    private var updateFormOnFieldChangedJob: Job? = null

    /**
     * The submit step builds the success summary first, so a submit fails before reaching the
     * repository if the referral, currency or account is missing.
     */
    val formGenerator = formGenerator<Unit, SubmitAffiliateTransferResult>(
        fetchForm = {
            repository.readForm().initValueWithCustomValues()
        },
        submitForm = { _, form ->
            val resultData = prepareSuccessTransferData()
            repository.submitForm(form, resultData)
        }
    )

    private val state = MutableStateFlow(State())

    private val updateFormOnFieldChanged: Task1<FormField.Id, Unit> = task<FormField.Id, Unit> { id ->
        // debounce field edits before refreshing the info
        delay(200L)
        // Only a change to referral, amount or account leads to a refetch; other ids finish after
        // the delay with no effect.
        when {
            shouldUpdateInfo(id) -> {
                // Joining the old fetch before starting the new one keeps a stale response from
                // overwriting state after the newer request.
                fetchAffiliateTransferInfoJob?.cancelAndJoin()
                fetchAffiliateTransferInfoJob = fetchAffiliateTransferInfo.start(id)
            }
        }
    }

    /**
     * The field id is ignored; every fetch reads the current referral, amount and account from the
     * form.
     */
    val fetchAffiliateTransferInfo: Task1<FormField.Id, Unit> = task<FormField.Id, Unit> { _ ->
        state.update {
            it.copy(info = getAffiliateTransferInfo())
        }
    }

    val fetchAffiliateTransferData: Task0<Unit> = task {
        fetchAffiliateTransferData()
    }

    /**
     * Emits only when info changes, so repeated updates with an equal value are not sent on.
     */
    val transferInfo: Flow<AffiliateTransferInfo?> = state.mapDistinctChanges { it.info }

    private suspend fun fetchAffiliateTransferData() {
        formGenerator.fetch.start(Unit)
        // Suspends until the form fetch gives its first result, and getOrThrow rethrows a failure
        // so the steps below never run on a form that did not load.
        formGenerator.fetch.jobFlow.jobResults(false).first().getOrThrow()
        preselectData()
        // Referral and account must have values or requireNotNull throws; amount may be null and
        // is passed through as is.
        val referral = requireNotNull(getFormFieldStringValue(FormField.Id("referral")))
        val amount = getFormFieldStringValue(FormField.Id("amount"))
        val account = requireNotNull(getFormFieldStringValue(FormField.Id("account")))
        val params = GetAffiliateTransferInfoParams(
            referralId = referral,
            account = account,
            amount = amount,
        )
        val info = repository.getInfo(params)
        state.update {
            it.copy(info = info)
        }
    }

    private suspend fun getAffiliateTransferInfo(): AffiliateTransferInfo? {
        state.update {
            it.copy(info = null)
        }

        val isReferralMainAccountNotActive: (Throwable) -> Boolean = { e ->
            (e as? ApiError)?.code == "REFERRAL_MAIN_ACCOUNT_NOT_ACTIVE"
        }

        // API errors are retried, at most API_ERROR_RETRIES times, except when the referral's main
        // account is not active
        var retries = 0
        while (true) {
            try {
                // A missing referral or account ends the fetch with null instead of calling the
                // repository.
                val referral = getFormFieldStringValue(FormField.Id("referral")) ?: return null
                val amount = getFormFieldStringValue(FormField.Id("amount"))
                val account = getFormFieldStringValue(FormField.Id("account")) ?: return null
                val params = GetAffiliateTransferInfoParams(
                    referralId = referral,
                    account = account,
                    amount = amount,
                )

                return repository.getInfo(params)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (isReferralMainAccountNotActive(e)) {
                    throw e
                } else if (e !is ApiError || retries++ == API_ERROR_RETRIES) {
                    throw e
                }
            }
        }
    }

    private fun getFormFieldStringValue(formFieldId: FormField.Id): String? {
        val form = formGenerator.form.value
        val value = form.field(formFieldId)?.value

        // Maps each field value to the string the API expects: checkbox gives "1" or "0", a date
        // gives ISO yyyy-MM-dd, and no selection or a file gives null.
        return when (value) {
            is Input.InputValue -> value.text
            is Checkbox.CheckboxValue -> if (value.isChecked) "1" else "0"
            is DatePicker.Date -> value.value.format(DateTimeFormatter.ISO_LOCAL_DATE)
            is Password.PasswordValue -> value.text
            is Selector.Option.Id -> value.value
            is DatePicker.NotSelected -> null
            is Selector.Option.NotSelected -> null
            is File.FileValue -> null
            null -> null
        }
    }

    private fun prepareSuccessTransferData(): TransferResultData {
        // The selected referral id must match an entry in the selector's referrals; otherwise
        // first throws NoSuchElementException.
        val source = requireNotNull(formGenerator.form.value.field(FormField.Id("referral")) as? Selector)
        val account = requireNotNull(getFormFieldStringValue(source.id))
        val user = requireNotNull(source.referrals?.first { it.id.value == account })
        // A blank or missing amount becomes "0", so the Money value always gets a string to parse.
        val amount = getFormFieldStringValue(FormField.Id("amount"))?.ifBlank { null } ?: "0"
        // Requires info from an earlier fetch; during a refetch info is null and this throws.
        val currency = requireNotNull(state.value.info?.accountCurrency)
        val to = requireNotNull(getFormFieldStringValue(FormField.Id("account")))

        return TransferResultData.SuccessAffiliateTransfer(
            sourceAccount = to,
            referralName = user.username,
            amount = Money(amount, Currency.fromCode(currency, 100)),
        )
    }

    private fun preselectData() {
        val source = formGenerator.form.value.field(FormField.Id("referral")) as? Selector
        val referrals = source?.referrals
        // A missing or unknown referral selection is replaced by the first referral; an empty or
        // absent list leaves the field unchanged.
        if (!referrals.isNullOrEmpty() && referrals.none { it.id == source?.value }) {
            formGenerator.apply(
                id = FormField.Id("referral"),
                value = referrals.first().id,
            )
        }

        val amount = getFormFieldStringValue(FormField.Id("amount")).takeUnless { it.isNullOrBlank() }
        // The amount is always written back, either its current non-blank text or "0".
        formGenerator.apply(FormField.Id("amount"), Input.InputValue(amount ?: "0"))
    }

    private fun shouldUpdateInfo(id: FormField.Id): Boolean {
        return when(id.value) {
            "amount" -> true
            "referral" -> true
            "account" -> true
            else -> false
        }
    }

    fun formFieldChanged(id: FormField.Id) {
        when {
            // Each call launches its own coroutine; the loop cancels the previous job and checks
            // again, because a newer call may have stored another job while this one was waiting
            // in cancelAndJoin.
            shouldUpdateInfo(id) -> scope.launch {
                while (true) {
                    val previous = updateFormOnFieldChangedJob ?: break
                    previous.cancelAndJoin()
                    if (updateFormOnFieldChangedJob === previous) break
                }
                updateFormOnFieldChangedJob = updateFormOnFieldChanged.start(id)
            }
        }
    }
}

/**
 * The same code string that getAffiliateTransferInfo checks for before rethrowing an error without
 * a retry.
 */
const val NOT_ACTIVE_REFERRAL_ERROR_CODE = "REFERRAL_MAIN_ACCOUNT_NOT_ACTIVE"
