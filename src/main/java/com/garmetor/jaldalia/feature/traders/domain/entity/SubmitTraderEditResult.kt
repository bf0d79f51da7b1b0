/*
 * Sealed result of a trader edit submit: either done, or go to step nextStep.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

sealed interface SubmitTraderEditResult : FormSubmitResult {
    data object Success : SubmitTraderEditResult
    data class NextStep(val nextStep: Int) : SubmitTraderEditResult
}
