/*
 * Holds one form in a state flow and drives it through loading, editing, validation and
 * submission. fetch replaces the whole state with a loaded form, while apply and the
 * error-clearing calls change it atomically through update. submit trims full-name inputs and
 * checks string rules locally, and it calls the remote submitter only when no field has an error.
 * Server errors whose keys match field ids are written onto those fields; other errors propagate.
 * The formGenerator extensions build an instance bound to the caller's coroutine scope, and one
 * variant takes Unit as its parameter.
 */
package com.garmetor.common.feature.form.domain

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.FormSubmission
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.model.ReactiveModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException
import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.common.feature.form.domain.entity.File
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Password
import com.garmetor.common.feature.form.domain.entity.Rule
import com.garmetor.common.feature.form.domain.entity.Selector

/**
 * P is the argument passed to both fetchForm and submitForm. R is the result type that onResult
 * expects, cast unchecked from whatever submitForm returns.
 */
class FormGenerator<P, R : FormSubmitResult>(
    private val fetchForm: suspend (P) -> Form,
    private val submitForm: suspend (P, Form) -> FormSubmitResult,
    private val onResult: suspend (R) -> Unit = {},
    scope: CoroutineScope,
) : ReactiveModel(scope) {

    // Starts from Form() with default arguments until fetch replaces it.
    private val _state = MutableStateFlow(Form())

    val form: StateFlow<Form> = _state.asStateFlow()

    fun apply(id: FormField.Id, value: FormField.Value) {
        _state.update { it.applyFieldChange(id, value) }
    }

    fun clearErrors() {
        _state.update { it.clearValidationErrors() }
    }

    fun clearFieldError(id: FormField.Id) {
        // Uses the function overload of applyFieldChange, so only the field with this id has its
        // error cleared.
        _state.update { it.applyFieldChange(id, FormField::clearError) }
    }

    // The loaded form replaces the state outright, so edits made before loading finished are not
    // merged in.
    val fetch = task<P, Unit> { params ->
        _state.value = fetchForm(params)
    }

    val submit = task<P, FormSubmission> { params ->
        val trimmedForm = _state.value.trim()
        // Validation runs on the trimmed text, so a full name of only spaces is checked as empty.
        val form = trimmedForm.localValidateInputFields()
        if (form.fields.any { it.hasError }) {
            // Publishes the form with its local errors so they show, and skips the server call.
            _state.value = form
            return@task FormSubmission.Error
        }

        val result: Result<FormSubmitResult, Throwable> = try {
            // The trimmed form is sent but is not stored in _state on this path, so visible fields
            // keep their untrimmed text.
            Ok(submitForm(params, trimmedForm))
        } catch (e: Throwable) {
            Err(e)
        }
        // Rethrown so that coroutine cancellation is not handled as a submission failure.
        if (result is Err && result.error is CancellationException) {
            throw result.error
        }
        when (result) {
            is Ok -> {
                val value = result.value
                @Suppress("UNCHECKED_CAST")
                onResult(value as R)
                FormSubmission.Success(value)
            }
            is Err -> {
                val error = result.error
                // Starts from the current state with earlier errors cleared, so errors from a
                // previous attempt do not linger.
                val clearedForm = _state.value.clearValidationErrors()
                // A payload counts as a form error only if at least one key equals an existing
                // field id. For example, a key email matches a form that has a field with id
                // email.
                if (error is ApiError && error.isFormError(clearedForm)) {
                    _state.update {
                        var updatedForm = clearedForm
                        // Entries are applied in payload order, and each message is the entry
                        // value's toString.
                        for (entity in error.payload) {
                            updatedForm = updatedForm.applyExternalError(entity)
                        }
                        updatedForm
                    }
                    FormSubmission.Error
                } else {
                    // Errors that are not form errors leave the task unchanged, for the caller to
                    // handle.
                    throw error
                }
            }
        }
    }
}


/**
 * Applies a server field error to the form field with the entry's id.
 */
