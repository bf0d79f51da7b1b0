/*
 * Form submit result that names the registration step to move to next.
 */
package com.garmetor.common.feature.registration.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

public data class RegistrationFormStepResult(
    val next: RegistrationStep,
) : FormSubmitResult
