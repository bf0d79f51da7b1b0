/*
 * Result of submitting a form: Success wraps a FormSubmitResult, and Error carries no detail.
 */
package com.garmetor.common.feature.form.domain.entity

sealed interface FormSubmission {
    data class Success(val result: FormSubmitResult) : FormSubmission
    data object Error : FormSubmission
}