internal fun Form.applyExternalError(entry: Map.Entry<*, *>): Form =
    applyFieldChange(FormField.Id(entry.key.toString())) { current ->
        when (current) {
            is Checkbox -> current.copy(
                externalValidation = FormField.ValidationState.Error(entry.value.toString()),
            )

            is Input -> current.copy(
                externalValidation = FormField.ValidationState.Error(entry.value.toString()),
            )

            is Password -> current.copy(
                externalValidation = FormField.ValidationState.Error(entry.value.toString()),
            )

            is Selector -> current.copy(
                externalValidation = FormField.ValidationState.Error(entry.value.toString()),
            )

            is DatePicker -> current.copy(
                externalValidation = FormField.ValidationState.Error(entry.value.toString()),
            )

            is File -> current.copy(
                externalValidation = FormField.ValidationState.Error(entry.value.toString()),
            )
        }
    }

/**
 * Sets a local validation error on an [Input] or [Password] field; other fields stay unchanged.
 */
private fun Form.applyLocalError(fieldId: FormField.Id, errorMessage: String): Form =
    applyFieldChange(fieldId) { current ->
        when (current) {
            is Input -> current.copy(
                localValidation = FormField.ValidationState.Error(errorMessage),
            )

            is Password -> current.copy(
                localValidation = FormField.ValidationState.Error(errorMessage),
            )

            else -> current
        }
    }

/**
 * Wraps parameterless callbacks so that fetch and submit run with Unit as the argument.
 */
fun <R : FormSubmitResult> ReactiveModel.formGenerator(
    fetchForm: suspend () -> Form,
    submitForm: suspend (Form) -> FormSubmitResult,
    onResult: suspend (R) -> Unit = {},
): FormGenerator<Unit, R> = FormGenerator(
    fetchForm = { _: Unit -> fetchForm() },
    submitForm = { _: Unit, form -> submitForm(form) },
    onResult = onResult,
    scope = coroutineScope,
)

/**
 * Passes the callbacks through unchanged; both variants bind to this model's coroutineScope.
 */
fun <P, R : FormSubmitResult> ReactiveModel.formGenerator(
    fetchForm: suspend (P) -> Form,
    submitForm: suspend (P, Form) -> FormSubmitResult,
    onResult: suspend (R) -> Unit = {},
) = FormGenerator(
    fetchForm = fetchForm,
    submitForm = submitForm,
    onResult = onResult,
    scope = coroutineScope,
)

/**
 * True when any field id appears among the payload keys, so an empty payload or a form with no
 * fields gives false.
 */
internal fun ApiError.isFormError(form: Form): Boolean =
    form.fields.any { field ->
        field.id.value in payload.keys
    }

/**
 * Runs local validation of [Input] and [Password] fields against their [Rule.StringRule]s.
 */
internal fun Form.localValidateInputFields(): Form {
    // Clearing first means a field that now passes loses its old local error.
    val filtered = clearValidationErrors()
    val errors = filtered.fields
        .filter { it is Input || it is Password }
        .mapNotNull { textField ->
            val text = when (textField) {
                is Input -> textField.value.text
                is Password -> textField.value.text
                else -> null
            } ?: return@mapNotNull null
            // Only the first failing StringRule counts. If two StringRules both fail, the message
            // of the one listed first is kept.
            val message = textField.rules
                .filterIsInstance<Rule.StringRule>()
                .firstOrNull { rule -> !rule.satisfied(text) }
                ?.message
                ?: return@mapNotNull null
            // Pairs the field id with its message for the fold below.
            textField.id to message
        }
    // Errors are laid one by one onto the cleared form, starting from filtered.
    return errors.fold(filtered) { form, (fieldId, errorText) ->
        form.applyLocalError(fieldId, errorText)
    }
}

/**
 * Trims leading and trailing whitespace from the [Input.InputValue]s of full-name fields.
 */
internal fun Form.trim(): Form =
    fields
        .filter { it.attribute == FormField.Attribute.FullName }
        .map { field ->
            val withoutEdges = when (val value = field.value) {
                is Input.InputValue -> field.applyValue(
                    Input.InputValue(value.text.trim()),
                )

                else -> field
            }
            // Only full-name fields holding an Input.InputValue are rebuilt, so "  Ann Lee "
            // becomes "Ann Lee" with inner spaces kept. Other full-name fields are written back
            // unchanged.
            withoutEdges
        }
        .fold(this) { form, field ->
            form.applyFieldChange(field.id) { _ -> field }
        }
