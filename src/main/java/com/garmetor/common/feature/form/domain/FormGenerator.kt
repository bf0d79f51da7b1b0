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

internal class FormGenerator<P, R : FormSubmitResult>(
    private val fetchForm: suspend (P) -> Form,
    private val submitForm: suspend (P, Form) -> FormSubmitResult,
    private val onResult: suspend (R) -> Unit = {},
    scope: CoroutineScope,
) : ReactiveModel(scope) {

    private val _state = MutableStateFlow(Form())

    val form: StateFlow<Form> = _state.asStateFlow()

    fun apply(id: String, value: FormField.Value) {
        _state.update { it.applyFieldChange(id, value) }
    }

    fun clearErrors() {
        _state.update { it.clearValidationErrors() }
    }

    fun clearFieldError(id: String) {
        _state.update { it.applyFieldChange(id, FormField::clearError) }
    }

    val fetch = task<P, Unit> { params ->
        _state.value = fetchForm(params)
    }

    val submit = task<P, FormSubmission> { params ->
        val trimmedForm = _state.value.trim()
        val form = trimmedForm.localValidateInputFields()
        // Any local error stores the annotated form and returns Error without calling submitForm.
        if (form.fields.any { it.hasError }) {
            _state.value = form
            return@task FormSubmission.Error
        }

        val result: Result<FormSubmitResult, Throwable> = try {
            Ok(submitForm(params, trimmedForm))
        } catch (e: Throwable) {
            Err(e)
        }
        if (result is Err && result.error is CancellationException) {
            throw result.error
        }
        when (result) {
            is Ok -> {
                val value = result.value
                // R is erased, so this cast checks nothing; a mismatched type surfaces later, if
                // at all.
                @Suppress("UNCHECKED_CAST")
                onResult(value as R)
                FormSubmission.Success(value)
            }
            is Err -> {
                val error = result.error
                // Previous errors are dropped first so only the errors in this response remain.
                val clearedForm = _state.value.clearValidationErrors()
                if (error is ApiError && error.isFormError(clearedForm)) {
                    _state.update {
                        var updatedForm = clearedForm
                        for (entity in error.payload) {
                            updatedForm = updatedForm.applyExternalError(entity)
                        }
                        updatedForm
                    }
                    FormSubmission.Error
                } else {
                    // Errors that do not map to form fields propagate to the task caller.
                    throw error
                }
            }
        }
    }
}
