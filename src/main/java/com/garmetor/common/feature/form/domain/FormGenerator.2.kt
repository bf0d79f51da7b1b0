package com.garmetor.common.feature.form.domain

import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.common.feature.form.domain.entity.File
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Password
import com.garmetor.common.feature.form.domain.entity.Rule
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.model.ReactiveModel

/**
 * Applies a server field error to the form field with the entry's id.
 */
internal fun Form.applyExternalError(entry: Map.Entry<String, String>): Form =
    applyFieldChange(FormField.Id(entry.key)) { current ->
        when (current) {
            is Checkbox -> current.copy(
                externalValidationState = FormField.ValidationState.Error(entry.value),
            )

            is Input -> current.copy(
                externalValidationState = FormField.ValidationState.Error(entry.value),
            )

            is Password -> current.copy(
                externalValidationState = FormField.ValidationState.Error(entry.value),
            )

            is Selector -> current.copy(
                externalValidationState = FormField.ValidationState.Error(entry.value),
            )

            is DatePicker -> current.copy(
                externalValidationState = FormField.ValidationState.Error(entry.value),
            )

            is File -> current.copy(
                externalValidationState = FormField.ValidationState.Error(entry.value),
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
                validationState = FormField.ValidationState.Error(errorMessage),
            )

            is Password -> current.copy(
                validationState = FormField.ValidationState.Error(errorMessage),
            )

            else -> current
        }
    }

/**
 * Variant for forms without a fetch parameter. It passes Unit to the generic generator and runs on
 * the model's coroutineScope. onResult does nothing by default.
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
 * The same P value is given to both fetchForm and submitForm.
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
 * True as soon as any field id is a payload key. An empty payload or one with no matching key
 * gives false.
 */
internal fun ApiError.isFormError(form: Form): Boolean =
    form.fields.any { field ->
        field.id.value in payload.keys
    }

/**
 * Runs local validation of [Input] and [Password] fields against their [Rule.StringRule]s.
 */
internal fun Form.localValidateInputFields(): Form {
    // Errors from the last run are cleared first, so a field that now passes loses its old error
    // and all checks below see the cleared form.
    val filtered = clearValidationErrors()
    // A text field whose value is null is skipped and gets no error.
    val errors = filtered.fields
        .filter { it is Input || it is Password }
        .mapNotNull { textField ->
            val text = when (textField) {
                is Input -> textField.value.value
                is Password -> textField.value.value
                else -> null
            } ?: return@mapNotNull null
            // Only the first failing StringRule of a field is reported, and rules of other types
            // are ignored here. A field whose rules all pass yields no entry.
            val message = textField.rules
                .filterIsInstance<Rule.StringRule>()
                .firstOrNull { rule -> !rule.satisfied(text) }
                ?.message
                ?: return@mapNotNull null
            textField.id to message
        }
    // Each error is applied on top of the cleared form, so fields without an entry stay cleared.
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
                    Input.InputValue(value.value.trim()),
                )

                else -> field
            }
            // A non-InputValue field comes back unchanged, so writing it back below leaves it as
            // it was.
            withoutEdges
        }
        .fold(this) { form, field ->
            form.applyFieldChange(field.id) { _ -> field }
        }
