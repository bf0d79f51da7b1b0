/*
 * A FormSubmitResult that is either NextStep, which holds an Int step, or Success, which has no
 * fields.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

sealed interface SubmitEuQuestionnaireResult : FormSubmitResult {
    data class NextStep(val nextStep: Int) : SubmitEuQuestionnaireResult
    data object Success : SubmitEuQuestionnaireResult
}
